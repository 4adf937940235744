package app.sync;

import android.os.Handler;
import android.os.Looper;

/** The pay SDK's main-thread handler: request results are posted to it. */
public final class PayTaskSupport {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
