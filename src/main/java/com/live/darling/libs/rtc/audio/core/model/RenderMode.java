/*
 * Maps each render mode to a fixed integer code, readable through getValue.
 */
package com.live.darling.libs.rtc.audio.core.model;

public enum RenderMode {

    RENDER_MODE_HIDDEN(1),

    RENDER_MODE_FIT(2);

    private final int value;

    private RenderMode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
