/*
 * View event base with a nested payload-free Default event available as a shared instance.
 */
package app.room.action;

import app.base2.ViewEvent;

public abstract class SimpleEvent extends ViewEvent {
    public static final class Default extends SimpleEvent {
        public static final Default instance = new Default();
    }
}
