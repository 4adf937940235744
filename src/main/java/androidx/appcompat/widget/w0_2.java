package androidx.appcompat.widget;

import android.util.Log;

/** The app's merged helper: error logging. */
public final class w0_2 {
    public static void h(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
