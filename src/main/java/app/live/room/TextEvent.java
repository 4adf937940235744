/*
 * ErrorState subtype that carries one text string.
 */
package app.live.room;

public final class TextEvent extends ErrorState {

    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
