/*
 * Abstract ViewEvent base for channel events, adding no state or behavior.
 */
package app.live.room;

import app.base2.ViewEvent;

public abstract class ChannelEvent extends ViewEvent {

    public ChannelEvent() {
        super();
    }
}
