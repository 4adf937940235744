/*
 * Selection kinds; unlike XSelectionType, it has SECONDARY and lacks DANGER and HIGHLIGHT.
 */
package com.live.darling.design.dialog;

public enum SelectionType {
    NORMAL,
    WARN,
    SECONDARY,
    CANCEL
}
