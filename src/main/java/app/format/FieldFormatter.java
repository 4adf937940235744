package app.format;

/**
 * Appends a value, a separator, a value and a separator to a builder (stat-line text).
 */
public final class FieldFormatter {
    private FieldFormatter() {
    }

    public static void append(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
