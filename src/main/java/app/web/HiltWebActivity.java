/*
 * Gives a BaseActivity subclass a lazily built Hilt activity component and routes view models
 * through Hilt's default factory. The constructor registers a WebActivityListener, which runs
 * member injection once the activity's context becomes available.
 */
package app.web;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltWebActivity
        extends BaseActivity
        implements GeneratedComponentManager {
    /**
     * Built at most once under componentLock; it is volatile so the unlocked null check sees a
     * fully built instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by WebActivityListener, so the activity is injected only once.
     */
    public boolean injected = false;

    public HiltWebActivity(){
        super();
        // The listener is registered here so it is in place before the context becomes available.
        addOnContextAvailableListener(new WebActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
