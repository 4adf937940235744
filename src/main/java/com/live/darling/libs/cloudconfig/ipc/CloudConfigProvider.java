/*
 * Lets another process trigger a refresh of cloud configuration: an insert or delete on a path
 * containing fetch_update launches a coroutine in the app scope on the IO dispatcher that waits
 * for the ConfigManager to be ready and refreshes it. Both first make sure the config holder is
 * initialized, and both return at once without waiting for the refresh.
 */
package com.live.darling.libs.cloudconfig.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import startup.CloudConfigInitializer;

import app.global.InitConfigManager;

import kotlin.text.StringsKt;

import app.startup.AppInitializer;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A minimal ContentProvider used as an IPC trigger to fetch configuration updates.
 */
public final class CloudConfigProvider extends ContentProvider {
    public boolean onCreate() {
        return true;
    }

    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    public String getType(Uri uri) {
        return null;
    }

    public int delete(Uri uri, String str, String[] strArr) {
        // The flag is set before the read, so later calls to either operation skip this block.
        if (!CloudConfigInitializer.initialized) {
            CloudConfigInitializer.initialized = true;
            // Reading the holder forces its static initialization.
            Object holder = InitConfigManager.configManager;
        }
        String path = uri.getPath();
        int pathEmpty = 0;
        if (path == null || path.length() == 0) {
            pathEmpty = 1;
        }
        // Matching is a case-sensitive substring test, so a path like /a/fetch_update/b also
        // triggers; other non-empty paths do nothing. The launch returns at once, so 0 is reported
        // before the refresh runs.
        if (pathEmpty == 0 && StringsKt.contains(path, "fetch_update", false)) {
            CoroutineScope scope = AppInitializer.appScope;
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            kotlinx.coroutines.BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloudConfigProvider$delete$1(null));
        }
        return 0;
    }

    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        if (!CloudConfigInitializer.initialized) {
            CloudConfigInitializer.initialized = true;
            // Reading the holder forces its static initialization.
            Object holder = InitConfigManager.configManager;
        }
        // Unlike ConfigProvider, a blank but non-empty path is not rejected here, though it cannot
        // contain fetch_update anyway; ContentValues are ignored.
        String path = uri.getPath();
        int pathEmpty = 0;
        if (path == null || path.length() == 0) {
            pathEmpty = 1;
        }
        if (pathEmpty == 0 && StringsKt.contains(path, "fetch_update", false)) {
            CoroutineScope scope = AppInitializer.appScope;
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            kotlinx.coroutines.BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new CloudConfigProvider$insert$1(null));
        }
        return null;
    }
}
