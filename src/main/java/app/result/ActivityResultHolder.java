/*
 * Registers an ActivityResultLauncher for a contract as soon as it is constructed and routes each
 * result to the given callback. A LauncherLifecycleObserver on the owner's lifecycle unregisters
 * the launcher when the owner is destroyed, so the registration lasts no longer than the owner.
 * AndroidX requires such registration before the caller reaches STARTED, so the holder has to be
 * built during creation.
 */
package app.result;


import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Registers an activity result launcher that is unregistered when the lifecycle owner is destroyed. */
public final class ActivityResultHolder<I, O> {

    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public final Function1<kotlin.coroutines.Continuation<? super I>, Object> inputProvider;

    public final androidx.activity.result.ActivityResultLauncher<I> launcher;

    public ActivityResultHolder(androidx.activity.result.ActivityResultCaller activityResultRegistry, androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.activity.result.contract.ActivityResultContract<I, O> contract,
            Function1<? super kotlin.coroutines.Continuation<? super I>, ? extends Object> inputProvider,
            Function1<? super O, Unit> callback) {
        this.lifecycleOwner = lifecycleOwner;
        // An unchecked cast that only narrows the generic type, with no check at runtime.
        this.inputProvider = (Function1<kotlin.coroutines.Continuation<? super I>, Object>) (Function1) inputProvider;

        androidx.activity.result.ActivityResultLauncher launcher = activityResultRegistry.registerForActivityResult(contract,
                callback::invoke);
        // Without this observer, the launcher would stay registered after the owner is destroyed.
        lifecycleOwner.getLifecycle().addObserver(new LauncherLifecycleObserver(launcher));
        this.launcher = launcher;
    }
}
