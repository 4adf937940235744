/*
 * Lists three bubble positions: start, center and end.
 */
package com.live.darling.login;

public enum LastLoginBubbleType {
    Start,
    Center,
    End
}
