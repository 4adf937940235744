package com.live.darling.libs.downloader.db;

import androidx.room.RoomDatabase;

import java.util.HashMap;

/**
 * Base class for the generated DownloadDatabase_Impl, which declares the five download tables.
 */
public abstract class DownloadDatabase extends RoomDatabase {

    // Allocated once at class load; the instance itself is not kept.
    static {
        new HashMap<>();
    }
}
