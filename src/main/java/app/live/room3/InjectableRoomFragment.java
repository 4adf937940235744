/*
 * Attaches a room fragment to Hilt. During onAttach it wraps the host context in a component-aware
 * ContextWrapper, creates a FragmentComponentManager on first use and injects once through
 * RoomFragmentInjector. getContext returns that wrapper and onGetLayoutInflater returns an
 * inflater bound to it, so lookups from this fragment and its inflated views reach the fragment
 * component. The default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package app.live.room3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableRoomFragment<Binding extends androidx.viewbinding.ViewBinding> extends AbstractRoomFragment<Binding> implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    /**
     * volatile makes a manager published inside the lock visible to the unlocked check in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean contextAvailable;

    public boolean injected;

    public InjectableRoomFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so that threads racing past the first check still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built only the first time; a later attach keeps the old wrapper, which
            // onAttach(Activity) guards by requiring the same activity.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set to true when the library's getContext fix is disabled, and getContext then keeps
            // returning the wrapper even after the base context has gone.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned before ensureComponentContext
        // runs, so a wrapper is never made from a null context.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag is shared with onAttach(Activity), so whichever overload runs first
        // injects and the other skips.
        if (!injected) {
            injected = true;
            ((RoomFragmentInjector) generatedComponent()).injectRoomFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // cloneInContext() : 克隆了原始 LayoutInflater，然后设置自定义的 ContextWrapper 作为上下文。这样可以确保 inflate 时使用 Hilt 的依赖注入上下文。
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // This guards against cases where onAttach(Activity) is called multiple times.
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach has no wrapper yet and passes; a repeat attach must resolve to the same
        // activity, or an IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((RoomFragmentInjector) generatedComponent()).injectRoomFragment();
        }
    }
}
