/*
 * Activity base with view binding that acts as a Hilt component holder. It builds its
 * ActivityComponentManager on first request, sends default view-model creation through Hilt's
 * activity factory, and registers LoginRedirectCallback to run when the context becomes available.
 * The injected flag makes that callback's work happen once.
 */
package app.ui4;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManager {
    public final Object lock = new Object();
    /**
     * volatile is needed so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile ActivityComponentManager component;
    /**
     * LoginRedirectCallback sets this on its first run; later context-available calls see it and
     * return early.
     */
    public boolean injected = false;

    /**
     * Lazily creates the {@link ActivityComponentManager} with double-checked locking and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the platform default instead of replacing it.
        ViewModelProvider.Factory hiltFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, hiltFactory);
    }

    public InjectableActivity() {
        addOnContextAvailableListener(new LoginRedirectCallback(this));
    }
}
