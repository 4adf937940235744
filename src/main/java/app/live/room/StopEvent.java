/*
 * ReadyState singleton exposed as INSTANCE, carrying no data.
 */
package app.live.room;

public final class StopEvent extends ReadyState {

    public static final StopEvent INSTANCE;

    static {
        INSTANCE = new StopEvent();
    }

    public StopEvent() {
        super();
    }
}
