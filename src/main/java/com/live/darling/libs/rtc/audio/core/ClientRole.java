package com.live.darling.libs.rtc.audio.core;

/**
 * 角色
 */
public enum ClientRole {

    /**
     * Broadcaster (the host in a live broadcast)
     */
    ROLE_BROADCASTER(1),
    /**
     * Audience (audience in a live broadcast)
     */
    ROLE_AUDIENCE(2);

    ClientRole(int value) {
    }

}
