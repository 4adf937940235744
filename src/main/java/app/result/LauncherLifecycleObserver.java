/*
 * Holds one ActivityResultLauncher and unregisters it when the observed lifecycle owner reaches
 * onDestroy. The other lifecycle callbacks are overridden as no-ops.
 */
package app.result;


/** Lifecycle observer that unregisters the wrapped launcher on destroy. */
public final class LauncherLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    public final androidx.activity.result.ActivityResultLauncher<?> launcher;

    public LauncherLifecycleObserver(androidx.activity.result.ActivityResultLauncher<?> launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        // Unregistering removes the launcher and its callback from the result registry that issued
        // it, so that registry no longer keeps a reference to them.
        launcher.unregister();
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }
}
