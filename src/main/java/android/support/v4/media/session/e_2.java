package android.support.v4.media.session;

/** String building steps that the app's callers share: each returns the finished text. */
public final class e_2 {
    private e_2() {
    }

    /** Joins two values with a separator. */
    public static String e(Object first, String separator, Object second) {
        return first + separator + second;
    }

    /** A text followed by a value. */
    public static String d(String text, Object value) {
        return text + value;
    }
}
