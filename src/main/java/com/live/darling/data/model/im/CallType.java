/*
 * Call kinds; VIDEO is the only constant declared.
 */
package com.live.darling.data.model.im;

public enum CallType {
    VIDEO
}
