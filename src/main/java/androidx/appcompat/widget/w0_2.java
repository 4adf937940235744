package androidx.appcompat.widget;

import android.util.Log;

/** The app's merged helpers: error logging and string building. */
public final class w0_2 {
    public static void h(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    public static StringBuilder f(String a, Object b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }
}
