/*
 * Seat event carrying a user id and a room id. Equality, hashing and toString cover both fields.
 */
package app.live.room;

public final class InviteUpMicAction extends SeatEvent {
    public final long userId;
    public final long roomId;

    public InviteUpMicAction(long userId, long roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InviteUpMicAction)) {
            return false;
        }
        InviteUpMicAction action = (InviteUpMicAction) o;
        long otherUserId = action.userId;
        if (this.userId != otherUserId) {
            return false;
        }
        return this.roomId == action.roomId;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        // Each long is folded to an int by xor with its upper 32 bits, then combined as
        // hash(userId)*31 + hash(roomId). Example: userId 1 and roomId 2 give 31 + 2 = 33.
        int hash = (int) (userId ^ (userId >>> 32));
        long roomId = this.roomId;
        return (hash * 31) + ((int) ((roomId >>> 32) ^ roomId));
    }

    @Override
    public final String toString() {
        // Prints as InviteUpMicAction(userId=1, roomId=2) for those values.
        StringBuilder sb = new StringBuilder();
        sb.append("InviteUpMicAction(userId=");
        sb.append(this.userId);
        sb.append(", roomId=");
        return sb.append(this.roomId).append(")").toString();
    }
}
