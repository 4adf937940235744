/*
 * Lists four channel strategies used in reporting, each mapped to an integer value from 0 to 3 in
 * declaration order.
 */
package com.live.darling.libs.raynet.biz.report;

public enum ReportStrategy {
    INCONSTANT(0),
    PERSISTENT(1),
    INCONSTANT_PRECEDE(2),
    PERSISTENT_PRECEDE(3);

    private final int value;

    ReportStrategy(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
