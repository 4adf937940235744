package com.live.darling.data.model.user;

/**
 * Enum with two constants, Ordinary and Guild, and no fields.
 */
public enum AnchorType {
	Ordinary,
	Guild
}
