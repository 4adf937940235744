/*
 * Lists the outcomes a report can record: none, success, failure or cancel. Each comes with the
 * lowercase string returned by getReportValue.
 */
package com.live.darling.libs.raynet.biz.report;

public enum ReportResult {
    NONE("none"), SUCCESS("success"), FAILURE("failure"), CANCEL("cancel");

    ReportResult(String reportValue) {
        this.reportValue = reportValue;
    }

    private final String reportValue;

    public final String getReportValue() {
        return reportValue;
    }
}
