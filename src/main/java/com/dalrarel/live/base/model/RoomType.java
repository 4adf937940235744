/*
 * Room kinds: a private chat or a private call.
 */
package com.dalrarel.live.base.model;

/**
 * 房间类型
 */
public enum RoomType {
    //私聊
    Chat,
    PrivateCall
}
