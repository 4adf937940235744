/*
 * Reports a load outcome: success carries no data, failure carries a message and a boxed error
 * code that can be null.
 */
package game.sud.callback;

public interface SudLoadCallback {

    void onSuccess();

    void onFailure(String message, Integer errorCode);

}
