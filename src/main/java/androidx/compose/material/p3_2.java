package androidx.compose.material;

/** Text helper under a scrambled name: c(text) drops the control characters from it. */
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
}
