package com.live.darling.data.model.room;

/**
 * Enum of nine account ban operations. BanOptTypeKt.isBanUser counts five of them as user-level
 * bans.
 */
public enum BanOptType {
	ACCOUNT_BAN_OPT_NONE,
	ACCOUNT_BAN_OPT_WARNING,
	ACCOUNT_BAN_OPT_PICK_MUTE,
	ACCOUNT_BAN_OPT_PUBLICH_CHAT,
	ACCOUNT_BAN_OPT_ENTER_ROOM,
	ACCOUNT_BAN_OPT_BAN_USER,
	ACCOUNT_BAN_OPT_BAN_ROOM,
	ACCOUNT_BAN_OPT_ROOM_INFO,
	ACCOUNT_BAN_OPT_BAN_USER_INFO
}
