package com.live.darling.data.model.user;

/**
 * Enum of three constants, NONE, ZERO and PHASE, with no fields.
 */
public enum DecreaseRelationAdditionNum {
	DECREASE_RELATION_ADDITION_NUM_NONE,
	DECREASE_RELATION_ADDITION_NUM_ZERO,
	DECREASE_RELATION_ADDITION_NUM_PHASE

}
