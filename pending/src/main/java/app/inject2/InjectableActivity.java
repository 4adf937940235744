package app.inject2;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;
import binding.ViewBinding;
import component.ComponentSource;
import manager.ComponentManager;
import viewmodel.HiltViewModelFactory;

public abstract class InjectableActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding>
        implements ComponentSource {
    /**
     * volatile lets double-checked locking publish a fully built manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Registered at construction, so the injection listener exists before any inject event.
        addOnInjectListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates at most one ComponentManager per activity, even under concurrent first calls.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models can be created.
        return HiltViewModelFactory.createInternal(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
