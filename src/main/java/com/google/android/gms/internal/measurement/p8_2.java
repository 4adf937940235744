package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/** The app's merged helper: the debug flag, main-thread and background runs, index checks. */
public final class p8_2 {
    /** Debug flag; the network setup copies the config's isDebug into it. */
    public static boolean a;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the block on the main thread: at once when already there, else posted. */
    public static void l2(Function0<Unit> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            MAIN.post(block::invoke);
        }
    }

    /** Runs the block off the main thread, on the IO dispatcher. */
    public static void m2(Function0<Unit> block) {
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, block::invoke);
    }

    public static void N(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void z0(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
