package app.symbols;

import app.stat.StatEventBuilder;

/** The service that creates stat events (app.runtime.LoggerFactory answers it). */
public interface EventTracker {
    StatEventBuilder createEvent(String name);
}
