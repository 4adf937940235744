/*
 * Connects a room fragment to Hilt. On attach it wraps the host context in a component-aware
 * ContextWrapper, builds a FragmentComponentManager on first use and injects the fragment once
 * through ChatRoomFragmentInjector. getContext and onGetLayoutInflater hand out the wrapper, so
 * views inflated here resolve the fragment's component, and the default ViewModel factory goes
 * through Hilt's fragment factory. componentContext, contextAvailable and injected are set during
 * attach and read by the other methods.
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

public abstract class InjectableFragment<Binding extends androidx.viewbinding.ViewBinding> extends AbstractRoomFragment<Binding> implements GeneratedComponentManager {

    public ContextWrapper componentContext;

    /**
     * volatile, so the unlocked first check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean contextAvailable;

    public boolean injected;

    public InjectableFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built once; a later attach keeps it, which is why onAttach(Activity)
            // requires the activity to be unchanged.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is true when the library's getContext fix is disabled, and getContext then
            // keeps returning the wrapper after the base context is gone.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; this return comes
        // before ensureComponentContext, so no wrapper is built from a null context.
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
        // Whichever onAttach overload runs first does the injection, and this shared flag stops
        // the other overload from injecting again.
        if (!injected) {
            injected = true;
            ((ChatRoomFragmentInjector) generatedComponent()).injectFragment();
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
        // A first attach has no wrapper and passes; a repeat attach passes only if the wrapper
        // still belongs to this activity, and otherwise an IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((ChatRoomFragmentInjector) generatedComponent()).injectFragment();
        }
    }
}
