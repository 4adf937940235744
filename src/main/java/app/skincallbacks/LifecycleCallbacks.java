package app.skincallbacks;

import app.lifecycle.AppActivityStack;

/**
 * The activity callbacks SkinManager.init registers. The skin inflater (app.font.CalligraphyInflater)
 * they would install is not in the build yet, so they do nothing for now.
 */
public final class LifecycleCallbacks extends AppActivityStack.ActivityCallbacks {
}
