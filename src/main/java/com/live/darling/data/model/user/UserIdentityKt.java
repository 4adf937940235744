/*
 * Returns true only for UTYPE_ANCHOR; every other identity, and null, returns false.
 */
package com.live.darling.data.model.user;

public final class UserIdentityKt {
	public static final boolean isBroadcast(UserIdentity userIdentity) {
		return userIdentity == UserIdentity.UTYPE_ANCHOR;
	}
}
