package com.telvevio.ad.utils;

import android.util.Log;

/**
 * The library's log, written to android.util.Log.
 */
public class TelvevioLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
