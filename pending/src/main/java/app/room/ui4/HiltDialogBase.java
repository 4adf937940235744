package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

// Hilt base for InjectedDialog: wraps the context and injects once on attach.
public abstract class HiltDialogBase extends BaseDialogFragment implements k00.b_2 {
    public h00.g_2 componentContext;
    public boolean useLegacyContext;
    public volatile h00.f_2 componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object P() {
        // Double-checked locking. componentManager is volatile, so a manager created under the
        // lock is fully visible to threads that skip it.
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
        // Created only on the first call. The wrapper and the flag keep their first values
        // afterwards.
        if (this.componentContext == null) {
            this.componentContext = new h00.g_2(super.getContext(), this);
            this.useLegacyContext = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless useLegacyContext was already set by an earlier
        // initComponentContext.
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
        // Guards against the two onAttach overloads both running reset.
        if (!this.injected) {
            this.injected = true;
            Resettable injector = (Resettable) P();
            // Only an InjectedDialog may extend this base. Other subclasses throw
            // ClassCastException on first attach.
            InjectedDialog dialog = (InjectedDialog) this;
            injector.reset();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned around a fresh h00.g_2 for this fragment.
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 contextWrapper = this.componentContext;
        // Throws when re-attached to a different activity than the one the existing wrapper holds.
        a0.c_2.D(contextWrapper == null || h00.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            Resettable injector = (Resettable) P();
            InjectedDialog dialog = (InjectedDialog) this;
            injector.reset();
        }
    }
}
