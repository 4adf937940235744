/*
 * Declares two room kinds, Chat and Game, as plain constants.
 */
package com.dalrarel.feature.live.chat.ui.roomcomponent;

public enum RoomType {
    Chat,
    Game
}
