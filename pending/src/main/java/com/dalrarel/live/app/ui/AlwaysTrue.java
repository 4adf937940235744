/*
 * Splash condition whose shouldKeepOnScreen always returns true, so the splash stays shown.
 */
package com.dalrarel.live.app.ui;

import splashscreen.SplashCondition;

public final class AlwaysTrue implements SplashCondition {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    @Override
    public final boolean shouldKeepOnScreen() {
        return true;
    }
}
