/*
 * Reports whether room settings require applying for a seat. Null settings return false before
 * SeatPermKt is reached.
 */
package com.live.darling.data.model.room;

public final class RoomSettingsKt {
	public static final boolean seatPermissionIsApply(RoomSettings roomSettings) {
		return roomSettings != null && SeatPermKt.seatPermissionIsApply(roomSettings.getSeat_perm());
	}
}
