/*
 * Runnable that waits on the log configuration's ready signal and then hands its stored URI and
 * values to the statistics provider's insert handler. Constructing it does nothing; all work
 * happens in run.
 */
package app.statistics;

import android.content.ContentValues;
import android.net.Uri;
import logupload.LogManager;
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
        // Runs first, so the insert happens only after block returns; a thread running this task
        // stays held until then.
        LogManager.getConfigReady().block();
        int mode = StatisticsProvider.version;
        StatisticsProvider.handleLogInsert(insertUri, values);
    }
}
