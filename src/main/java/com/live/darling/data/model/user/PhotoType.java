package com.live.darling.data.model.user;

/**
 * Enum of three photo kinds, none, picture and video, with no fields.
 */
public enum PhotoType {
	PhotoType_NONE,
	PhotoType_PIC,
	PhotoType_Video
}
