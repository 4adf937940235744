/*
 * Base activity that lazily builds a single Hilt ActivityComponentManager, returns its component
 * from generatedComponent, and creates default ViewModels through Hilt's activity factory. Its
 * instance initializer registers ActivityCallback, which reads and sets the injected flag.
 */
package app.login.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ComposeActivity;

public abstract class BaseHiltActivity extends ComposeActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    {
        addOnContextAvailableListener(new ActivityCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking on componentLock. Because the field is volatile, the first
        // unlocked read sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
