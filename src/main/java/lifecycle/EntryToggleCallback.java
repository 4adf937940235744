/*
 * Lifecycle observer that is always enabled and reports each start and stop to a two-argument
 * callback, together with the key of the map entry it was built for.
 */
package lifecycle;

import com.live.darling.libs.gartatia.lifecycle.ActiveLifecycle;
import com.live.darling.libs.gartatia.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class EntryToggleCallback implements Lifecycle, ActiveLifecycle {
    public final Map.Entry entry;
    public final Function2 callback;

    public EntryToggleCallback(Map.Entry entry, Function2 callback) {
        this.entry = entry;
        this.callback = callback;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void start() {
        // Start passes false and stop passes true as the second argument, so the flag is true only
        // after a stop.
        callback.invoke(entry.getKey(), Boolean.FALSE);
    }

    @Override
    public final void stop() {
        callback.invoke(entry.getKey(), Boolean.TRUE);
    }
}
