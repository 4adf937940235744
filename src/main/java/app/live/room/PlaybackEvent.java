/*
 * Playback view-state family of three field-less subtypes for play, pause and stop, each exposed
 * as a shared INSTANCE.
 */
package app.live.room;

import app.base2.BaseViewState;

public abstract class PlaybackEvent extends BaseViewState {

    public static final class PlayEvent extends PlaybackEvent {

        public static final PlayEvent INSTANCE;

        static {
            // None of the three subtypes overrides equals, and their constructors stay public, so
            // other instances can exist beside INSTANCE; reuse INSTANCE to keep one object per
            // state.
            INSTANCE = new PlayEvent();
        }

        public PlayEvent() {
            super();
        }
    }

    public static final class PauseEvent extends PlaybackEvent {

        public static final PauseEvent INSTANCE;

        static {
            INSTANCE = new PauseEvent();
        }

        public PauseEvent() {
            super();
        }
    }

    public static final class StopPlaybackEvent extends PlaybackEvent {

        public static final StopPlaybackEvent INSTANCE;

        static {
            INSTANCE = new StopPlaybackEvent();
        }

        public StopPlaybackEvent() {
            super();
        }
    }

    public PlaybackEvent() {
        super();
    }
}
