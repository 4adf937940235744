package com.live.darling.data.model.wallet;

/**
 * Enum of three jump kinds, None, H5 and DeepLink, with no fields.
 */
public enum JumpType {
	None,
	H5,
	DeepLink
}
