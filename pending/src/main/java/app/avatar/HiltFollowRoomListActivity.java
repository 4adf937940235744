package app.avatar;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;
import binding.ViewBinding;
import component.ComponentSource;
import hilt.ComponentManager;
import viewmodel.HiltViewModelFactory;

/**
 * Subclasses must be FollowRoomListActivity, because the context listener casts to that type when
 * injecting.
 */
public abstract class HiltFollowRoomListActivity<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements ComponentSource {

    /**
     * Volatile so the double-checked lock hands other threads a fully built manager.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFollowRoomListActivity() {
        super();
        // Registered in the constructor, before any context callback can fire.
        addContextAvailableListener(new app.avatar.FollowRoomListContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
