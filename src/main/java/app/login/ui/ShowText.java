/*
 * UiEvent carrying one text String, fixed in the constructor.
 */
package app.login.ui;

public final class ShowText extends UiEvent {
    public final String text;

    public ShowText(String text) {
        this.text = text;
    }
}
