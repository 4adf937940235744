/*
 * Collects unrelated static helpers: an animation finish test, integer scaling, a one-entry
 * encoder map, a dispatcher-factory iterator, logging paired with an event tracker, error
 * forwarding to a callback, log-entry formatting and a default-priority scroll. The helpers share
 * no state.
 */
package animation.core;

import androidx.compose.foundation.MutatePriority;


import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import app.logging.AppLogger;
import app.misc2.EventTracker;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import androidx.compose.foundation.gestures.ScrollableState;
import kotlin.jvm.functions.Function2;

public final class AppUtils {

    public AppUtils(Object eventInfo, boolean flag) {
    }

    public static boolean hasFinished(Animation2 animation2, long j) {
        // The duration itself counts as finished, so a play time exactly equal to it returns true.
        return j >= animation2.getDurationNanos();
    }

    public static int scaledOffset(int i, int i2, int i3, int i4) {
        // Multiplying before the integer division keeps precision; for example, (7, 3, 2, 1) gives
        // 21 / 2 + 1 = 11. An i3 of zero throws ArithmeticException, and a large product can
        // overflow int.
        return ((i * i2) / i3) + i4;
    }

    public static HashMap singletonMap(Class cls, com.google.firebase.encoders.ObjectEncoder encoder) {
        // A new mutable map is created on each call, so callers may add more encoders to it.
        HashMap hashMap = new HashMap();
        hashMap.put(cls, encoder);
        return hashMap;
    }

    public static Iterator loadServices() {
        try {
            // The factory is built inside the try, so any Throwable from its construction surfaces
            // as a ServiceConfigurationError that carries the cause.
            MainDispatcherFactory[] array = {new AndroidDispatcherFactory()};
            return Arrays.asList(array).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    public static EventTracker prepareRequest(String prefix, String value, AppLogger appLogger, String tag, String eventName) {
        // Logs prefix followed by value, with tag as the first argument. eventName only goes to the
        // tracker.
        appLogger.log(tag, prefix.concat(value));
        return new EventTracker(eventName);
    }

    public static void noop() {
    }

    public static void reportError(IRongCoreEnum.CoreErrorCode coreErrorCode, RongIMClient.ResultCallback resultCallback) {
        // The core code's numeric value is turned into the callback's error code through valueOf
        // before onError is invoked.
        resultCallback.onError(RongIMClient.ErrorCode.valueOf(coreErrorCode.getValue()));
    }

    public static void addLogEntry(String str, Map map, ArrayList arrayList) {
        // The map's toString is appended right after the string with no separator; a null map
        // appends null.
        arrayList.add(str + map);
    }

    public static Object mutateDefault(ScrollableState mutator, Function2 function2, Continuation continuation) {
        // Returns whatever scroll returns, so a suspending caller can pass the result through.
        return mutator.scroll(MutatePriority.Default, function2, continuation);
    }
}
