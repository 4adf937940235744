/*
 * Static helper that classifies a BanOptType as user-level or not.
 */
package com.live.darling.data.model.room;

public final class BanOptTypeKt {
	/**
	 * Returns true for WARNING, PICK_MUTE, PUBLICH_CHAT, ENTER_ROOM and BAN_USER, and false for
	 * the other four. A null type throws NullPointerException from the switch.
	 */
	public static final boolean isBanUser(BanOptType type) {
		switch (type) {
			case ACCOUNT_BAN_OPT_WARNING:
			case ACCOUNT_BAN_OPT_PICK_MUTE:
			case ACCOUNT_BAN_OPT_PUBLICH_CHAT:
			case ACCOUNT_BAN_OPT_ENTER_ROOM:
			case ACCOUNT_BAN_OPT_BAN_USER:
				return true;
			default:
				return false;
		}
	}
}
