package com.dalrarel.live.game.sud.model;

/** The app's answer to a game state message: 0 handled, -1 failed. */
public final class G2AStateRsp {
    public int ret_code;
}
