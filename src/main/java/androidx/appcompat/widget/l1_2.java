/*
 * Static string-building helpers: e concatenates four values into one String, while c finishes a
 * caller's StringBuilder and g starts one for further appending.
 */
package androidx.appcompat.widget;

/** The app's merged string-building helpers. */
public final class l1_2 {
    /**
     * Appends to the builder passed in, so that builder keeps the added text after the call.
     */
    public static String c(Class<?> type, StringBuilder sb, String suffix) {
        sb.append(type);
        sb.append(suffix);
        return sb.toString();
    }

    public static String e(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    public static StringBuilder g(String a, Object b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }
}
