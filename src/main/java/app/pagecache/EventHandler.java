/*
 * Callback that receives one event of the queue's event type.
 */
package app.pagecache;

public interface EventHandler<E extends EventBase> {
    void handle(E event);
}
