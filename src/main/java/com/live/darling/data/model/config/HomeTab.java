/*
 * Names the page tabs as bare constants, beginning with APP_PAGE_NONE.
 */
package com.live.darling.data.model.config;

public enum HomeTab {
    APP_PAGE_NONE,
    APP_PAGE_HOME,
    APP_PAGE_ROOM_HOME,
    APP_PAGE_CHAT,
    APP_PAGE_ME,
    APP_PAGE_GAME,
    APP_PAGE_DISCOVER,
    APP_PAGE_ACTIVITY,
    APP_PAGE_SUBPAGE
}
