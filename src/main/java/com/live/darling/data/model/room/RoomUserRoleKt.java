/*
 * Static predicates that compare a RoomUserRole against single constants with ==, so a null role
 * gives false instead of throwing.
 */
package com.live.darling.data.model.room;

public final class RoomUserRoleKt {
	public static final boolean isRoomOwner(RoomUserRole roomUserRole) {
		return roomUserRole == RoomUserRole.ROOM_USER_ROLE_OWNER;
	}

	public static final boolean isRoomAdmin(RoomUserRole roomUserRole) {
		return roomUserRole == RoomUserRole.ROOM_USER_ROLE_ADMIN;
	}

	public static final boolean isRoomAudience(RoomUserRole roomUserRole) {
		return roomUserRole == RoomUserRole.ROOM_USER_ROLE_VIEWER;
	}

	/**
	 * Short-circuits: an owner returns true without checking admin. A viewer or null role fails
	 * both checks and returns false.
	 */
	public static final boolean isRoomOwnerOrAdmin(RoomUserRole roomUserRole) {
		return isRoomOwner(roomUserRole)
				||
				isRoomAdmin(roomUserRole);
	}
}
