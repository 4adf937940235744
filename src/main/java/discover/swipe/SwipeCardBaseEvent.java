/*
 * Empty abstract ViewEvent subclass that swipe-card event types can extend.
 */
package discover.swipe;

import app.base2.ViewEvent;

public abstract class SwipeCardBaseEvent extends ViewEvent {

}
