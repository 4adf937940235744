package com.live.darling.data.model.user;

/**
 * Two-constant enum; the trailing comma after the last constant is legal Java.
 */
public enum OfficialIdentity {
	NONE, /* 非官方身份 */
	OFFICIAL_ACCOUNT, /* 官方账号 */
}
