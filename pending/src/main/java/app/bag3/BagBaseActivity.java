package app.bag3;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;

/**
 * Base activity that creates its component manager lazily. Injection is registered in the
 * constructor, so it runs before subclass code that depends on it.
 */
public abstract class BagBaseActivity<B extends z7.a_2> extends ViewBindingActivity<B> implements k00.b_2 {
    public volatile h00.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BagBaseActivity() {
        super();
        z(new ActivityInjectorCallback(this));
    }

    /**
     * Double-checked locking: the field is volatile, so only one h00.a_2 is ever created, even
     * when threads race.
     */
    @Override
    public final Object P() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
