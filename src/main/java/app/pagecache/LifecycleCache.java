/*
 * Event queue bound to a Lifecycle. The public constructor obtains the lifecycle's coroutine scope
 * and passes it on. The private one stores the lifecycle and action, then launches PollWhenResumed
 * over this queue in that scope. Because the scope belongs to the lifecycle, the polling coroutine
 * is cancelled when the lifecycle is destroyed.
 */
package app.pagecache;

import androidx.lifecycle.Lifecycle;
import app.home.events.HomeEventAction;

public final class LifecycleCache<E extends EventBase> extends ResumeLifecycleEventQueue<E> {

    public final Lifecycle lifecycle;
    public final kotlin.jvm.functions.Function2<E, kotlin.coroutines.Continuation<? super Boolean>, Object> action;

    public LifecycleCache(Lifecycle lifecycle, HomeEventAction action) {
        this(lifecycle, action, androidx.lifecycle.LifecycleKt.getCoroutineScope(lifecycle));
    }

    private LifecycleCache(Lifecycle lifecycle, HomeEventAction action, androidx.lifecycle.LifecycleCoroutineScope scope) {
        super(scope);
        this.lifecycle = lifecycle;
        //noinspection unchecked
        this.action = (kotlin.jvm.functions.Function2<E, kotlin.coroutines.Continuation<? super Boolean>, Object>) (kotlin.jvm.functions.Function2) action;
        // 初始化生命周期跟随
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PollWhenResumed((LifecycleCache<EventBase>) (LifecycleCache) this));
    }
}
