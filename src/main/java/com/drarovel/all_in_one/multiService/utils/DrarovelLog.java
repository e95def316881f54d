/*
 * Logs at error level, writing a null message as "null".
 */
package com.drarovel.all_in_one.multiService.utils;

import android.util.Log;

public class DrarovelLog {
    public static void logE(String tag, String msg) {
        Log.e(tag, "" + msg);
    }
}
