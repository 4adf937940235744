/*
 * reportCrash does nothing until enabled is set; isReported then answers from the shared weak set.
 */
package app.crash;


import com.facebook.internal.instrument.InstrumentData;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.ExceptionAnalyzer;

/**
 * Remembers objects that threw and, when enabled, reports the exception as CrashShield instrument data.
 */
public final class CrashShield {

    /**
     * Weak keys let a recorded component be garbage collected once nothing else references it,
     * after which isReported no longer finds it. The synchronized wrapper guards concurrent add
     * and contains calls.
     */
    public static final Set<Object> reportedObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean enabled;

    public static final void reportCrash(Object component, Throwable e) {
        if (!enabled) {
            return;
        }
        reportedObjects.add(component);
        FacebookSdk sdk = FacebookSdk.INSTANCE;
        // The component is recorded even when auto logging of app events is off; only the analysis
        // and the saving depend on that flag.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e);
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save();
        }
    }

    public static final boolean isReported(Object component) {
        return reportedObjects.contains(component);
    }

}
