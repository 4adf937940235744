package com.live.darling.data.model.room;

import serialization.FieldKey;

public final class UidData {
	/**
	 * There is no setter. uid stays 0 unless it is filled under the key "uid".
	 */
	@FieldKey("uid")
	private long uid;

	public final long getUid() {
		return this.uid;
	}
}
