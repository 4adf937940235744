/*
 * Three levels declared HIGH, MIDDLE, LOW, so HIGH has ordinal 0.
 */
package com.live.darling.libs.raynet.base.publish;

public enum  Priority {
    HIGH,
    MIDDLE,
    LOW
}
