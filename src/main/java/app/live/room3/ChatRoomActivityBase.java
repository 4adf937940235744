/*
 * Gives a view-binding activity a lazily created Hilt ActivityComponentManager and injects it once
 * the context becomes available. The constructor registers ChatRoomActivityCallback, which calls
 * injectOnce, and injectOnce casts the component to ChatRoomActivityInjector. The default
 * ViewModel factory is routed through Hilt's activity factory.
 */
package app.live.room3;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChatRoomActivityBase<Binding extends androidx.viewbinding.ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public ChatRoomActivityBase() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ChatRoomActivityCallback(this));
    }

    /**
     * Public and not final, so subclasses can replace the injection step. The injected flag means
     * that repeated callbacks inject only once.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((ChatRoomActivityInjector) generatedComponent()).injectActivity3();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
