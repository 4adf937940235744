package app.logging;

public interface Logger2 {
    final class LoggingFlags {
        /**
         * Static and shared by all implementations; it starts false.
         */
        public static boolean enabled;
    }

    void log(String tag, String message);
}
