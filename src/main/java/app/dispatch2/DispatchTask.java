package app.dispatch2;

import app.text.PlayerControlsHelper;

/**
 * One Runnable type whose kind selects the action; target must be of the type that kind casts it
 * to, or run throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // R8 merged a dozen unrelated lambdas into this class (toolbar, compose owner, activity
        // recreate, fragment listeners, firebase messaging, sud download...); only kind 7 is built
        // anywhere in the app, so only it is kept.
        switch (kind) {
            case 7:
                ((PlayerControlsHelper) target).toggleVisibility();
                return;
        }
    }
}
