/*
 * Gives each connection type, inconstant or persistent, the integer value used when it is
 * reported.
 */
package com.live.darling.libs.raynet.biz.report;

public enum ReportConnType {
    INCONSTANT(0), PERSISTENT(1);

    private final int value;

    ReportConnType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
