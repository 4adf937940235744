/*
 * Whether a call is incoming, DIRECTION_IN, or outgoing, DIRECTION_OUT.
 */
package com.live.darling.data.model.localmodel.call;

public enum CallDirection {
    DIRECTION_IN,
    DIRECTION_OUT;
}
