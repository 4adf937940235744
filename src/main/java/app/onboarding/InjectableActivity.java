/*
 * A base activity that builds one ActivityComponentManager on first use and returns the component
 * that manager produces. The constructor registers a RegisterActivityListener to run once the
 * context is available. The default ViewModel factory is wrapped by DefaultViewModelFactories,
 * which ties ViewModel creation to this activity's component.
 */
package app.onboarding;


import app.base2.ViewBindingActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.viewbinding.ViewBinding;

public abstract class InjectableActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by RegisterActivityListener so its step-completion call runs at most once per instance.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new RegisterActivityListener(this));
    }

    // Creates the component manager once, with double-checked locking.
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
