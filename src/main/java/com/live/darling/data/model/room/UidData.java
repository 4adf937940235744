package com.live.darling.data.model.room;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a single uid that Gson fills from the JSON key "uid". It has no setter and stays 0 when
 * the key is absent.
 */
public final class UidData {
	@SerializedName("uid")
	private long uid;

	public final long getUid() {
		return this.uid;
	}
}
