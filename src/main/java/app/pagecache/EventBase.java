/*
 * Base of queued events: an integer event type and an offer policy, both fixed at construction.
 */
package app.pagecache;

import com.live.darling.libs.event.publish.EventOfferPolicy_ClassType;

import com.live.darling.libs.event.publish.EventOfferPolicy_ClassType;

public abstract class EventBase {

    public final int eventType;

    public final EventOfferPolicy_ClassType offerPolicy;

    public EventBase(int eventType,
            EventOfferPolicy_ClassType offerPolicy) {
        this.eventType = eventType;
        this.offerPolicy = offerPolicy;
    }
}
