/*
 * Abstract ViewEvent base whose constructor takes an int marker argument.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class TimedEvent extends ViewEvent {
    public TimedEvent(int marker) {
        super();
    }
}
