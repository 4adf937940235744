package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;

public abstract class BaseBindingActivity<Binding extends z7.a_2> extends ViewBindingActivity<Binding> implements k00.b_2 {
    /**
     * volatile so other threads see a fully built holder without taking the lock.
     */
    public volatile h00.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseBindingActivity() {
        // The one-time injection hook is registered when the activity is constructed.
        z(new LoginActivityCallback(this));
    }

    @Override
    public final Object P() {
        // Double-checked locking so the component holder is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h00.a_2(this);
                }
            }
        }
        return this.componentManager.P();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
