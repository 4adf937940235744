package androidx.compose.ui.text.input;

/** The app's merged string-building helper. */
public final class z0_2 {
    public static String d(String a, Object b) {
        return a + b;
    }
}
