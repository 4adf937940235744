package com.dalrarel.live.app.ui.discover.views;

/**
 * Three swipe kinds: SLIDE, BUTTON and PROFILE_BUTTON.
 */
public enum SwipeType {
    SLIDE,
    BUTTON,
    PROFILE_BUTTON
}
