/*
 * Pads strings with spaces for fixed-width text, measuring width in GBK bytes so a Chinese
 * character counts as two columns. centerStr centers in 52 columns, rightStr pads on the right to
 * a given width, doubleStr centers in a given width.
 */
package com.example.tmapp.epson;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class Epsonutils {
    /**
     * 文字串居中
     * @param str
     * @return
     */
    public static String centerStr(String str) {
        byte[] data = new byte[0];
        try {
            // If GBK is unavailable, data stays empty and the width counts as zero.
            data = str.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String space="";
        // When GBK bytes exceed 52, num goes negative and no padding is added.
        if(str.length()<52){
            // The int division truncates before Math.ceil: a 47-byte gap gives 23 spaces per side.
            int num =(int) Math.ceil((52-data.length)/2);
            for (int i=0;i<num;i++) {
                space=space+" ";
            }
            str=space + str + space;
        }
        return str;
    }

    /**
     * * 将 字符串 左对齐，右侧 用空格填充
     * @param length:填充后 的长度
     * @param str
     * @return
     */
    public static String rightStr(int length, String str) {
        byte[] data = new byte[0];
        try {
            data = str.getBytes("GBK");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("TwoActivity", "str:" + str + "" + data.length);

        if(data.length<length){
            // For length 10 and "ab", 8 spaces follow.
            int num = length-data.length;
            String space="";
            for (int i=0;i<num;i++) {
                space=space+" ";
            }
            //左对齐后的字符串
            str=str+space;
        }

        return str;

    }

    /**
     * 字符串居中，两侧空格自动填充
     * @param length
     * @param str
     * @return
     */
    public static String doubleStr(int length, String str) {
        byte[] data = new byte[0];
        try {
            data = str.getBytes("GBK");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("TwoActivity", "str:" + str + "" + data.length);

        if(data.length<length){
            //单侧空格长度
            int num = (int)Math.ceil((length-data.length)/2);
            String space="";
            for (int i=0;i<num;i++) {
                space=space+" ";
            }
            //居中后的字符串
            str=space+str+space;
        }

        return str;
    }

}
