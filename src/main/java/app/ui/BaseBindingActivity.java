/*
 * Base activity that wires Hilt injection into a view-binding activity. The constructor registers
 * a listener that injects once a context exists. generatedComponent creates the component manager
 * lazily and returns its component. The view model factory wraps the default one in Hilt's
 * activity factory.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;

public abstract class BaseBindingActivity<Binding extends androidx.viewbinding.ViewBinding> extends ViewBindingActivity<Binding> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by LoginActivityCallback, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public BaseBindingActivity() {
        addOnContextAvailableListener(new LoginActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component holder is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
