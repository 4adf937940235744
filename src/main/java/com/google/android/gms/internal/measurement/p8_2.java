package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import java.util.Locale;
import android.os.Looper;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/** The app's merged helper: the debug flag, main-thread and background runs, index checks. */
public final class p8_2 {
    /** Debug flag; the network setup copies the config's isDebug into it. */
    public static boolean a;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The user's region as ActivationDataReader.getRegion works it out; read and written holding {@link #n}. */
    public static String l = "";

    /** The lock of {@link #l}. */
    public static final Object n = new Object();

    /** The region mode getRegion checks (3: a "US" SIM also counts as "OTHERS"); nothing in the tree sets it. */
    public static int m;

    /** The SIM card's country code, upper case; "" without one. */
    public static String simCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony != null ? telephony.getSimCountryIso() : null;
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }

    /** Runs the block on the main thread: at once when already there, else posted. */
    public static void runOnMain(Function0<Unit> block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.invoke();
        } else {
            MAIN.post(block::invoke);
        }
    }

    /** Runs the block off the main thread, on the IO dispatcher. */
    public static void runOnIo(Function0<Unit> block) {
        Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, block::invoke);
    }

    /** Starts the suspend block on the context (a GlobalScope job) once the delay has passed; the fourth argument is unused. */
    public static void launchDelayed(CoroutineContext context, long time, TimeUnit unit, Object unused, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        MAIN.postDelayed(() -> BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, block), unit.toMillis(time));
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
