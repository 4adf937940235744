/*
 * Invite responses, each carrying an integer operate code: 1 for accept and 2 for reject.
 */
package com.live.darling.data.model.game;

public enum GameInviteOperate {
    OPERATE_ACCEPT(1),//同意
    OPERATE_REJECT(2);//拒绝

    private final int operate;

    GameInviteOperate(int operate) {
        this.operate = operate;
    }

    public final int getOperate() {
        return operate;
    }
}
