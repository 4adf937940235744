/*
 * Gives a ComposeActivity-based settings screen its Hilt component. A listener registered in the
 * constructor injects once through generatedComponent. That method lazily creates one
 * ActivityComponentManager and returns its component on every call. ViewModels are built through
 * Hilt's factory, which wraps the inherited one.
 */
package app.avatar;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ComposeActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSettingsActivity extends ComposeActivity implements GeneratedComponentManager {

    /**
     * volatile, so the first unlocked null check is reliable once another thread has created the
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Shared with SettingsActivityContextListener, which sets it before calling the entry point.
     */
    public boolean injected = false;

    public HiltSettingsActivity() {
        super();
        addOnContextAvailableListener(new app.avatar.SettingsActivityContextListener(this));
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
        // The inherited factory is passed to Hilt as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
