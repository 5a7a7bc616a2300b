/*
 * Serializable goods entry held in public fields, plus a comparator that orders entries by
 * name_py, ignoring case.
 */
package com.example.tmapp.bean;

import java.io.Serializable;
import java.util.Comparator;

public class GoodsBean implements Serializable {

    public String en_name;
    public String name;
    public String code;
    public String name_py;
    public String fisrtSpell;
    public String locale;

    /**
     * 按照拼音排序
     */
    public static class ComparatorPY implements Comparator<GoodsBean> {

        @Override
        public int compare(GoodsBean o1, GoodsBean o2) {
            // Both name_py values must be non-null, or this throws NullPointerException. Example:
            // "bai" and "BAI" compare as 0, equal.
            return o1.name_py.compareToIgnoreCase(o2.name_py);
        }
    }

}
