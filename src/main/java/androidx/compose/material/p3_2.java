package androidx.compose.material;

/** Helper under a scrambled name: c(text) drops the control characters from it; u() is the click debounce. */
public final class p3_2 {
    public static String c(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Character.isISOControl(ch)) {
                out.append(ch);
            }
        }
        return out.toString();
    }

    private static long lastClickAt;

    /** u(): true for a click within 500 ms of the one before it (a double tap is ignored). */
    public static boolean u() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean tooSoon = now - lastClickAt < 500;
        lastClickAt = now;
        return tooSoon;
    }
}
