package com.live.darling.data.model.user;

/**
 * Enum of three values, None, Male and Female, with no fields.
 */
public enum Gender {
	None,
	Male,
	Female
}
