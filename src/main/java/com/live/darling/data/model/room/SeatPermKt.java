/*
 * Returns true only when the permission is SEAT_PERM_APPLY; any other value, including null,
 * yields false.
 */
package com.live.darling.data.model.room;

public final class SeatPermKt {
	public static final boolean seatPermissionIsApply(SeatPerm seatPerm) {
		return seatPerm == SeatPerm.SEAT_PERM_APPLY;
	}
}
