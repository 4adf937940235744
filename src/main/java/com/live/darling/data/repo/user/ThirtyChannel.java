/*
 * Three channel constants; ordinals 0 to 2 follow declaration order, so reordering them changes
 * the ordinals.
 */
package com.live.darling.data.repo.user;

public enum ThirtyChannel {
    Facebook,
    Google,
    TIKTOK
}
