/*
 * Defines the theme choices, of which Default is the only one.
 */
package com.live.darling.design.theme;

public enum ThemeConfig {
    Default;

    ThemeConfig() {
    }
}
