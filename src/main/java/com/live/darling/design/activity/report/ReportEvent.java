/*
 * Events for a report screen: GetFeedbackCategory carries a FeedbackType, and Report adds the
 * target id; both compare and hash by their field values.
 */
package com.live.darling.design.activity.report;

import com.live.darling.data.model.common.FeedbackType;

import app.base2.ViewEvent;

public abstract class ReportEvent extends ViewEvent {

    public static final class GetFeedbackCategory extends ReportEvent {

        public final FeedbackType type;

        public GetFeedbackCategory(FeedbackType type) {
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof GetFeedbackCategory) {
                GetFeedbackCategory other = (GetFeedbackCategory) obj;
                // type is compared with ==, so two events are equal only when they hold the same
                // FeedbackType instance; hashCode needs a non-null type.
                return this.type == other.type;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.type.hashCode();
        }

        @Override
        public String toString() {
            return "GetFeedbackCategory(type=" + this.type + ')';
        }
    }

    public static final class Report extends ReportEvent {

        public final long targetId;

        public final FeedbackType type;

        public Report(long targetId, FeedbackType type) {
            this.targetId = targetId;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj instanceof Report) {
                Report other = (Report) obj;
                // targetId is checked first; type then decides, by reference as in
                // GetFeedbackCategory.
                if (this.targetId != other.targetId) return false;
                return this.type == other.type;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the long into an int by XORing its two halves; for example, targetId 5 gives
            // 5, and the result is 155 plus type.hashCode().
            int result = (int) (this.targetId ^ (this.targetId >>> 32));
            result = result * 31 + this.type.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Report(targetId=" + this.targetId + ", type=" + this.type + ')';
        }
    }
}
