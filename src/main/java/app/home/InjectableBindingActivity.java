/*
 * Base activity that owns a Hilt component and injects itself through it. The constructor
 * registers ActivityInjectCallback, which triggers injection once a context is available.
 * generatedComponent builds the ActivityComponentManager on first request, and Hilt wraps the
 * default view-model factory so view models can draw on the same component.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class InjectableBindingActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableBindingActivity() {
        addOnContextAvailableListener(new ActivityInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps creation to one manager without
        // locking after the first call.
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
