package com.dalrarel.live.game.sud.model;

/** The app's state messages to the game (their JSON bodies). */
public final class A2GState {
    /** app_common_open_bg_music */
    public static final class APPCommonOpenBgMusic {
        public boolean isOpen;
    }

    /** app_common_game_reconnect */
    public static final class APPCommonGameReconnect {
    }

    /** app_common_open_sound */
    public static final class APPCommonOpenSound {
        public boolean isOpen;
    }
}
