package app.chatlist;


import app.base2.ViewBindingActivity;

/**
 * Base activity for ChatActivity: lazily creates its component and injects it once
 * a context is available.
 */
public abstract class ChatActivityBase<T extends androidx.viewbinding.ViewBinding> extends ViewBindingActivity<T> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ChatActivityBase() {
        super();
        // The listener only runs later, when its a() is called. Nothing is injected during
        // construction.
        addOnContextAvailableListener(new ChatActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with a volatile field, so at most one dagger.hilt.android.internal.managers.ActivityComponentManager exists per
        // activity.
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
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
