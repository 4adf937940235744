/*
 * Creates a new StatEventBuilder for each requested event name; nothing is cached or shared
 * between calls.
 */
package app.runtime;

import app.stat.StatEventBuilder;

import app.symbols.EventTracker;

public final class LoggerFactory implements EventTracker {
    @Override
    public final StatEventBuilder createEvent(String name) {
        return new StatEventBuilder(name);
    }
}
