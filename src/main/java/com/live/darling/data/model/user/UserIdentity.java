package com.live.darling.data.model.user;

/**
 * Enum of user types, each carrying a fixed report string from getReportValue. For example,
 * UTYPE_ANCHOR gives "anchor".
 */
public enum UserIdentity {
	UTYPE_NONE(""),
	UTYPE_NORMAL("user"),
	UTYPE_ANCHOR("anchor");

	private final String reportValue;

	UserIdentity(String s) {
		reportValue = s;
	}

	public final String getReportValue() {
		return reportValue;
	}
}
