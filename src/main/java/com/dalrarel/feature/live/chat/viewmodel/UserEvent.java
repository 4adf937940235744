/*
 * Defines a user-selection event that carries the chosen user's id and keeps identity equality.
 */
package com.dalrarel.feature.live.chat.viewmodel;

import app.base2.ViewEvent;

public abstract class UserEvent extends ViewEvent {

    public static final class UserSelected extends UserEvent {
        public final long userId;

        public UserSelected(long userId) {
            this.userId = userId;
        }
    }
}
