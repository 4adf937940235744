/*
 * Abstract ViewEvent with two final subclasses, AgreeInvitedAction and RejectInvitedAction. Each
 * carries only a long seat index, and its equality, hash and toString depend on that index and on
 * the subclass alone.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class SeatInvitedAction extends ViewEvent {

    public static final class AgreeInvitedAction extends SeatInvitedAction {
        public final long seatIndex;

        public AgreeInvitedAction(long seatIndex) {
            this.seatIndex = seatIndex;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof check keeps the subclasses apart: AgreeInvitedAction(3) never equals
            // RejectInvitedAction(3), even though their hashes match.
            if (!(obj instanceof AgreeInvitedAction)) {
                return false;
            }
            AgreeInvitedAction action = (AgreeInvitedAction) obj;
            long otherSeatIndex = action.seatIndex;
            return this.seatIndex == otherSeatIndex;
        }

        @Override
        public final int hashCode() {
            long seatIndex = this.seatIndex;
            // Folds the long into an int by xor with its upper half. Seat index 5 hashes to 5, and
            // 1L << 32 hashes to 1.
            return (int) (seatIndex ^ (seatIndex >>> 32));
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints as AgreeInvitedAction(seatIndex=5) for index 5.
            sb.append("AgreeInvitedAction(seatIndex=");
            return sb.append(this.seatIndex).append(")").toString();
        }
    }

    public static final class RejectInvitedAction extends SeatInvitedAction {
        public final long seatIndex;

        public RejectInvitedAction(long seatIndex) {
            this.seatIndex = seatIndex;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same rule as AgreeInvitedAction: only another RejectInvitedAction with the same seat
            // index is equal.
            if (!(obj instanceof RejectInvitedAction)) {
                return false;
            }
            RejectInvitedAction action = (RejectInvitedAction) obj;
            long otherSeatIndex = action.seatIndex;
            return this.seatIndex == otherSeatIndex;
        }

        @Override
        public final int hashCode() {
            long seatIndex = this.seatIndex;
            // Uses the same folding as AgreeInvitedAction, so both subclasses hash equal indexes
            // to the same value.
            return (int) (seatIndex ^ (seatIndex >>> 32));
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("RejectInvitedAction(seatIndex=");
            return sb.append(this.seatIndex).append(")").toString();
        }
    }
}
