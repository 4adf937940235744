// Stand-in for the Bugly SDK's com.tencent.bugly.crashreport.BuglyLog (no served package): it
// writes to the Android log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public final class BuglyLog {
    private BuglyLog() {
    }

    public static void d(String tag, String log) {
        Log.d(tag, log);
    }

    public static void e(String tag, String log) {
        Log.e(tag, log);
    }

    public static void e(String tag, String log, Throwable tr) {
        Log.e(tag, log, tr);
    }

    public static void i(String tag, String log) {
        Log.i(tag, log);
    }

    public static void v(String tag, String log) {
        Log.v(tag, log);
    }

    public static void w(String tag, String log) {
        Log.w(tag, log);
    }
}
