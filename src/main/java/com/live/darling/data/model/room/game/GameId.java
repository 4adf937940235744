package com.live.darling.data.model.room.game;

/**
 * Enum declared with no constants, so no GameId value can exist.
 */
public enum GameId {
	;
}
