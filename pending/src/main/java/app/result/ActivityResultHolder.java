package app.result;


import g20.l_2;

import t10.n_2;

/** Registers an activity result launcher that is unregistered when the lifecycle owner is destroyed. */
public final class ActivityResultHolder<I, O> {

    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public final l_2<w10.d_2<? super I>, Object> inputProvider;

    public final k.c_2<I> launcher;

    public ActivityResultHolder(k.b_2 activityResultRegistry, androidx.lifecycle.LifecycleOwner lifecycleOwner, l.a_2<I, O> contract,
            l_2<? super w10.d_2<? super I>, ? extends Object> inputProvider,
            l_2<? super O, n_2> callback) {
        this.lifecycleOwner = lifecycleOwner;
        // Unchecked cast that drops the wildcard bounds so the provider can be stored with one
        // fixed type.
        this.inputProvider = (l_2<w10.d_2<? super I>, Object>) (l_2) inputProvider;

        k.c_2 launcher = activityResultRegistry.registerForActivityResult(contract,
                new ResultCallbackAdapter(callback));
        // The observer is attached before the field is set, tying the launcher's lifetime to this
        // owner's destroy event.
        lifecycleOwner.getLifecycle().a(new LauncherLifecycleObserver(launcher));
        this.launcher = launcher;
    }
}
