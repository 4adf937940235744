package androidx.compose.foundation.text.selection;

/** The app's merged string-building helpers. */
public final class v0_2 {
    public static String a(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    public static String b(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }
}
