/*
 * Adapts the task delegate held by LifecycleTracker to the LifecycleBridge interface, passing
 * attach, detach and isAttached straight through to it.
 */
package lifecycle;

import com.live.darling.libs.goldeneye.lifecycle.LifecycleBridge;
import com.live.darling.libs.gartatia.lifecycle.Lifecycle;

public final class TaskLifecycleBridge implements LifecycleBridge {
    public static final TaskLifecycleBridge INSTANCE = new TaskLifecycleBridge();

    public final LifecycleTracker.TaskDelegate delegate;

    public TaskLifecycleBridge() {
        // The delegate is read once, when the object is built, so INSTANCE keeps whatever
        // LifecycleTracker.taskDelegate held then.
        delegate = LifecycleTracker.taskDelegate;
    }

    @Override
    public final void attach(Lifecycle lifecycle) {
        delegate.attach(lifecycle);
    }

    @Override
    public final void detach(Lifecycle lifecycle) {
        delegate.detach(lifecycle);
    }

    @Override
    public final boolean isAttached() {
        return delegate.isAttached();
    }
}
