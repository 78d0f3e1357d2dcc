/*
 * Reads decimal integer text through Integer.parseInt, e.g. 42 gives 42 and -7 gives -7.
 */
package com.syvolin.screenswip.Util;

public class MathUtils {
    /**
     * Throws NumberFormatException when the text is not a whole number.
     */
    public static int parseInt(String value) {
        return Integer.parseInt(value);
    }
}
