/*
 * Relays the outcome of an SDK connect call to three caller functions and records how long the
 * attempt took. The start time must come from SystemClock.elapsedRealtime, since the elapsed time
 * is that clock minus it: a start of 1000 and an answer at 1750 track 750 ms. Success is tracked
 * with code 0 and an error with its SDK code. Opening the database is not tracked.
 */
package app.rongcloud;

import android.os.SystemClock;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

import im.ConnectedCallback;
import im.ErrorCodeHandler;
import im.StatusCodeHandler;
import app.logging.AppLogger;
import app.tracking.ImReportTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectCallbackWithTiming extends IRongCoreCallback.ConnectCallback {
    public final Function1<Integer, Unit> $onConnectError;
    public final Function1<String, Unit> $onConnected;
    public final Function1<Integer, Unit> $onDatabaseOpened;
    public final long $startTime;

    public ConnectCallbackWithTiming(ConnectedCallback onConnected, long startTime, ErrorCodeHandler onConnectError, StatusCodeHandler onDatabaseOpened) {
        this.$onConnected = onConnected;
        this.$startTime = startTime;
        this.$onConnectError = onConnectError;
        this.$onDatabaseOpened = onDatabaseOpened;
    }

    @Override
    public final void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus databaseOpenStatus) {
        // A null status is passed on as -1 rather than skipped.
        Integer num = Integer.valueOf(databaseOpenStatus != null ? databaseOpenStatus.getValue() : -1);
        this.$onDatabaseOpened.invoke(num);
    }

    @Override
    public final void onError(IRongCoreEnum.ConnectionErrorCode connectionErrorCode) {
        // A null error code becomes -1, both here and in the tracked report.
        Integer num = Integer.valueOf(connectionErrorCode != null ? connectionErrorCode.getValue() : -1);
        this.$onConnectError.invoke(num);
        AppLogger.instance.info("RongCloudIM", "connect error " + connectionErrorCode);
        // Tracking runs after the caller's handler, so an exception thrown from that handler skips
        // both the log and the report.
        ImReportTracker.trackConnect(SystemClock.elapsedRealtime() - this.$startTime, connectionErrorCode != null ? connectionErrorCode.getValue() : -1);
    }

    @Override
    public final void onSuccess(String str) {
        this.$onConnected.invoke(str);
        AppLogger.instance.info("RongCloudIM", "connect onSuccess " + str);
        ImReportTracker.trackConnect(SystemClock.elapsedRealtime() - this.$startTime, 0);
    }
}
