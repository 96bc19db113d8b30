/*
 * Tells whether a string is non-null and made only of ASCII digits; an empty string gives false.
 */
package com.soldenia.dynamic.adapter.utils;

public class StringUtil {

    /**
     * 是否全为数字
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
