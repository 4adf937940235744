package com.live.darling.data.model.room;

/**
 * Enum of room layouts, each paired with a fixed lowercase string returned by getCode. For
 * example, LAYOUT_CODE_GAME_UNO gives "uno" and LAYOUT_CODE_CP gives "cp".
 */
public enum LayoutCode {
	LAYOUT_CODE_CHAT_10("chat_10"),
	LAYOUT_CODE_PARTNER_9("partner_9"),
	LAYOUT_CODE_PARTNER_10("partner_10"),
	LAYOUT_CODE_CP("cp"),
	LAYOUT_CODE_GAME_UNO("uno"),
	LAYOUT_CODE_GAME_LUDO("ludo"),
	LAYOUT_CODE_GAME_DOMINO("domino"),
	LAYOUT_CODE_GAME_CARROM("carrom");

	private final String code;

	LayoutCode(String code) {
		this.code = code;
	}

	public final String getCode() {
		return this.code;
	}
}
