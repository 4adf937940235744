/*
 * View event asking for room info of one MineSubType with a refresh flag, compared and hashed by
 * both fields.
 */
package app.room.action;

import app.base2.ViewEvent;

import com.dalrarel.live.app.ui.room.fragment.MineSubType;

public abstract class RoomInfoEvent extends ViewEvent {
    public static final class GetRoomInfos extends RoomInfoEvent {
        public final MineSubType type;
        public final boolean isRefresh;

        public GetRoomInfos(MineSubType mineSubType, boolean isRefresh) {
            this.type = mineSubType;
            this.isRefresh = isRefresh;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GetRoomInfos)) {
                return false;
            }
            GetRoomInfos getRoomInfos = (GetRoomInfos) obj;
            return this.type == getRoomInfos.type && this.isRefresh == getRoomInfos.isRefresh;
        }

        public final int hashCode() {
            // Combines the type hash with the flag: a type hash of 7 with isRefresh true gives 7 *
            // 31 + 1 = 218, and with false gives 217.
            int iHashCode = this.type.hashCode() * 31;
            int refreshHash = this.isRefresh ? 1 : 0;
            return iHashCode + refreshHash;
        }

        public final String toString() {
            return "GetRoomInfos(type=" + this.type + ", isRefresh=" + this.isRefresh + ")";
        }
    }
}
