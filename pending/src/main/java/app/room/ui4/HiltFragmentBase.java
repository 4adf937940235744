package app.room.ui4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

// Hilt base for LiveRoomMusicDialog: wraps the context and injects once on attach.
public abstract class HiltFragmentBase extends BaseDialogFragment implements k00.b_2 {
    public h00.g_2 componentContext;
    public boolean useLegacyContext;
    public volatile h00.f_2 componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object P() {
        // Double-checked locking. The volatile field lets other threads see the manager built
        // inside the lock.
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
        // Built once from the first attached context. Later calls keep the same wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = new h00.g_2(super.getContext(), this);
            this.useLegacyContext = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless an earlier initComponentContext set
        // useLegacyContext.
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
        // The injected flag keeps injection to one run even when both onAttach overloads are
        // called.
        if (!this.injected) {
            this.injected = true;
            FragmentInjectable injector = (FragmentInjectable) P();
            // The cast requires this to be a LiveRoomMusicDialog. Any other subclass fails here on
            // first attach.
            LiveRoomMusicDialog dialog = (LiveRoomMusicDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters are cloned onto a new h00.g_2 as well, so views inflated here get that wrapper
        // instead of the plain context.
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 contextWrapper = this.componentContext;
        // Fails when the fragment is attached again to an activity other than the one behind the
        // stored wrapper.
        a0.c_2.D(contextWrapper == null || h00.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjectable injector = (FragmentInjectable) P();
            LiveRoomMusicDialog dialog = (LiveRoomMusicDialog) this;
            injector.inject();
        }
    }
}
