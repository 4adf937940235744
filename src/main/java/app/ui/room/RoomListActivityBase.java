/*
 * Abstract room-list activity base with Hilt-style injection. The constructor registers a context
 * listener that uses the injected flag to run once. generatedComponent builds a single
 * ActivityComponentManager lazily under double-checked locking and delegates to it. The default
 * view-model factory is wrapped by DefaultViewModelFactories.
 */
package app.ui.room;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RoomListActivityBase<Binding extends ViewBinding> extends ViewBindingActivity<Binding> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RoomListActivityBase() {
        addOnContextAvailableListener(new RoomListInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked first read see a finished manager. The check inside
        // the lock keeps creation to a single instance.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
