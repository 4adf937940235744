package androidx.compose.ui.layout;

import app.logging.AppLogger;
import app.misc2.EventTracker;

/** App helper under a scrambled name (see docs/names.md). */
public final class j0_2 {
    /** Logs a stat line and returns a new event of the given name for the caller to fill and send. */
    public static EventTracker g(AppLogger logger, String tag, String msg, String event) {
        logger.log(tag, msg);
        return new EventTracker(event);
    }
}
