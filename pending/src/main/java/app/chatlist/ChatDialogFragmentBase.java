package app.chatlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.base2.ComposeFragment;

/**
 * Base fragment for ChatDialogFragment: wraps its context and injects it on first attach.
 */
public abstract class ChatDialogFragmentBase extends ComposeFragment implements k00.b_2 {

    public h00.g_2 componentContext;

    public boolean fallbackContext;

    public volatile h00.f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Built once. fallbackContext is computed from the base context at that moment and never
     * refreshed.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new h00.g_2(super.getContext(), this);
            fallbackContext = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object P() {
        // Double-checked locking on a volatile field. Concurrent first calls create only one
        // h00.f_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h00.f_2(this);
                }
            }
        }
        return componentManager.P();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned only when fallbackContext is false. Otherwise the
        // wrapped context is returned.
        if (super.getContext() == null && !fallbackContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Both onAttach overloads share this flag, so injection runs once, whichever overload
        // fires first.
        if (!injected) {
            injected = true;
            ChatDialogFragmentInjector injector = (ChatDialogFragmentInjector) P();
            // The cast throws unless this is a ChatDialogFragment. The variable is unused.
            ChatDialogFragment fragment = (ChatDialogFragment) this;
            injector.injectChatDialogFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inf = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps the inflater in a new h00.g_2 instead of reusing componentContext.
        return inf.cloneInContext(new h00.g_2(inf, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because componentContext is still null. A later attach
        // must bring the same activity.
        a0.c_2.D(componentContext == null || h00.f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ChatDialogFragmentInjector injector = (ChatDialogFragmentInjector) P();
            ChatDialogFragment fragment = (ChatDialogFragment) this;
            injector.injectChatDialogFragment();
        }
    }
}
