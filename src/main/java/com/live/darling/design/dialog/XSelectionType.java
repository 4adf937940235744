/*
 * Five kinds a selection entry can take; SelectionDialog's benchmark list uses each one once.
 */
package com.live.darling.design.dialog;

public enum XSelectionType {
    NORMAL,
    WARN,
    DANGER,
    HIGHLIGHT,
    CANCEL
}
