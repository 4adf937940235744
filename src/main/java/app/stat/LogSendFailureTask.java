/*
 * Runs after a log upload fails: it logs the failure and releases the send permit held by the
 * callback. If a network is available, it then calls AnalyticsMessages flush with the configured
 * flushIntervalMillis.
 */
package app.stat;

import app.device.NetworkUtils;
import app.runtime.AppRuntime;

import statlog.StatLog;

public final class LogSendFailureTask implements Runnable {
    public final LogSendCallback callback;

    public LogSendFailureTask(LogSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        StatLog.log("--StatManager-- send log to server \ud83d\ude23fail");
        this.callback.getSendPermit().release();
        if (NetworkUtils.isNetworkAvailable(AppRuntime.getContext())) {
            AnalyticsMessages.Holder.getInstance().flush(AppRuntime.getConfig().flushIntervalMillis, false);
        }
        StatLog.log("report failure");
    }
}
