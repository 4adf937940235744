package app.statistics;

import android.content.ContentValues;
import android.net.Uri;
import app.runtime.AppRuntime;
import com.live.darling.libs.statistics.ipc.StatisticsProvider;

/** Runnable that inserts values through the statistics provider. */
public final class StatisticsInsertTask implements Runnable {
    public final StatisticsProvider provider;
    public final Uri insertUri;
    public final ContentValues values;

    public StatisticsInsertTask(
            StatisticsProvider statisticsProvider,
            Uri requestUri,
            ContentValues allValues
    ) {
        provider = statisticsProvider;
        insertUri = requestUri;
        values = allValues;
    }

    @Override
    public final void run() {
        // Blocks the calling thread until initCondition opens, with no timeout, so run this off
        // the main thread.
        AppRuntime.initCondition.block();
        int mode = StatisticsProvider.mode;
        StatisticsProvider.handleLogInsert(insertUri, values);
    }
}
