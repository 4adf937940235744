package com.dalrarel.live.game.sud.model;

/** The game's state messages to the app (their JSON bodies), the fields SudGameImpl reads. */
public final class G2AState {
    /** mg_common_game_state: 0 idle, 1 loading, 2 playing */
    public static final class MGCommonGameState {
        public int gameState;
    }

    /** mg_common_game_settle */
    public static final class MGCommonGameSettle {
        public int gameMode;
    }

    /** mg_common_self_click_game_player_icon */
    public static final class MGCommonSelfClickGamePlayerIcon {
        public String uid;
    }

    /** mg_common_game_network_state: 0 connected */
    public static final class MGCommonGameNetworkState {
        public int state;
    }

    /** mg_common_game_create_order */
    public static final class MGCommonGameCreateOrder {
    }

    /** mg_common_game_sound_state */
    public static final class MGCommonGameSoundState {
        public boolean state;
    }

    /** mg_common_player_captain */
    public static final class MGCommonPlayerCaptain {
        public boolean isCaptain;
    }

    /** mg_common_player_in: joined (or left) the game, in this team */
    public static final class MGCommonPlayerIn {
        public boolean isIn;
        public int teamId;
        public int seatIndex;
    }

    /** mg_common_player_ready */
    public static final class MGCommonPlayerReady {
        public boolean isReady;
    }

    /** mg_common_player_playing */
    public static final class MGCommonPlayerPlaying {
        public boolean isPlaying;
    }
}
