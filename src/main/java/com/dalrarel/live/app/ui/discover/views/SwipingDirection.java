package com.dalrarel.live.app.ui.discover.views;

/**
 * Direction of a swipe in progress: none, left or right.
 */
public enum SwipingDirection {
    SWIPING_NONE,
    SWIPING_LEFT,
    SWIPING_RIGHT
}
