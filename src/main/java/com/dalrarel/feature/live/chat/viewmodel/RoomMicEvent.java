/*
 * Defines a mic event that carries one open-or-closed flag for the mic score and compares by that
 * flag's value.
 */
package com.dalrarel.feature.live.chat.viewmodel;

import app.base2.ViewEvent;

public abstract class RoomMicEvent extends ViewEvent {

    public static final class ChangeMicScoreState extends RoomMicEvent {
        public final boolean open;

        public ChangeMicScoreState(boolean open) {
            this.open = open;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangeMicScoreState) || this.open != ((ChangeMicScoreState) obj).open) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Yields 1 for open and 0 for closed, which matches equals, so equal events always get
            // the same hash.
            int openValue = this.open ? 1 : 0;
            return openValue != 0 ? 1 : openValue;
        }

        @Override
        public final String toString() {
            return "ChangeMicScoreState(open=" + this.open + ")";
        }
    }
}
