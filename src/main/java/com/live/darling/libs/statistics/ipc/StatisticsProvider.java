/*
 * Exposes a content provider whose only working operation is insert, used to pass analytics logs
 * in from callers. insert runs handleLogInsert at once when the log manager is initialized, or
 * otherwise posts a StatisticsInsertTask to the StatLog handler; the URI path then selects adding
 * a log record, flushing pending analytics, or only logging a repair request. Query, update,
 * delete and getType return null or 0.
 */
package com.live.darling.libs.statistics.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.stat.AnalyticsMessages;
import app.runtime.AppRuntime;
import logupload.LogManager;
import app.statistics.StatisticsInsertTask;
import android.app.Application;
import statlog.StatLog;
import kotlin.Lazy;

public final class StatisticsProvider extends ContentProvider {
    public static final int version = 0;

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    public static void handleLogInsert(Uri uri, ContentValues contentValues) {
        String path = uri.getPath();
        // Path checks run in order and are case-sensitive, so a path containing both addlog and
        // flush is treated only as addlog; an addlog request with null values does nothing.
        if (path == null || kotlin.text.StringsKt.isBlank(path)) {
            return;
        }
        if (kotlin.text.StringsKt.contains(path, "addlog", false)) {
            if (contentValues != null) {
                StatLog.log("--IPC--insert-get-add-log");
                boolean isMainProcess = AppRuntime.getContext().getPackageName().equals(Application.getProcessName());
                HashMap map = new HashMap();
                if (Build.VERSION.SDK_INT <= 28) {
                    // Reads the backing map of ContentValues directly where the hidden field is reachable
                    try {
                        Field declaredField = ContentValues.class.getDeclaredField("mValues");
                        declaredField.setAccessible(true);
                        Object obj = declaredField.get(contentValues);
                        if (obj != null) {
                            if (obj instanceof HashMap) {
                                map = (HashMap) obj;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                // An empty map, whether from a newer SDK, failed reflection or empty values, is
                // filled by copying each key's value as a string.
                if (map.isEmpty()) {
                    for (String str : contentValues.keySet()) {
                        map.put(str, contentValues.getAsString(str));
                    }
                }
                // The priority entry is taken out of the payload and parsed as an int, defaulting
                // to 0; for example KEY_LOG_PRIORITY "2" gives setData(2, remaining map).
                Object priorityValue = map.remove("KEY_LOG_PRIORITY");
                Lazy lazyInstance = AnalyticsMessages.lazyInstance;
                AnalyticsMessages.Holder.getInstance().setData(priorityValue != null ? Integer.parseInt((String) priorityValue) : 0, map);
                return;
            }
        } else if (kotlin.text.StringsKt.contains(path, "repair", false)) {
            StatLog.log("--IPC--insert-get-repair-log-param");
            return;
        } else if (kotlin.text.StringsKt.contains(path, "flush", false)) {
            StatLog.log("--IPC--insert-get-flush");
            Lazy lazyInstance = AnalyticsMessages.lazyInstance;
            AnalyticsMessages.Holder.getInstance().flush(0L, false);
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // When the log manager is not ready, the same work is deferred to the StatLog handler; the
        // result is null either way.
        if (LogManager.getInitialized()) {
            handleLogInsert(uri, contentValues);
        } else {
            StatLog.handler.post(new StatisticsInsertTask(this, uri, contentValues));
        }
        return null;
    }
}
