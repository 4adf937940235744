/*
 * Lists app lifecycle and call-popup events, starting with the placeholder EVENT_NONE.
 */
package com.live.darling.data.model.call;

// APP 状态事件
public enum AppStateEvent {
    EVENT_NONE,
    EVENT_ENTRY_FOREGROUND,
    EVENT_HIDE_CALL_POPUP,
    EVENT_EXIT_CALL,
    EVENT_ENTER_BACKGROUND,
    EVENT_SHOW_CALL_POPUP,
    EVENT_ENTER_CALL,
    EVENT_LOGOUT,
}
