/*
 * Receives game notifications: ready, message, start, end, pause, resume, loading progress and
 * state change.
 */
package game.sud.callback;

import com.dalrarel.live.game.sud.cb.SudGameState;

public interface SudGameListener {

    void onGameReady();

    void onGameMessage(String message);

    void onGameStart();

    void onGameEnd();

    void onGameLoadingProgress(int packageId, int offset, int size);

    void onGamePause();

    void onGameResume();

    void onGameStateChanged(SudGameState state);
}
