/*
 * Keeps one event accumulator per access token in a map, and every method holds the instance lock.
 * Persisted events are replayed into accumulators that are created on demand, and the event count
 * sums all accumulators.
 */
package appevents;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppEventCollection {

    public final HashMap<AccessToken, FakeCallEvent> accumulators = new HashMap<>();

    public final synchronized FakeCallEvent getAccumulator(AccessToken token) {
        return this.accumulators.get(token);
    }

    public final synchronized FakeCallEvent getOrCreateAccumulator(AccessToken token) {
        FakeCallEvent accumulator = this.accumulators.get(token);
        // A new accumulator is built only when the identifiers lookup returns non-null; otherwise
        // nothing is stored and null goes back to the caller.
        if (accumulator == null) {
            Context context = nh.h_2.a();
            ci.a_2 shared = ci.a_2.f;
            ci.a_2 identifiers = ci.a_2.a_3.a(context);
            if (identifiers != null) {
                accumulator = new FakeCallEvent(identifiers, AppEventsLogger.a_2.a(context));
            }
        }

        if (accumulator == null) {
            return null;
        }
        // An accumulator that was already present is put again, which leaves the map unchanged.
        this.accumulators.put(token, accumulator);
        return accumulator;
    }

    public final synchronized void addPersistedEvents(PersistedEvents persistedEvents) {
        for (Map.Entry<AccessToken, List<ConfigValue>> entry : persistedEvents.getEntries()) {
            FakeCallEvent accumulator = this.getOrCreateAccumulator(entry.getKey());
            // Events for a token that gets no accumulator are skipped, not kept for later.
            if (accumulator != null) {
                for (ConfigValue event : entry.getValue()) {
                    accumulator.addEvent(event);
                }
            }
        }
    }

    public final synchronized Set<AccessToken> getAccumulatorKeys() {
        // Returns the HashMap's live key view, not a copy, so later map changes show through it.
        return this.accumulators.keySet();
    }

    public final synchronized int getEventCount() {
        int count = 0;
        for (FakeCallEvent accumulator : this.accumulators.values()) {
            count += accumulator.getAccumulatedEventCount();
        }
        return count;
    }
}
