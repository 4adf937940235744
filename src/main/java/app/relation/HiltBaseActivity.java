/*
 * Gives a ViewBinding activity a lazily built Hilt activity component and Hilt's view-model
 * factory. The constructor registers an ActivityInjectListener, which performs the one-time
 * injection when the context becomes available and sets injected.
 */
package app.relation;

import app.base2.ViewBindingActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManager
{
    /**
     * Volatile and created under componentLock with a second null check, so concurrent callers of
     * generatedComponent share one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    
    public HiltBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before any context is
        // attached.
        this.addOnContextAvailableListener(new ActivityInjectListener(this));
    }
    
    @Override
    public final Object generatedComponent() {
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
