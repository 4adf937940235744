package com.live.darling.data.model.room;


public final class RoomInfoKt {
	/**
	 * The label "id:" followed by the id.
	 */
	public static final String textRoomId(long id) {
    return "id:" + id;
	}
}
