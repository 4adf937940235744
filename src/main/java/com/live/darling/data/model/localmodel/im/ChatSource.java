/*
 * Where a chat was opened from: Home, Room, Match or Other.
 */
package com.live.darling.data.model.localmodel.im;

/**
 * 聊天来源
 */
public enum ChatSource {
    Home,
    Room,
    Match,//匹配
    Other;
}
