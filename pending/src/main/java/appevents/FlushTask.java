/*
 * Runnable whose taskType selects one of two jobs: type 0 runs a timer-driven flush of app events,
 * and any other value runs a one-time start step. Each branch first asks a check on its target
 * class and does nothing when that check returns true. Any throwable is passed to a handler
 * instead of escaping run.
 */
package appevents;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlushTask implements Runnable {

    public final int taskType;

    public FlushTask(int type) {
        this.taskType = type;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                if (!hi.a_2.b(GetInitInfoResponse.class)) {
                    try {
                        GetInitInfoResponse.pendingFlush = null;
                        String tag = FlushConfig.TAG;
                        // With EXPLICIT_ONLY behavior the timer run only clears the pending flush
                        // and sends nothing.
                        if (FlushConfig.Settings.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            GetInitInfoResponse.flush(FlushReason.TIMER);
                        }
                    } catch (Throwable throwable) {
                        hi.a_2.a(GetInitInfoResponse.class, throwable);
                    }
                }
                return;
            default:
                ai.d_2 instance = ai.d_2.a;
                if (!hi.a_2.b(ai.d_2.class)) {
                    try {
                        AtomicBoolean started = ai.d_2.b;
                        // Runs the start only once.
                        if (!started.get()) {
                            started.set(true);
                            ai.d_2.a.b();
                        }
                    } catch (Throwable throwable) {
                        hi.a_2.a(ai.d_2.class, throwable);
                    }
                }
                return;
        }
    }
}
