package com.live.darling.data.model.room;

/**
 * Enum of three room roles, owner, admin and guest, declared in lowercase.
 */
public enum RoomRole {
	owner, admin, guest;
}
