/*
 * View-state family with one subtype that reports whether a mic score change succeeded and
 * compares, hashes and prints by that flag.
 */
package app.live.room;

import app.base2.BaseViewState;

public abstract class MicScoreStateResult extends BaseViewState {

    public static final class ChangeMicScoreStateResult extends MicScoreStateResult {

        public final boolean suc;

        public ChangeMicScoreStateResult(boolean suc) {
            this.suc = suc;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeMicScoreStateResult)) {
                return false;
            }
            // Two results are equal exactly when their suc flags match, and hashCode returns 1 for
            // true and 0 for false to stay consistent with that.
            return suc == ((ChangeMicScoreStateResult) other).suc;
        }

        @Override
        public int hashCode() {
            return suc ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ChangeMicScoreStateResult(suc=" + suc + ")";
        }
    }

    public MicScoreStateResult() {
        super();
    }
}
