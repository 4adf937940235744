/*
 * Callback with one no-argument method for reporting dismissal.
 */
package game.sud.callback;

public interface SudDismissListener {

    void onDismiss();

}
