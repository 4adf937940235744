/*
 * Declares two kinds of room setting edit, ANNOUNCEMENT and NAME, with no behavior.
 */
package com.dalrarel.feature.live.chat.ui.dialog.roomsetting;

public enum EditType {
    ANNOUNCEMENT,
    NAME
}
