/*
 * Records an activity resume at the given timestamp against the shared k_2 held in e_2.g. With no
 * k_2, it creates one and calls l_2.b. When the gap since the stored b time exceeds the settings
 * threshold, it passes the old k_2 to l_2.d, calls l_2.b and replaces the k_2. A shorter gap of
 * more than one second only increments its d counter. The resume time is then stored in b and a()
 * is called.
 */
package app.analytics2;

import android.content.Context;

import ci.o_2;

import com.facebook.internal.FetchedAppSettingsManager;

import app.analytics2.e_2;
import app.analytics2.k_2;
import app.analytics2.l_2;

public final class SessionLogTask implements Runnable {
    public final long timestamp;
    public final String activityName;
    public final Context context;

    public SessionLogTask(Context context, String activityName, long timestamp) {
        this.timestamp = timestamp;
        this.activityName = activityName;
        this.context = context;
    }

    @Override
    public final void run() {
        long currentTime = this.timestamp;
        String activityName = this.activityName;
        Context context = this.context;
        long lastResumeTime = 0L;
        k_2 currentSession = e_2.g;
        Long lastResumeTime2 = currentSession == null ? null : currentSession.b;
        if (e_2.g == null) {
            e_2.g = new k_2(currentTime, null);
            l_2.b(activityName, e_2.i, context);
        } else if (lastResumeTime2 != null) {
            lastResumeTime = lastResumeTime2.longValue();
            long sessionInterruptionThreshold = currentTime - lastResumeTime;
            o_2 appSettings = FetchedAppSettingsManager.b(nh.h_2.b());
            // The settings value is treated as seconds, 60 when settings are absent, and scaled to
            // milliseconds. With 60, a gap of 61000 ms starts a new k_2, while a gap of 30000 ms
            // only increments d.
            if (sessionInterruptionThreshold > (appSettings == null ? 60 : appSettings.b) * 1000) {
                l_2.d(activityName, e_2.g, e_2.i);
                l_2.b(activityName, e_2.i, context);
                e_2.g = new k_2(currentTime, null);
            } else if (sessionInterruptionThreshold > 1000L) {
                k_2 sessionInfo = e_2.g;
                if (sessionInfo != null) {
                    sessionInfo.d += 1L;
                }
            }
        }

        k_2 resumeSessionInfo = e_2.g;
        if (resumeSessionInfo != null) {
            resumeSessionInfo.b = currentTime;
        }

        k_2 resumeSessionInfo2 = e_2.g;
        if (resumeSessionInfo2 != null) {
            resumeSessionInfo2.a();
        }

    }

}
