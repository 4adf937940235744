/*
 * Two ways to show a disabled element: by opacity or in grey.
 */
package com.live.darling.design.compose;

public enum DisableMode {
    Opacity,
    Grey
}
