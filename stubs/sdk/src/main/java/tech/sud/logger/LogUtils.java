// Stand-in for the Sud game SDK's tech.sud.logger.LogUtils (the SDK is not served): its file log
// goes to android.util.Log.
package tech.sud.logger;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void file(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static String getErrorInfo(Throwable error) {
        return Log.getStackTraceString(error);
    }
}
