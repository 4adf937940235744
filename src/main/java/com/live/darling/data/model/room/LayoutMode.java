package com.live.darling.data.model.room;

/**
 * Enum of layout modes, each with a count from getCount. Several constants share a value, for
 * example Chat_10 and PARTNER_10 both give 10, so the count alone cannot identify a mode.
 */
public enum LayoutMode {
	None(0),
	CP(2),
	PARTNER_9(9),
	Chat_10(10),
	PARTNER_10(10),
	GAME_UNO(6),
	GAME_DOMINO(4),
	GAME_LUDO(4),
	GAME_CARROM(4);

	private final int count;

	LayoutMode(int count) {
		this.count = count;
	}

	public final int getCount() {
		return this.count;
	}
}
