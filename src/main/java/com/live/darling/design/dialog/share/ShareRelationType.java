/*
 * Names the three relation lists that share events and results refer to.
 */
package com.live.darling.design.dialog.share;

public enum ShareRelationType {
    Following,
    Fans,
    Friends,
}
