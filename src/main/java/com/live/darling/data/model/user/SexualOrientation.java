package com.live.darling.data.model.user;

/**
 * Enum of seven constants: NOT_SET, then TOP, three VERS variants and BOTTOM, and finally NONE.
 */
public enum SexualOrientation {
	SEXUAL_ORIENTATION_NOT_SET,
	SEXUAL_ORIENTATION_TOP,
	SEXUAL_ORIENTATION_VERS_TOP,
	SEXUAL_ORIENTATION_VERS,
	SEXUAL_ORIENTATION_VERS_BOTTOM,
	SEXUAL_ORIENTATION_BOTTOM,
	SEXUAL_ORIENTATION_NONE
}
