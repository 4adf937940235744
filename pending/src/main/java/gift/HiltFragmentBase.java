package gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentBase extends BaseDialogFragment implements k00.b_2 {
    public boolean injected;
    public boolean injectedFlag;
    public final Object lock;
    public h00.g_2 componentManager;
    public volatile h00.f_2 generatedComponent;

    public HiltFragmentBase() {
        this.injectedFlag = false;
        lock = new Object();
    }

    @Override
    public final Object P() {
        // Double-checked locking. The volatile field makes a component built on one thread visible
        // to the others.
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new h00.f_2(this);
                }
            }
        }
        return generatedComponent.P();
    }

    public final void initComponent() {
        if (componentManager == null) {
            componentManager = new h00.g_2(super.getContext(), this);
            injected = e00.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach when nothing is injected, like a detached fragment.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponent();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        // The flag keeps refresh to one run per instance across both onAttach overloads and
        // re-attaches.
        if (!injectedFlag) {
            injectedFlag = true;
            Refreshable refreshable = (Refreshable) P();
            GiftPanelFragment fragment = (GiftPanelFragment) this;
            refreshable.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        var clonedInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper that carries this fragment.
        return clonedInflater.cloneInContext(new h00.g_2(clonedInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        var contextWrapper = componentManager;
        // Throws if the fragment re-attaches to a different activity, since retained instances are
        // not supported.
        a0.c_2.D(contextWrapper == null || h00.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        if (!injectedFlag) {
            injectedFlag = true;
            Refreshable refreshable = (Refreshable) P();
            GiftPanelFragment fragment = (GiftPanelFragment) this;
            refreshable.refresh();
        }
    }
}
