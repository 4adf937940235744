package com.live.darling.data.model.user;

/**
 * Enum of four statuses; declaration order gives ordinals 0 to 3, starting with
 * ONLINE_STATUS_NONE.
 */
public enum OnlineStatus {
	ONLINE_STATUS_NONE,
	ONLINE_STATUS_ONLINE,//在线待机
	ONLINE_STATUS_BUSY,//忙碌中
	ONLINE_STATUS_OFFLINE //离线
}
