/*
 * Sends a ReportEvent to the analytics tracker away from the calling thread. report launches a
 * coroutine on the Default dispatcher. The coroutine checks isReportable, logs the event, finds
 * the EventTracker through ServiceLocator, and copies the event name and params into a
 * StatEventBuilder before sending. Any failure, including a missing tracker, is caught and logged
 * instead of reaching the caller, and report returns without waiting.
 */
package app.config;


import app.lifecycle.RayNetLog;
import app.locator.ServiceLocator;
import app.stat.StatEventBuilder;
import app.symbols.EventTracker;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class BiReportManager {

    public static LogFilterConfig scope = new LogFilterConfig();

    /**
     * Fire-and-forget: each call builds a new CoroutineScope and drops the returned Job, so a
     * caller cannot cancel or await the report.
     */
    public static void report(final ReportEvent reportEvent) {
        // The coroutine body is a SuspendLambda of arity two (scope and continuation) that
        // captures reportEvent from the enclosing call; create makes a fresh instance for each
        // start.
        final class ReportTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            public ReportTask(kotlin.coroutines.Continuation<?> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ReportTask(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((ReportTask) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine was resumed with a failure, this rethrows it before the body
                // runs.
                kotlin.ResultKt.throwOnFailure(obj);
                ReportEvent event = reportEvent;
                Throwable error = null;
                try {
                    // isReportable is checked once per report; for sampled long-link events a
                    // false result drops the event without any log.
                    if (event.isReportable()) {
                        RayNetLog.INSTANCE.debug("BiReportManager", "action=" + event.getEventName() + " -> " + event.getParams());
                        String eventName = event.getEventName();
                        EventTracker eventTracker = ServiceLocator.get(EventTracker.class);
                        if (eventTracker == null) {
                            // A missing tracker counts as a setup error; the catch below takes
                            // this throw and only logs it.
                            throw new IllegalStateException("Need impl " + EventTracker.class.getSimpleName() + " interface");
                        }
                        StatEventBuilder statEventBuilder = eventTracker.createEvent(eventName);
                        Map<String, String> params = event.getParams();
                        statEventBuilder.putAll(params);
                        statEventBuilder.send();
                    }
                } catch (Throwable th) {
                    error = th;
                }

                // Errors are logged with their full stack trace and never rethrown, so the
                // coroutine always ends normally.
                if (error != null) {
                    RayNetLog.INSTANCE.error("BiReportManager", kotlin.ExceptionsKt.stackTraceToString(error));
                }

                return kotlin.Unit.INSTANCE;
            }
        }

        CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault());
        // With EmptyCoroutineContext and DEFAULT start, the task is scheduled on the Default pool
        // at once.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportTask(null));
    }
}
