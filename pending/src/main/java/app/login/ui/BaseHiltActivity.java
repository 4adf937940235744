package app.login.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ComposeActivity;

public abstract class BaseHiltActivity extends ComposeActivity implements k00.b_2 {
    public volatile h00.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    {
        // Registered in an instance initializer, so the callback exists before any subclass
        // constructor body runs.
        z(new ActivityCallback(this));
    }

    @Override
    public final Object P() {
        // Double-checked locking on the volatile field creates componentManager at most once, even
        // across threads.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

}
