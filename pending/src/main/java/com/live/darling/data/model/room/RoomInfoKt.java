package com.live.darling.data.model.room;

import android.support.v4.media.d_2;

public final class RoomInfoKt {
	/**
	 * The label "id:" and the given id are both passed to d_2.f.
	 */
	public static final String textRoomId(long id) {
    return d_2.f("id:", id );
	}
}
