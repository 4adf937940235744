/*
 * UiEvent carrying one message String, set once at construction.
 */
package app.login.ui;

public final class ShowMessage extends UiEvent {
    public final String message;

    public ShowMessage(String message) {
        this.message = message;
    }
}
