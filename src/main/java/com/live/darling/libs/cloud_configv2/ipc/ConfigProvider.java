/*
 * Lets another process ask this app to apply cached cloud configuration: an insert whose path
 * contains fetch_update reads the config_rsp bytes from CloudConfig and hands them, with the ready
 * ConfigManager, to a ConfigUpdateTask on ThreadHolder's executor. The other operations do nothing
 * and return null or 0.
 */
package com.live.darling.libs.cloud_configv2.ipc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.global.InitConfigManager;

import kotlin.text.StringsKt;

import app.config3.ConfigManager;
import app.config3.ConfigUpdateTask;

import app.cloudconfig.CloudConfig;

import app.concurrent.ThreadHolder;

/**
 * A minimal ContentProvider used as an IPC trigger to fetch configuration updates.
 */
public final class ConfigProvider extends ContentProvider {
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
        return 0;
    }

    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        String path = uri.getPath();
        // Ignores null or blank paths, paths without fetch_update (case-sensitive), and null
        // ContentValues; the values are only checked for null.
        if ((path == null || StringsKt.isBlank(path)) || !StringsKt.contains(path, "fetch_update", false) || contentValues == null) {
            return null;
        }
        byte[] bytes = CloudConfig.INSTANCE.getBytes("config_rsp", null);
        if (bytes != null) {
            ConfigManager configManager = InitConfigManager.configManager;
            if (configManager == null) {
                configManager = null;
            }
            // Without a ready manager the request is dropped; insert returns null either way.
            if (configManager != null && configManager.ready) {
                ConfigUpdateTask task = new ConfigUpdateTask(bytes, configManager, false);
                try {
                    // Execution errors are printed, not thrown.
                    ThreadHolder.executor.execute(task);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
