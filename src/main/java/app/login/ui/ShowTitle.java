/*
 * UiEvent carrying one title String, fixed in the constructor.
 */
package app.login.ui;

public final class ShowTitle extends UiEvent {
    public final String title;

    public ShowTitle(String title) {
        this.title = title;
    }
}
