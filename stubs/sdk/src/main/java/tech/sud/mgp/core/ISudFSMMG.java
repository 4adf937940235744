// Stand-in for the Sud game SDK's tech.sud.mgp.core.ISudFSMMG (the SDK is not served): the app's receiver of game states; of them only the load's progress arrives here.
package tech.sud.mgp.core;

public interface ISudFSMMG {
    /** The game's loading: stage 1 started, 2 loading, 3 finished; retCode 0 when going well; progress 0-100. */
    void onGameLoadingProgress(int stage, int retCode, int progress);
}
