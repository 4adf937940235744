/*
 * Base activity that lazily builds a Hilt ActivityComponentManager and registers
 * ActivityInjectorCallback in its constructor, so injection happens once the context is available.
 * It also supplies Hilt's view-model factory wrapped around the default one.
 */
package app.bag3;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ViewBindingActivity;

public abstract class BagBaseActivity<B extends androidx.viewbinding.ViewBinding> extends ViewBindingActivity<B> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Lock used only for the first creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityInjectorCallback; it becomes true just before the first injection.
     */
    public boolean injected = false;

    public BagBaseActivity() {
        super();
        addOnContextAvailableListener(new ActivityInjectorCallback(this));
    }

    /**
     * Double-checked locking: the field is volatile, so only one dagger.hilt.android.internal.managers.ActivityComponentManager is ever created, even
     * when threads race.
     */
    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping super's factory lets Hilt-annotated view models be built through Hilt while
        // others still use the default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
