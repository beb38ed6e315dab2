/*
 * Formats a Date as yyyy-MM-dd HH:mm:ss, on a 24-hour clock, in the default time zone.
 */
package com.pelletro.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
