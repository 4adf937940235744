/*
 * View-state family for invitation replies, with two value subtypes that each compare, hash and
 * print by their single boolean.
 */
package app.live.room;

import app.base2.BaseViewState;

public abstract class InviteResult extends BaseViewState {

    public static final class RejectInvitedResult extends InviteResult {
        /**
         * Fixed at true with no constructor to change it, so all instances are equal, hash to 1
         * and print result=true.
         */
        public final boolean rejected = true;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RejectInvitedResult)) {
                return false;
            }
            return rejected == ((RejectInvitedResult) other).rejected;
        }

        @Override
        public int hashCode() {
            return rejected ? 1 : 0;
        }

        @Override
        public String toString() {
            return "RejectInvitedResult(result=" + rejected + ")";
        }
    }

    public static final class AgreeInvitedResult extends InviteResult {
        public final boolean agreed;

        public AgreeInvitedResult(boolean agreed) {
            // The one flag drives equals, hashCode and toString; for example, agreed=false hashes
            // to 0 and prints AgreeInvitedResult(result=false).
            this.agreed = agreed;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AgreeInvitedResult)) {
                return false;
            }
            return agreed == ((AgreeInvitedResult) other).agreed;
        }

        @Override
        public int hashCode() {
            // Equal flags give equal hashes, as equals requires.
            return agreed ? 1 : 0;
        }

        @Override
        public String toString() {
            return "AgreeInvitedResult(result=" + agreed + ")";
        }
    }

    public InviteResult() {
        super();
    }
}
