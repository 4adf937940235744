package sudgame;

/**
 * Stands in for the Sud mini-game SDK's FST app engine (not served): the player it plays a game
 * url with, reset and replay, as the loading-retry listener (RoomClickListener kind 0) calls them.
 */
public final class SudEngine {
    public static final String LOG_TAG = "SudEngine";

    /** The SDK's game player. */
    public static final class Player {
        public boolean released;

        public void release() {
            released = true;
        }
    }

    public Player sudPlayer = new Player();
    public String playUrl;
    public boolean playing;

    /** Drops the old player and the playing state. */
    public void reset() {
        sudPlayer = new Player();
        playing = false;
    }

    /** Plays the game at URL. */
    public void startPlay(String url) {
        playUrl = url;
        playing = true;
    }
}
