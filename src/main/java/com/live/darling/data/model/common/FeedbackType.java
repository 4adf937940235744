/*
 * Enumerates feedback targets, pairing each integer type code with a report string. NONE has code
 * 0 and a null report value, so callers must handle null.
 */
package com.live.darling.data.model.common;

public enum FeedbackType {
    FEEDBACK_TARGET_TYPE_NONE(0, null),
    FEEDBACK_TARGET_TYPE_USER(1, "user"),
    FEEDBACK_TARGET_TYPE_ROOM(2, "room");

    private final int type;
    private final String reportValue;

    FeedbackType(int type, String reportValue) {
        this.type = type;
        this.reportValue = reportValue;
    }

    public final String getReportValue() {
        return reportValue;
    }

    public final int getType() {
        return type;
    }
}
