/*
 * ReadyState singleton exposed as INSTANCE, carrying no data.
 */
package app.live.room;

public final class ExitEvent extends ReadyState {

    public static final ExitEvent INSTANCE;

    static {
        INSTANCE = new ExitEvent();
    }

    public ExitEvent() {
        super();
    }
}
