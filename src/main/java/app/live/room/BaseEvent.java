/*
 * Abstract ViewEvent base for a group of events, adding nothing of its own.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class BaseEvent extends ViewEvent {

    public BaseEvent() {
        super();
    }
}
