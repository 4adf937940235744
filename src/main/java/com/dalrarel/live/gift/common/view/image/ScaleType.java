/*
 * Names three image scaling modes: center-crop, fit-center and center-inside.
 */
package com.dalrarel.live.gift.common.view.image;

public enum ScaleType {
    CENTER_CROP,
    FIT_CENTER,
    CENTER_INSIDE
}
