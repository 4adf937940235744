/*
 * Names the four kinds of chat list that can be loaded.
 */
package com.live.darling.libs.chat.model;

public enum ChatListLoadType {
    Chat,
    Called,
    Friends,
    Anchors;
}
