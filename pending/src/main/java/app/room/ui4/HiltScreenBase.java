package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

// Hilt base for InjectedScreen: wraps the context and injects once on attach.
public abstract class HiltScreenBase extends BaseDialogFragment implements k00.b_2 {
    public h00.g_2 componentContext;
    public boolean useLegacyContext;
    public volatile h00.f_2 componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object P() {
        // Double-checked locking on a volatile field, so only one manager is ever created and it
        // is visible to all threads.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h00.f_2(this);
                }
            }
        }
        return this.componentManager.P();
    }

    public final void initComponentContext() {
        // Initialised on first use. Repeated calls keep the original wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = new h00.g_2(super.getContext(), this);
            this.useLegacyContext = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null before attach unless useLegacyContext was already true.
        if (super.getContext() == null && !this.useLegacyContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Injection happens once, whichever onAttach overload runs first.
        if (!this.injected) {
            this.injected = true;
            GetHistoryVideoUsersRsp injector = (GetHistoryVideoUsersRsp) P();
            // Any subclass other than InjectedScreen throws ClassCastException here on attach.
            InjectedScreen screen = (InjectedScreen) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters are cloned around a new h00.g_2 bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 contextWrapper = this.componentContext;
        // Throws if the fragment is attached a second time to a different activity.
        a0.c_2.D(contextWrapper == null || h00.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            GetHistoryVideoUsersRsp injector = (GetHistoryVideoUsersRsp) P();
            InjectedScreen screen = (InjectedScreen) this;
            injector.inject();
        }
    }
}
