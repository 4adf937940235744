/*
 * ModeState subtype with no fields or behavior of its own.
 */
package app.live.room;

public final class ResultEvent extends ModeState {

    public ResultEvent() {
        super();
    }
}
