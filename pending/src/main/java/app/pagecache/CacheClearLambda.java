package app.pagecache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend block of arity 1 that completes the queue's current waiting event, if any, and then
 * drops every queued event.
 */
public final class CacheClearLambda extends y10.i_2 implements g20.l_2 {

    public final ResumeLifecycleEventQueue<EventBase> cache;

    public CacheClearLambda(
            ResumeLifecycleEventQueue<EventBase> cache,
            w10.d_2<? super CacheClearLambda> continuation
    ) {
        super(1, (w10.d_2) continuation);
        this.cache = cache;
    }

    public final w10.d_2<t10.n_2> create(w10.d_2<?> continuation) {
        return (w10.d_2<t10.n_2>) (w10.d_2) new CacheClearLambda(cache, (w10.d_2) continuation);
    }

    public final Object invoke(Object obj) {
        return ((CacheClearLambda) (Object) create((w10.d_2<?>) obj)).invokeSuspend(t10.n_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        ResumeLifecycleEventQueue<EventBase> cache = this.cache;
        ResumeLifecycleEventQueue.WaitingEvent<EventBase> waitingEvent = cache.waitingEvent;
        // Null means nothing is waiting; the queue is cleared either way.
        if (waitingEvent != null) {
            waitingEvent.complete();
        }
        cache.queue.clear();
        return t10.n_2.a;
    }
}
