package android.support.v4.media;

/** String building steps that the app's callers share. */
public final class d_2 {
    private d_2() {
    }

    /** The length of a value's text plus extra room: the capacity of a builder about to hold it. */
    public static int c(Object value, int extra) {
        return String.valueOf(value).length() + extra;
    }

    /** A prefix, a value and a suffix as one text. */
    public static String g(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder's text with a value and a closing character appended. */
    public static String h(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }
}
