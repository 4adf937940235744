package com.live.darling.data.model.user;

/**
 * Enum of five scenes: Chat, Room, Swipe, Search and PersonPage.
 */
public enum FollowScene {
	Chat,
	Room,
	Swipe,
	Search,
	PersonPage
}
