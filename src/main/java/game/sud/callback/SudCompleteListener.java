/*
 * Callback with one no-argument method for reporting completion.
 */
package game.sud.callback;

public interface SudCompleteListener {

    void onComplete();

}
