/*
 * Event type based on BaseViewState. Its OnLikeUser case carries a user id with value semantics:
 * two instances with the same uid are equal and hash alike.
 */
package event;

import app.base2.BaseViewState;

public abstract class UserEvent extends BaseViewState {

    public static final class OnLikeUser extends UserEvent {
        public final long uid;

        public OnLikeUser(long uid) {
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because the class is final, instanceof matches exactly this class, and it returns
            // false for null.
            if (!(o instanceof UserEvent.OnLikeUser)) {
                return false;
            }
            UserEvent.OnLikeUser other = (UserEvent.OnLikeUser) o;
            return uid == other.uid;
        }

        @Override
        public final int hashCode() {
            long value = uid;
            // Folds the 64-bit uid into an int by XOR of its high and low halves. For example, uid
            // (1L<<32)|1 gives 0x100000001 ^ 1, which truncates to 0.
            return (int) (value ^ value >>> 32);
        }

        @Override
        public final String toString() {
            return "OnLikeUser(uid=" + uid + ")";
        }
    }

}
