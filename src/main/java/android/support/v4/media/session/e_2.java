package android.support.v4.media.session;

/** String building steps that the app's callers share: each returns the finished text. */
public final class e_2 {
    private e_2() {
    }

    /** Appends a value and a suffix to a started builder. */
    public static String f(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends a value and a suffix to a started builder. */
    public static String g(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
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
