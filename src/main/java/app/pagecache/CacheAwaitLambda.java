/*
 * Two-argument suspend lambda that calls await on the waiting event's latch and returns Unit once
 * await returns. invoke casts its first argument to a scope, builds a fresh instance through
 * create and runs invokeSuspend on it.
 */
package app.pagecache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CacheAwaitLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ResumeLifecycleEventQueue.WaitingEvent<EventBase> cache;

    public CacheAwaitLambda(
            ResumeLifecycleEventQueue.WaitingEvent<EventBase> cache,
            kotlin.coroutines.Continuation<? super CacheAwaitLambda> continuation
    ) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.cache = cache;
    }

    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CacheAwaitLambda(cache, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws ClassCastException;
        // create itself does not use it.
        return ((CacheAwaitLambda) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation<?>) obj2)).invokeSuspend(
                kotlin.Unit.INSTANCE
        );
    }

    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // Any exception from await goes to the catch and is passed on unchanged.
            cache.latch.await();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only lets the compiler treat this
            // branch as ending.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable, checked or not, propagates
        // unwrapped.
        throw (T) thrown;
    }
}
