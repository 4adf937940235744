/*
 * Event queue that, at construction, launches a PollLoopNoDelay coroutine over itself in the given
 * scope. The forwarder is kept as action, typed as a suspending function from an event to a
 * Boolean. remove purges queued banner events whose vehicle or banner config has a given URL.
 */
package app.pagecache;

import kotlinx.coroutines.CoroutineScope;
import app.live.room.VehiclePairBannerEventForwarder;

public final class CoroutineCache<E extends EventBase> extends ResumeLifecycleEventQueue<E> {

    public final kotlin.jvm.functions.Function2<E, kotlin.coroutines.Continuation<? super Boolean>, Object> action;

    public CoroutineCache(CoroutineScope coroutineScope,
            VehiclePairBannerEventForwarder action) {
        // The forwarder is cast to Function2, so construction throws ClassCastException if it is
        // not one. The launch comes last, after action is set, and ends when the scope is
        // cancelled.
        super(coroutineScope);
        //noinspection unchecked
        this.action = (kotlin.jvm.functions.Function2<E, kotlin.coroutines.Continuation<? super Boolean>, Object>) (kotlin.jvm.functions.Function2) action;
        // 启动事件处理协程
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PollLoopNoDelay((CoroutineCache<EventBase>) (CoroutineCache) this));
    }

    /** Drops the queued banner events that would fetch URL again (its download failed). */
    public void remove(String url) {
        // Only VehiclePairBannerEvent instances can match; other event types always stay queued.
        removeWhere(event -> event instanceof app.live.room.VehiclePairBannerEvent
                && (isUrl(((app.live.room.VehiclePairBannerEvent) event).getVehicle(), url)
                || isUrl(((app.live.room.VehiclePairBannerEvent) event).getBanner(), url)));
    }

    private static boolean isUrl(app.marquee.AnimationConfig config, String url) {
        // A null config never matches. url must be non-null, because equals is called on it.
        return config != null && url.equals(config.url);
    }
}
