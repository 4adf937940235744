package app.call3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BindingFragment;

/**
 * Hilt 注入基类，由业务 Fragment 继承。
 */
public abstract class BaseBindingDialogFragment<Binding extends z7.a_2> extends BindingFragment<Binding>
        implements k00.b_2 {

    public h00.g_2 componentManager;
    public boolean contextReady;
    public volatile h00.f_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new h00.g_2(super.getContext(), this);
            contextReady = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object P() {
        // Double-checked locking. The volatile field skips the lock once it is set, and the lock
        // ensures a single instance.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new h00.f_2(this);
                }
            }
        }
        return generatedComponentManager.P();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and the flag from the first setup is
        // false.
        if (super.getContext() == null && !contextReady) return null;
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h00.g_2(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        // The framework's onAttach(Context) also calls onAttach(Activity) for activity hosts. The
        // injected flag keeps injectView to one call.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((app.call3.ViewInjector) P()).injectView();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity than the one its
        // context was built from.
        a0.c_2.D(
                componentManager == null || h00.f_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((app.call3.ViewInjector) P()).injectView();
        }
    }
}
