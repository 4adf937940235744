/*
 * Implements a Room database with one table, LocalCache, keyed by time_index and holding a JSON
 * text column and an integer priority. createOpenHelper wires a delegate that creates, drops,
 * validates and opens the schema at version 2, and passes each lifecycle step on to the registered
 * callbacks. statisticsDao lazily builds a single CacheDaoImpl bound to this database, and
 * clearAllTables empties LocalCache inside a transaction.
 */
package com.live.darling.libs.statistics.db;


import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import local.cache.CacheDao;
import local.cache.CacheDaoImpl;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class StatisticsDataBase_Impl extends StatisticsDataBase {
    public static final int version = 0;
    /**
     * Written once under the lock in statisticsDao; volatile lets the unlocked fast-path read see
     * a fully published instance.
     */
    public volatile CacheDaoImpl _statisticsDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only LocalCache is watched for invalidation, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "LocalCache");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // The 2 passed to the delegate is the schema version; the two strings after it are the
        // identity hash and its legacy counterpart, which Room compares with the stored row.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LocalCache` (`time_index` INTEGER NOT NULL, `data_json` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`time_index`))");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is handed to RoomOpenHelper, so a later open
                // of this file sees a matching schema.
                frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94854c5bf7abebf8a40ba785fb3ed99a')");
            }

            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `LocalCache`");
                int unusedVersion = StatisticsDataBase_Impl.version;
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                // After the table is dropped, each registered callback is told a destructive
                // migration happened; a null list skips this.
                List callbacks = statisticsDataBase_Impl.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        statisticsDataBase_Impl.mCallbacks.get(i).onDestructiveMigration(frameworkDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                int unusedVersion = StatisticsDataBase_Impl.version;
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                List callbacks = statisticsDataBase_Impl.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        statisticsDataBase_Impl.mCallbacks.get(i).onCreate(frameworkDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                int unusedVersion = StatisticsDataBase_Impl.version;
                // mDatabase is set before the invalidation tracker is initialized and before
                // callbacks run, so both see the open database.
                statisticsDataBase_Impl.mDatabase = frameworkDatabase;
                StatisticsDataBase_Impl.this.internalInitInvalidationTracker(frameworkDatabase);
                if (StatisticsDataBase_Impl.this.mCallbacks != null) {
                    int size = StatisticsDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        StatisticsDataBase_Impl.this.mCallbacks.get(i).onOpen(frameworkDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
            }

            @Override
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                // Removes full-text sync triggers before migrating; the LocalCache schema declares
                // none.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(frameworkDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                HashMap hashMap = new HashMap(3);
                // Expected columns: time_index is the sole primary key (position 1) and not null,
                // data_json may be null, priority is not null, and none has a default.
                hashMap.put("time_index", new TableInfo.Column("time_index", "INTEGER", true, 1, null, 1));
                hashMap.put("data_json", new TableInfo.Column("data_json", "TEXT", false, 0, null, 1));
                hashMap.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("LocalCache", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(frameworkDatabase, "LocalCache");
                // A mismatch with the table read from disk fails validation and reports both the
                // expected and the found schema.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "LocalCache(com.live.darling.libs.statistics.db.LocalCache).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "94854c5bf7abebf8a40ba785fb3ed99a", "a5e13e11c3253c02281a3fd0e6504ebe");
        // The framework helper is built from the configured context and file name, with the
        // RoomOpenHelper as its callback.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(databaseConfig.context).name(databaseConfig.name).callback(openHelper).build();
        return databaseConfig.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // CacheDao needs no type converters.
        hashMap.put(CacheDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Must run off the main thread; the DELETE is committed only if setTransactionSuccessful
        // is reached, and endTransaction runs in finally even when the DELETE throws.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `LocalCache`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final CacheDao statisticsDao() {
        CacheDaoImpl cacheDaoImpl;
        // Double-checked locking: the unlocked check serves later calls, and the locked recheck
        // keeps two racing threads from each creating a DAO.
        if (this._statisticsDao != null) {
            return this._statisticsDao;
        }
        synchronized (this) {
            if (this._statisticsDao == null) {
                this._statisticsDao = new CacheDaoImpl(this);
            }
            cacheDaoImpl = this._statisticsDao;
        }
        return cacheDaoImpl;
    }
}
