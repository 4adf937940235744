/*
 * Holds one view state, ReportResult, whose boolean suc is its only value; equality follows suc,
 * and hashCode gives 1 for true and 0 for false, so equal results hash alike.
 */
package com.live.darling.design.activity.report;

import app.base2.BaseViewState;

public abstract class ReportState extends BaseViewState {

    public static final class ReportResult extends ReportState {

        public final boolean suc;

        public ReportResult(boolean suc) {
            this.suc = suc;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof ReportResult) {
                ReportResult other = (ReportResult) obj;
                return this.suc == other.suc;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.suc ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ReportResult(suc=" + this.suc + ')';
        }
    }
}
