package app.result;


/** Lifecycle observer that unregisters the wrapped launcher on destroy. */
public final class LauncherLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    public final k.c_2<?> launcher;

    public LauncherLifecycleObserver(k.c_2<?> launcher) {
        this.launcher = launcher;
    }

    /**
     * Only destroy acts. The other callbacks are empty, so the launcher stays registered until the
     * owner is destroyed.
     */
    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        launcher.b();
    }

    @Override
    public final void c() {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void x() {
    }
}
