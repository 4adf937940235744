package com.dalrarel.live.app.ui.discover.views;

/**
 * Two-value enum for a completed swipe: left or right.
 */
public enum SwipedDirection {
    SWIPED_LEFT,
    SWIPED_RIGHT
}
