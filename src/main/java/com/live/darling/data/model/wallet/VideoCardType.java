package com.live.darling.data.model.wallet;

/**
 * Enum with two card kinds, Common and MatchCall, and no fields.
 */
public enum VideoCardType {
	Common,
	MatchCall
}
