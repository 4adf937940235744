package com.live.darling.data.model.user;

/**
 * Enum of three scenes, none, home page and chat, with no fields.
 */
public enum UserInfoScene {
	SCENE_NONE,
	SCENE_HOME_PAGE,
	SCENE_CHAT
}
