/*
 * Value pair of a seat item's type and position; two items are equal when both fields match.
 */
package app.room.ui;

public final class SeatItemInfo {
    public final int type;
    public final int position;

    public SeatItemInfo(int type, int position) {
        this.type = type;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeatItemInfo)) {
            return false;
        }
        SeatItemInfo seatItemInfo = (SeatItemInfo) obj;
        if (this.type == seatItemInfo.type && this.position == seatItemInfo.position) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Type 2 with position 5 hashes to 2 * 31 + 5 = 67, and so does type 0 with position 67,
        // so equal hashes do not imply equal items.
        return (this.type * 31) + this.position;
    }

    @Override
    public final String toString() {
        int i2 = this.type;
        int i3 = this.position;
        return "SeatItemInfo(type=" + i2 + ", position=" + i3 + ")";
    }
}
