/*
 * Converts Chinese text to pinyin through pinyin4j, either as lowercase toneless syllables joined
 * together or as the first letter of each syllable. For a character with several readings, the
 * first entry of the returned array is used. The two methods build their output formats separately
 * and share no state.
 */
package com.example.tmapp.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Description: 汉字转拼音
 * 获取汉字拼音的工具类（多音字只取第一个读音）
 * 需要获取全拼 : 调用 getPinYin
 * 获取简拼调用 getFirstSpell
 */
public class PinyinUtils {

    /**
     * 获取汉字的中文全拼
     *
     * @param chineses 汉字
     * @return
     */
    public static String getPinYin(String chineses) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//指定输出为小写
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//指定输出为无音标
        format.setVCharType(HanyuPinyinVCharType.WITH_V);//v表示ü

        // Only the full-spelling path trims the input; a null string throws here.
        char[] chars = chineses.trim().toCharArray();
        String spells = "";
        try {
            for ( char aChar : chars ) {
                // Each character is tested alone against the range U+4E00 to U+9FA5; letters,
                // digits and punctuation fall to the else branch and are kept, so "张a" gives
                // "zhanga".
                if (Character.toString(aChar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(aChar, format);
                    // An in-range character for which pinyin4j returns no reading is dropped
                    // silently.
                    if (temp != null) {
                        spells += temp[0];
                    }
                } else {
                    spells += Character.toString(aChar);
                }
            }
        } catch ( BadHanyuPinyinOutputFormatCombination e ) {
            // A format exception ends the loop early, and the partial string built so far is
            // returned.
            e.printStackTrace();
        }
        return spells;
    }

    /**
     * 获取简拼(获取汉字首字母简拼)
     *
     * @param chinese    汉字
     * @return
     */
    public static String getFirstSpell(String chinese) {
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char curchar : arr) {
            // Every character above 128 is looked up, not only the CJK range; those without a
            // reading are dropped.
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, defaultFormat);
                    if (temp != null) {
                        // Only the first letter of the first reading is kept: "北京" gives "bei" and
                        // "jing", producing "bj".
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pybf.append(curchar);
            }
        }
        // \W removes every character outside letters, digits and underscore, so "ab c!" becomes
        // "abc".
        return pybf.toString().replaceAll("\\W", "").trim();
    }
}
