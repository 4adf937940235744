/*
 * Defines a social event for liking a user identified by uid. It uses value equality, so two likes
 * for the same uid are equal and get the same hash.
 */
package com.dalrarel.feature.live.chat.viewmodel.game;

import app.base2.ViewEvent;

public abstract class RoomSocialEvent extends ViewEvent {

    public static final class LikeUser extends RoomSocialEvent {
        public final long uid;

        public LikeUser(long uid) {
            this.uid = uid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LikeUser) || this.uid != ((LikeUser) obj).uid) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode folds the upper and lower 32 bits of the uid together, which is
            // consistent with an equals that compares only the uid.
            return Long.hashCode(this.uid);
        }

        @Override
        public final String toString() {
            return "LikeUser(uid=" + this.uid + ")";
        }
    }
}
