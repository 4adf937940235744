package app.chatlist;


import app.base2.ViewBindingActivity;

/**
 * Base activity for ChatActivity: lazily creates its component and injects it once
 * a context is available.
 */
public abstract class ChatActivityBase<T extends z7.a_2> extends ViewBindingActivity<T> implements k00.b_2 {

    public volatile h00.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ChatActivityBase() {
        super();
        // The listener only runs later, when its a() is called. Nothing is injected during
        // construction.
        z(new ChatActivityInjectListener(this));
    }

    @Override
    public final Object P() {
        // Double-checked locking with a volatile field, so at most one h00.a_2 exists per
        // activity.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h00.a_2(this);
                }
            }
        }
        return componentManager.P();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
