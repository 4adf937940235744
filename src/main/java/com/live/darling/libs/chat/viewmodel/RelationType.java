/*
 * Lists the three relation kinds a Related state can carry.
 */
package com.live.darling.libs.chat.viewmodel;

public enum RelationType {
    TYPE_VISITOR,
    TYPE_FANS,
    TYPE_FRIENDS;
}
