package com.dalrarel.live.app.ui.discover.viewmodels;

/**
 * Three-value enum for the discover guide step: NONE, RIGHT, LEFT.
 */
public enum GuideStep {
    NONE,
    RIGHT,
    LEFT
}
