/*
 * Gives a random UUID string as a new ID, and the current time as yyyy-MM-dd HH:mm:ss text in the
 * default locale and time zone.
 */
package com.syvolin.screenswip.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {
    public static String createID() {
        return UUID.randomUUID().toString();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
