/*
 * Routes app logging to android.util.Log through the shared instance, an AndroidLogger that
 * forwards each level unchanged. The static helpers take a LogTag and pass its name as the tag.
 * info, log and i all write at info level, and error and e both write at error level. None of the
 * static helpers logs a throwable or writes at verbose level.
 */
package app.logging;

import android.util.Log;

/**
 * The app's logger: the interface the registry answers (d/i/w/e/v) and the static calls the pay
 * code makes with a {@link LogTag}; both write to android.util.Log through {@link #instance}.
 */
public interface Logger2 {
    final class LoggingFlags {
        public static boolean enabled;
    }

    final class LogTag {
        public final String name;

        public LogTag(String name) {
            this.name = name;
        }
    }

    /** The implementation the registry answers for Logger2. */
    final class AndroidLogger implements Logger2 {
        public void d(String tag, String msg) { Log.d(tag, msg); }
        public void i(String tag, String msg) { Log.i(tag, msg); }
        public void w(String tag, String msg) { Log.w(tag, msg); }
        public void e(String tag, String msg) { Log.e(tag, msg); }
        public void e(String tag, String msg, Throwable throwable) { Log.e(tag, msg, throwable); }
        public void v(String tag, String msg) { Log.v(tag, msg); }
    }

    /**
     * Interface fields are implicitly public static final, so every static helper shares this one
     * logger.
     */
    Logger2 instance = new AndroidLogger();

    void d(String tag, String msg);
    void i(String tag, String msg);
    void w(String tag, String msg);
    void e(String tag, String msg);
    void e(String tag, String msg, Throwable throwable);
    void v(String tag, String msg);

    /**
     * The default string-tag log writes at info level.
     */
    default void log(String tag, String message) {
        i(tag, message);
    }

    static void debug(LogTag tag, String msg) { instance.d(tag.name, msg); }
    static void info(LogTag tag, String msg) { instance.i(tag.name, msg); }
    static void log(LogTag tag, String msg) { instance.i(tag.name, msg); }
    static void i(LogTag tag, String msg) { instance.i(tag.name, msg); }
    static void warn(LogTag tag, String msg) { instance.w(tag.name, msg); }
    static void error(LogTag tag, String msg) { instance.e(tag.name, msg); }
    static void e(LogTag tag, String msg) { instance.e(tag.name, msg); }
}
