/*
 * Immutable value holding a room id and two flags. Equality, hashing and toString all cover the
 * three fields, so two states with the same room and flags compare equal.
 */
package app.live.room;

public final class InRoomState {
    public final long roomId;
    public final boolean isInRoom;
    public final boolean isMiniReEnterRoom;

    public InRoomState() {
        // Delegates through the int constructor, giving room 0 with both flags false.
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InRoomState)) {
            return false;
        }
        InRoomState state = (InRoomState) obj;
        long otherRoomId = state.roomId;
        if (this.roomId != otherRoomId) {
            return false;
        }
        if (this.isInRoom != state.isInRoom) {
            return false;
        }
        return this.isMiniReEnterRoom == state.isMiniReEnterRoom;
    }

    @Override
    public final int hashCode() {
        long roomId = this.roomId;
        // Folds the long into an int the way Long.hashCode does, then mixes in the flags with 31.
        // Example: roomId 5, isInRoom true and isMiniReEnterRoom false give (5*31+1)*31+0 = 4836.
        int hash = (int) (roomId ^ (roomId >>> 32));
        int inRoom = this.isInRoom ? 1 : 0;
        int result = ((hash * 31) + inRoom) * 31;
        int miniReEnter = this.isMiniReEnterRoom ? 1 : 0;
        return result + miniReEnter;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InRoomState(roomId=");
        sb.append(this.roomId);
        sb.append(", isInRoom=");
        sb.append(this.isInRoom);
        sb.append(", isMiniReEnterRoom=");
        sb.append(this.isMiniReEnterRoom);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The int argument is ignored, so every value yields the default state.
     */
    public InRoomState(int unusedMarker) {
        this(0L, false, false);
    }

    public InRoomState(long roomId, boolean isInRoom, boolean isMiniReEnterRoom) {
        this.roomId = roomId;
        this.isInRoom = isInRoom;
        this.isMiniReEnterRoom = isMiniReEnterRoom;
    }
}
