/*
 * Defines four room command events, each a singleton with no fields. None of them overrides
 * equals, so they compare by identity, and matching works by comparing against each shared
 * INSTANCE.
 */
package com.dalrarel.feature.live.chat.viewmodel;

import app.base2.ViewEvent;

public abstract class RoomEvent extends ViewEvent {

    public static final class PauseEvent extends RoomEvent {
        public static final PauseEvent INSTANCE = new PauseEvent();
    }

    public static final class ResetEvent extends RoomEvent {
        public static final ResetEvent INSTANCE = new ResetEvent();
    }

    public static final class SkipEvent extends RoomEvent {
        public static final SkipEvent INSTANCE = new SkipEvent();
    }

    public static final class StopEvent extends RoomEvent {
        public static final StopEvent INSTANCE = new StopEvent();
    }
}
