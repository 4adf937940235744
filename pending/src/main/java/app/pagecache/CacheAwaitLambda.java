package app.pagecache;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend block of arity 2 that waits on the waiting event's latch and then returns the unit
 * value.
 */
public final class CacheAwaitLambda extends y10.i_2 implements g20.p_2 {

    public final ResumeLifecycleEventQueue.WaitingEvent<EventBase> cache;

    public CacheAwaitLambda(
            ResumeLifecycleEventQueue.WaitingEvent<EventBase> cache,
            w10.d_2<? super CacheAwaitLambda> continuation
    ) {
        super(2, (w10.d_2) continuation);
        this.cache = cache;
    }

    public final w10.d_2<t10.n_2> create(Object obj, w10.d_2<?> continuation) {
        return (w10.d_2<t10.n_2>) (w10.d_2) new CacheAwaitLambda(cache, (w10.d_2) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((CacheAwaitLambda) (Object) create((r20.e0_2) obj, (w10.d_2<?>) obj2)).invokeSuspend(
                t10.n_2.a
        );
    }

    /**
     * Never returns the suspended marker, so the body finishes in one call. Anything await throws,
     * checked or not, leaves unwrapped through rethrow.
     */
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            a0.c_2.i0(obj);
            cache.latch.await();
            return t10.n_2.a;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
