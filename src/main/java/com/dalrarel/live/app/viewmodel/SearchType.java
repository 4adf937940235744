/*
 * Two search kinds, Room and User, used as the type of SearchState.LoadState.
 */
package com.dalrarel.live.app.viewmodel;

public enum SearchType {
   Room,
   User;
}
