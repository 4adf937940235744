/*
 * Adapts the component delegate held by LifecycleTracker to the LifecycleBridge interface, passing
 * attach, detach and isAttached straight through to it.
 */
package lifecycle;

import com.live.darling.libs.goldeneye.lifecycle.LifecycleBridge;
import com.live.darling.libs.gartatia.lifecycle.Lifecycle;

public final class ComponentLifecycleBridge implements LifecycleBridge {
    public static final ComponentLifecycleBridge INSTANCE = new ComponentLifecycleBridge();

    public final LifecycleTracker.ComponentDelegate delegate;

    public ComponentLifecycleBridge() {
        // The delegate is read once, when the object is built, so INSTANCE keeps whatever
        // LifecycleTracker.componentDelegate held at that moment.
        delegate = LifecycleTracker.componentDelegate;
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
