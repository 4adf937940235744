package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import gift.BaseDialogFragment;

import com.live.darling.login.info.AvatarEditDialog;

public abstract class BaseHiltFragment extends BaseDialogFragment implements k00.b_2 {
    public volatile h00.f_2 component;
    public h00.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Object P() {
        // Double-checked locking on the volatile field: after the first creation the lock is no
        // longer taken, and component is built at most once.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new h00.f_2(this);
                }
            }
        }
        return component.P();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            componentManager = new h00.g_2(
                    super.getContext(),
                    this
            );
            // disableGetContext is computed once, together with the first componentManager.
            disableGetContext = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless disableGetContext is set. Otherwise callers get
        // the componentManager wrapper, not the base context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // injected keeps inject() to a single call even when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) P();
            // This cast throws ClassCastException for any subclass other than AvatarEditDialog.
            AvatarEditDialog dialog = (AvatarEditDialog) this;
            entryPoint.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an h00.g_2 built from the inflater as their context.
        h00.g_2 context = new h00.g_2(inflater, this);
        return inflater.cloneInContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        h00.g_2 wrapper = componentManager;
        // On a first attach there is no componentManager yet, so the check is skipped and
        // sameActivity stays true.
        if (wrapper != null && h00.f_2.b(wrapper) != activity) {
            sameActivity = false;
        }
        a0.c_2.D(
                sameActivity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initComponentManager();
        if (!injected) {
            injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) P();
            AvatarEditDialog dialog = (AvatarEditDialog) this;
            entryPoint.inject();
        }
    }
}
