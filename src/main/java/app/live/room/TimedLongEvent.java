/*
 * TimedEvent built with marker 0 that carries one long value.
 */
package app.live.room;

public final class TimedLongEvent extends TimedEvent {

    public final long value;

    public TimedLongEvent(long value) {
        super(0);
        this.value = value;
    }
}
