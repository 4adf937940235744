/*
 * Times how long screens stay visible. recordPageStart stores the resume time under the activity's
 * screen name, and reportPageExist computes the whole seconds since then and sends a page_exist
 * event with the type and duration. Activities that are not a ScreenNameProvider are ignored by
 * both.
 */
package app.startup;

import android.os.SystemClock;

import app.base2.ScreenNameProvider;
import app.logging.AppLogger;
import app.misc2.EventTracker;

import java.util.HashMap;

public final class PageTimer {
    /**
     * Keyed by screen name, so activities that share a name share one entry; each new resume
     * overwrites it, and reporting leaves it in place.
     */
    public static final HashMap<Object, Long> pageStartTimes = new HashMap<>();

    public static void recordPageStart(Object activity) {
        if (activity instanceof ScreenNameProvider) {
            String pageName = ((ScreenNameProvider) activity).getScreenName();
            pageStartTimes.put(pageName, Long.valueOf(SystemClock.elapsedRealtime()));
        }
    }

    public static void reportPageExist(Object activity) {
        if (activity instanceof ScreenNameProvider) {
            String pageName = ((ScreenNameProvider) activity).getScreenName();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            HashMap<Object, Long> hashMap = pageStartTimes;
            Number l = hashMap.get(pageName);
            // A missing start time gives a duration of zero, which is dropped below.
            if (l == null) {
                l = Long.valueOf(elapsedRealtime);
            }
            // Whole seconds, rounded down: 2999 ms gives 2, and any stay under one second gives 0
            // and is not reported.
            long longValue = (elapsedRealtime - l.longValue()) / 1000;
            if (kotlin.text.StringsKt.isBlank(pageName) || longValue <= 0) {
                return;
            }
            String valueOf = String.valueOf(longValue);
            EventTracker tracker = androidx.compose.ui.layout.j0_2.g(AppLogger.instance, "StatisticUtil", "action:page_exist,type:" + pageName + ",duration:" + valueOf, "page_exist");
            tracker.put("type", pageName);
            tracker.put("duration", valueOf);
            tracker.priority = 0;
            tracker.send();
        }
    }
}
