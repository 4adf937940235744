package app.live.gift;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that supplies a component-wrapped context, builds its component manager lazily and
 * injects once on attach.
 */
public abstract class HiltBottomBarComponent<Binding extends z7.a_2> extends BaseFragment<Binding> implements k00.b_2 {
    public h00.g_2 componentContext;
    public final Object componentLock = new Object();
    /**
     * Double-checked locking on a volatile field ensures that only one manager is ever created,
     * even across threads.
     */
    public volatile h00.f_2 componentManager;
    public boolean disableGetContext;
    /**
     * Both onAttach overloads may run for one attach. This flag keeps injection to a single run.
     */
    public boolean injected = false;

    private void initComponentContext() {
        // The wrapper and disableGetContext are set only once, from the first base context seen.
        if (this.componentContext == null) {
            this.componentContext = new h00.g_2(super.getContext(), this);
            this.disableGetContext = e00.a_2.a(super.getContext());
        }
    }

    @Override // k00.b_2
    public final Object P() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h00.f_2(this);
                }
            }
        }
        return this.componentManager.P();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, this returns null unless disableGetContext was set. Otherwise it returns
        // the wrapper, creating it if needed.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g00.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomBarComponentInjector) P()).injectBottomBarComponent();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the component-wrapped context, not the plain one.
        return onGetLayoutInflater.cloneInContext(new h00.g_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 hiltContextWrapper = this.componentContext;
        // Re-attaching to a different activity fails here, so a retained instance cannot keep a
        // stale context.
        a0.c_2.D(hiltContextWrapper == null || h00.f_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((BottomBarComponentInjector) P()).injectBottomBarComponent();
        }
    }
}
