/*
 * Handles a pause at the given timestamp using shared state in e_2. It makes sure a k_2 exists in
 * e_2.g and stores the pause time in its b field. When the counter e_2.f is zero or below, it
 * schedules a d_2 on e_2.c. It logs a time-spent event when settings allow, and finally calls a()
 * on the shared k_2.
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import ci.o_2;

import com.facebook.internal.FetchedAppSettingsManager;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import appevents.l_2;

import app.analytics2.d_2;
import app.analytics2.e_2;
import app.analytics2.k_2;

public final class TimeSpentTask implements Runnable {
    public final long timestamp;
    public final String activityName;

    public TimeSpentTask(long timestamp, String activityName) {
        this.timestamp = timestamp;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        long currentTime = this.timestamp;
        String activityName = this.activityName;
        if (e_2.g == null) {
            e_2.g = new k_2(currentTime, null);
        }

        k_2 timeSpentWhenOnForegroundInSecond = e_2.g;
        if (timeSpentWhenOnForegroundInSecond != null) {
            timeSpentWhenOnForegroundInSecond.b = currentTime;
        }

        if (e_2.f.get() <= 0) {
            d_2 runnable = new d_2(currentTime, activityName);
            // Scheduling happens under the e_2.e lock, and the returned future replaces e_2.d. The
            // delay is the settings value in seconds, or 60 when settings are absent.
            synchronized (e_2.e) {
                ScheduledExecutorService executor = e_2.c;
                o_2 appSettings = FetchedAppSettingsManager.b(nh.h_2.b());
                e_2.d = executor.schedule(runnable, appSettings == null ? 60 : appSettings.b, TimeUnit.SECONDS);
            }
        }

        long lastBackgroundTime = e_2.j;
        // An e_2.j of zero or less gives zero seconds, which suppresses the event. Otherwise
        // milliseconds are truncated to whole seconds: a gap of 2500 ms gives 2, and a gap of 999
        // ms gives 0 and no event.
        long timeSpentSeconds = lastBackgroundTime > 0L ? (currentTime - lastBackgroundTime) / 1000 : 0L;
        Context context = nh.h_2.a();
        o_2 settings = FetchedAppSettingsManager.f(nh.h_2.b(), false);
        if (settings != null && settings.e && timeSpentSeconds > 0L) {
            l_2 logger = new l_2(context, null);
            Bundle parameters = new Bundle(1);
            parameters.putCharSequence("fb_aa_time_spent_view_name", activityName);
            double timeSpent = timeSpentSeconds;
            // Exceptions from logger.e go to hi.a_2.a, so they cannot skip the a() call below.
            if (nh.u_2.b() && !hi.a_2.b(logger)) {
                try {
                    logger.e("fb_aa_time_spent_on_view", timeSpent, parameters, false, e_2.b());
                } catch (Throwable error) {
                    hi.a_2.a(logger, error);
                }
            }
        }

        k_2 timeSpentWhenOnForegroundInSecond2 = e_2.g;
        if (timeSpentWhenOnForegroundInSecond2 != null) {
            timeSpentWhenOnForegroundInSecond2.a();
        }

    }
}
