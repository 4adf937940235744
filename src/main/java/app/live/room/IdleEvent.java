/*
 * TimedEvent singleton built with marker 0 that carries no data.
 */
package app.live.room;

public final class IdleEvent extends TimedEvent {

    public static final IdleEvent INSTANCE;

    static {
        INSTANCE = new IdleEvent();
    }

    public IdleEvent() {
        super(0);
    }
}
