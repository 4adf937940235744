/*
 * The three pick modes: images only, videos only, or both.
 */
package com.live.darling.data.file.data;

public enum PickMediaType {
    IMAGE,
    VIDEO,
    BOTH
}
