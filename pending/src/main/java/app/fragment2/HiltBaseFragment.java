package app.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base2.GameRoomView;

public abstract class HiltBaseFragment<Binding extends z7.a_2> extends GameRoomView<Binding> implements k00.b_2 {
    public h00.g_2 componentManager;
    public boolean hasHiltContext;
    public volatile h00.f_2 generatedComponent;
    public final Object componentLock;
    public boolean injected;

    /**
     * Created only once, so later calls keep the wrapper built from the first context.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new h00.g_2(super.getContext(), this);
            this.hasHiltContext = e00.a_2.a(super.getContext());
        }

    }

    @Override
    public final Object P() {
        // Double-checked locking. The volatile field ensures the second check sees a fully built
        // component.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    generatedComponent = new h00.f_2(this);
                }
            }
        }

        return this.generatedComponent.P();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // The injected flag stops a second injection when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            Object component = this.P();
            ((FragmentInjector) component).inject();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h00.g_2 contextWrapper = this.componentManager;
        // Reattaching to a different activity fails here, which is what a retained fragment would
        // do.
        a0.c_2.D(contextWrapper == null || h00.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            Object component = this.P();
            ((FragmentInjector) component).inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapper, so inflated views get the wrapped context.
        return inflater.cloneInContext(new h00.g_2(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Null when detached, unless the hasHiltContext flag was set.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return g00.a_2.b(this, factory);
    }

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
}
