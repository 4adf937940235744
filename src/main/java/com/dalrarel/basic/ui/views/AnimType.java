/*
 * Two constants, SVGA and VAP, with no fields or methods.
 */
package com.dalrarel.basic.ui.views;

/**
 * 动画类型
 */
public enum AnimType {
    SVGA,
    VAP
}
