/*
 * Enum of three constants, Unknown, VAP and SVGA, with no fields.
 */
package com.live.darling.data.model.room;

public enum PrivilegeSourceType {
	Unknown,
	VAP,
	SVGA
}
