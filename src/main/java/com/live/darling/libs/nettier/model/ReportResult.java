/*
 * Outcomes of a report, each holding the lowercase text that getReportValue returns, such as
 * FAILURE giving failure.
 */
package com.live.darling.libs.nettier.model;

public enum ReportResult {
    NONE("none"),
    SUCCESS("success"),
    FAILURE("failure"),
    CANCEL("cancel");

    private final String reportValue;

    ReportResult(String reportValue) {
        this.reportValue = reportValue;
    }

    public final String getReportValue() {
        return reportValue;
    }
}
