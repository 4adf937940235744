/*
 * Bare invite-scene constants; GameInviteSceneKt maps each one to a statistics string.
 */
package com.live.darling.data.model.game;

/**
 * 邀请场景
 */
public enum GameInviteScene {
    NONE,
    SYS_GUIDE,
    ACTIVE_GUIDE,
    SYS_INVITE
}
