/*
 * Decides whether app events may be processed on the device. The answer is true only when hi.a_2
 * has not flagged this class, the checks through h_2 and d0_2 both return false, and a remote
 * service can be resolved from the application context. The result of the service lookup is cached
 * in RemoteServiceWrapper.b after the first call. Any throwable is passed to hi.a_2.a and makes
 * the answer false.
 */
package app.events3;

import android.content.Context;

import ci.d0_2;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import java.util.Set;

import nh.h_2;

public final class OnDeviceProcessingGate {
    public static final OnDeviceProcessingGate INSTANCE;
    public static final Set<String> purchaseEvents;

    public static final boolean isOnDeviceProcessingEnabled() {
        // When hi.a_2.b flags this class, the method returns false at once and touches no other
        // state.
        boolean handled = hi.a_2.b(OnDeviceProcessingGate.class);
        boolean enabled = false;
        if (handled) {
            return false;
        }
        try {
            if (!h_2.f(h_2.a()) &&
                    !d0_2.v()) {
                RemoteServiceWrapper wrapper = RemoteServiceWrapper.a;
                boolean serviceAvailable;
                if (!hi.a_2.b(RemoteServiceWrapper.class)) {
                    try {
                        // The lookup runs only while the cached Boolean is null, so later calls
                        // reuse the first answer even if the service becomes available or goes
                        // away.
                        if (RemoteServiceWrapper.b == null) {
                            Context context = h_2.a();
                            RemoteServiceWrapper.b = (RemoteServiceWrapper.a.a(context)
                                    != null);
                        }

                        Boolean available = RemoteServiceWrapper.b;
                        serviceAvailable = available != null ? available : false;
                    } catch (Throwable e) {
                        hi.a_2.a(RemoteServiceWrapper.class, e);
                        // A failing lookup is reported against RemoteServiceWrapper rather than
                        // this class, and it counts as no service.
                        serviceAvailable = false;
                    }
                } else {
                    serviceAvailable = false;
                }

                if (serviceAvailable) {
                    enabled = true;
                }
            }

            return enabled;
        } catch (Throwable e) {
            hi.a_2.a(OnDeviceProcessingGate.class, e);
            return false;
        }
    }

    static {
        INSTANCE = new OnDeviceProcessingGate();
        // The set of purchase-related event names is built once here and shared as a static field.
        purchaseEvents = b2.c_2.T(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});
    }
}
