/*
 * Enum with two constants, NORMAL and BAG, and no fields or behaviour.
 */
package com.live.darling.data.model.revenue;

public enum GiftSpace {
	NORMAL,
	BAG
}
