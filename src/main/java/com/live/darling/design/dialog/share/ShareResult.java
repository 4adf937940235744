/*
 * Holds share results as view states. GetCountResult pairs a relation type with a count and
 * compares by both fields.
 */
package com.live.darling.design.dialog.share;

import app.base2.BaseViewState;

public abstract class ShareResult extends BaseViewState {

    public static final class GetCountResult extends ShareResult {
        public final ShareRelationType type;

        public final long count;

        public GetCountResult(ShareRelationType type, long count) {
            this.type = type;
            this.count = count;

        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShareResult.GetCountResult)) {
                return false;
            }
            ShareResult.GetCountResult getCountResult = (ShareResult.GetCountResult) obj;
            // Both fields must match. For example, Fans with 3 differs from Fans with 4.
            return this.type == getCountResult.type && this.count == getCountResult.count;
        }

        public int hashCode() {
            // Folds the 64-bit count the way Long.hashCode does. For example, count 5 gives 5 ^ 0
            // = 5, so the hash is type.hashCode() * 31 + 5.
            return (this.type.hashCode() * 31) + (int) (this.count ^ (this.count >>> 32));
        }

        public String toString() {
            return "GetCountResult(type=" + this.type + ", count=" + this.count + ")";
        }
    }
}
