/*
 * Three room sub-lists, declared in the order Recently, Following, Managed.
 */
package com.dalrarel.live.app.ui.room.fragment;

public enum MineSubType {
   Recently,
   Following,
   Managed;
}
