/*
 * Lists the two local storage scopes, App and User, as plain constants.
 */
package com.live.darling.data.cache;

public enum LocalStoreScope {
    App,
    User
}
