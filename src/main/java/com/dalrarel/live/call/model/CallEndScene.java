/*
 * Stage a call ended at: while waiting, or during the call.
 */
package com.dalrarel.live.call.model;

public enum CallEndScene {
    //等待接听
    END_IN_WAITING,
    //通话中
    END_IN_CALLING
}
