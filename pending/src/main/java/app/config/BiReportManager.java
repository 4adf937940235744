package app.config;


import app.lifecycle.RayNetLog;
import app.locator.ServiceLocator;
import app.stat.StatEventBuilder;
import app.symbols.EventTracker;

import g20.p_2;

import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.e0_2;
import app.coroutines.f0_2;
import app.coroutines.t0_2;

import t10.n_2;

public final class BiReportManager {

    public static LogFilterConfig scope = new LogFilterConfig();

    /**
     * Returns at once. The event is checked and sent on a coroutine launched in a new scope
     * created for each call.
     */
    public static void report(final ReportEvent reportEvent) {
        final class ReportTask extends y10.i_2 implements p_2 {
            public ReportTask(w10.d_2<?> continuation) {
                super(2, (w10.d_2) continuation);
            }

            @Override
            public final w10.d_2<n_2> create(Object obj, w10.d_2<?> continuation) {
                return (w10.d_2<n_2>) (w10.d_2) new ReportTask(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ReportTask) (Object) create((e0_2) obj, (w10.d_2) obj2)).invokeSuspend(n_2.a);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                a0.c_2.i0(obj);
                ReportEvent event = reportEvent;
                Object result;
                // Every failure, including a missing EventTracker, is caught and only logged.
                // Nothing reaches the caller.
                try {
                    // isReportable runs on the coroutine, so a sampled LongLinkEvent draws its
                    // random value once per report call.
                    if (event.isReportable()) {
                        t10.l_2 lazyValue = RayNetLog.lazyInstance;
                        // getParams is called again below. Subclasses that merge maps build a new
                        // map on each call.
                        RayNetLog.debug("BiReportManager", "action=" + event.getEventName() + " -> " + event.getParams());
                        String eventName = event.getEventName();
                        EventTracker eventTracker = (EventTracker) ServiceLocator.get(EventTracker.class);
                        // An unregistered EventTracker raises IllegalStateException, which the
                        // catch below turns into a log line.
                        if (eventTracker == null) {
                            throw new IllegalStateException("Need impl " + EventTracker.class.getSimpleName() + " interface");
                        }
                        StatEventBuilder statEventBuilder = eventTracker.createEvent(eventName);
                        Map<String, String> params = event.getParams();
                        statEventBuilder.putAll(params);
                        statEventBuilder.send();
                    }
                    result = n_2.a;
                } catch (Throwable th) {
                    result = new t10.j_2.b_2(th);
                }

                Throwable error = t10.j_2.a(result);
                if (error != null) {
                    RayNetLog.error("BiReportManager", kotlin.ExceptionsKt.stackTraceToString(error));
                }

                return n_2.a;
            }
        }

        e0_2 coroutineScope = f0_2.a(t0_2.a);
        r20.f_2.c(coroutineScope, null, null, new ReportTask(null), 3);
    }
}
