/*
 * Lists the three network resource kinds: IMAGE, SVGA and VAP.
 */
package com.live.darling.data.model.common;

public enum NetResourceUrlType {
    IMAGE,
    SVGA,
    VAP
}
