/*
 * Process-wide static points, starting at 0, that outlive any one screen.
 */
package com.syvolin.screenswip.Util;

public class DataUtil {
    // The custom swipe being set, shared by AddSaveActivity and SetSwipActivity.
    public static int mX0, mY0, mX1, mY1;
}
