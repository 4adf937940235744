/*
 * A layout direction choice, Horizontal or Vertical, with ordinals 0 and 1.
 */
package com.live.darling.design.compose.grid;

public enum LayoutOrientation {
    Horizontal,
    Vertical
}
