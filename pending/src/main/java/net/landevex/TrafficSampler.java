/*
 * Records a response's sample for its route into a rolling window of five, publishes the window's
 * truncated average once it is full, and counts consecutive netCode 100002 responses. Persistent
 * and inconstant connections use separate fields of the shared RouteState, and only the persistent
 * path decrements pendingCount, which ConnectionCounter increments.
 */
package net.landevex;

import app.net.Request2;
import app.net.Response2;

import com.live.darling.libs.raynet.base.publish.ConnectionType;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class TrafficSampler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long timestamp;
    public final Response2 response;
    public final ConnectStrategy.RouteState state;
    public final Request2 session;

    public TrafficSampler(Request2 session, ConnectStrategy.RouteState state, long timestamp, Response2 response, kotlin.coroutines.Continuation<? super TrafficSampler> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.session = session;
        this.state = state;
        this.timestamp = timestamp;
        this.response = response;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // A fresh instance carrying the same captured values is built for each start.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TrafficSampler(this.session, this.state, this.timestamp, this.response, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrafficSampler) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point, so this marker is never returned and the body always
        // finishes in one call.
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        if (this.session.connectionType == ConnectionType.PERSISTENT) {
            // Dropping the oldest entry before adding keeps the window at five; with five samples,
            // the first goes and the new one becomes last.
            if (this.state.inFlight.size() >= 5) {
                this.state.inFlight.remove(0);
            }

            this.state.inFlight.add(this.timestamp);
            ArrayList samples = this.state.inFlight;
            // For example, samples 100, 120, 80, 110 and 90 sum to 500, and 500 / 5 = 100; the
            // division truncates, and until five samples exist the stored average is left
            // unchanged.
            if (samples.size() == 5) {
                AtomicLong mStat = this.state.persistentLatency;
                long average = 0;

                for (Number sample : (ArrayList<Number>) samples) {
                    average += sample.longValue();
                }

                mStat.set(average / (long) 5);
            }

            // Code 100002 increments the run counter and any other code resets it to zero, so the
            // value is the number of 100002 responses in a row.
            if (this.response.netCode == 100002) {
                this.state.requestCount.getAndIncrement();
            } else if (this.state.requestCount.get() > 0) {
                this.state.requestCount.set(0);
            }

            this.state.pendingCount.getAndDecrement();
        } else if (this.session.connectionType == ConnectionType.INCONSTANT) {

            // This is the same five-sample window as above, but over history, inconstantLatency
            // and failureCount, with no pendingCount change.
            if (this.state.history.size() >= 5) {
                this.state.history.remove(0);
            }

            this.state.history.add(this.timestamp);
            ArrayList historySamples = this.state.history;
            if (historySamples.size() == 5) {
                AtomicLong latency = this.state.inconstantLatency;
                long average = 0;
                for (Number sample : (ArrayList<Number>) historySamples) average += sample.longValue();
                latency.set(average / (long) 5);
            }

            if (this.response.netCode == 100002) {
                this.state.failureCount.getAndIncrement();
            } else if (this.state.failureCount.get() > 0) {
                this.state.failureCount.set(0);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
