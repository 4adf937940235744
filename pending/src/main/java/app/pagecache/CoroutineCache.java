package app.pagecache;

import app.coroutines.CoroutineScopeSource;
import app.live.room.VehiclePairBannerEventForwarder;

/**
 * Event queue whose poll loop runs in the given coroutine scope from the moment it is built.
 */
public final class CoroutineCache<E extends EventBase> extends ResumeLifecycleEventQueue<E> {

    public final g20.p_2<E, w10.d_2<? super Boolean>, Object> action;

    public CoroutineCache(CoroutineScopeSource coroutineScope,
            VehiclePairBannerEventForwarder action) {
        super(coroutineScope);
        //noinspection unchecked
        this.action = (g20.p_2<E, w10.d_2<? super Boolean>, Object>) (g20.p_2) action;
        // 启动事件处理协程
        r20.f_2.c(coroutineScope, null, null,
                new PollLoopNoDelay((CoroutineCache<EventBase>) (CoroutineCache) this, null), 3);
    }

}
