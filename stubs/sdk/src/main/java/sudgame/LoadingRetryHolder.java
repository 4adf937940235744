package sudgame;

import android.view.View;

/**
 * Stands in for the Sud mini-game SDK's loading view (not served): the retry view shown when a
 * game fails to load, and the source whose engine replays the game.
 */
public final class LoadingRetryHolder {
    /** The SDK's game source: the engine it plays with. */
    public static final class Source {
        public final SudEngine engine = new SudEngine();
    }

    public final Source source = new Source();
    public View retryView;
}
