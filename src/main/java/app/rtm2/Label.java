/*
 * Immutable holder for one text string given at construction.
 */
package app.rtm2;

public final class Label {
    public final String text;

    public Label(String text) {
        this.text = text;
    }
}
