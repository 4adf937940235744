/*
 * Suspend lambda that, when run, calls complete() on the queue's pending waiting event, if one is
 * set, and then empties the queue. invoke builds a fresh instance through create for each call and
 * runs invokeSuspend on it. Each run therefore gets its own continuation.
 */
package app.pagecache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CacheClearLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final ResumeLifecycleEventQueue<EventBase> cache;

    public CacheClearLambda(
            ResumeLifecycleEventQueue<EventBase> cache,
            kotlin.coroutines.Continuation<? super CacheClearLambda> continuation
    ) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.cache = cache;
    }

    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CacheClearLambda(cache, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object obj) {
        return ((CacheClearLambda) (Object) create((kotlin.coroutines.Continuation<?>) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resume result. The body has no suspension point, so it
        // always finishes in one call and returns Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        ResumeLifecycleEventQueue<EventBase> cache = this.cache;
        ResumeLifecycleEventQueue.WaitingEvent<EventBase> waitingEvent = cache.waitingEvent;
        // A null waitingEvent means nothing is pending, so only the clear runs.
        if (waitingEvent != null) {
            waitingEvent.complete();
        }
        cache.queue.clear();
        return kotlin.Unit.INSTANCE;
    }
}
