package com.live.darling.libs.statistics.db;


import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import l7.DatabaseConfiguration;
import l7.InvalidationTracker;
import l7.RoomOpenHelper;
import local.cache.CacheDao;
import local.cache.CacheDaoImpl;
import n7.TableInfo;
import p7.SupportSQLiteOpenHelper;

public final class StatisticsDataBase_Impl extends StatisticsDataBase {
    public static final int version = 0;
    /**
     * Volatile so the unlocked read in statisticsDao() sees a fully built instance.
     */
    public volatile CacheDaoImpl _statisticsDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "LocalCache");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void a(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                // time_index is the primary key, so each time_index holds one row. data_json is
                // the only nullable column.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LocalCache` (`time_index` INTEGER NOT NULL, `data_json` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`time_index`))");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed to RoomOpenHelper below. Change
                // both together or the schema check fails.
                frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94854c5bf7abebf8a40ba785fb3ed99a')");
            }

            @Override
            public final void b(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `LocalCache`");
                int unusedVersion = StatisticsDataBase_Impl.version;
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                List callbacks = statisticsDataBase_Impl.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        statisticsDataBase_Impl.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                int unusedVersion = StatisticsDataBase_Impl.version;
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                List callbacks = statisticsDataBase_Impl.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        statisticsDataBase_Impl.g.get(i).a();
                    }
                }
            }

            @Override
            public final void d(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                StatisticsDataBase_Impl statisticsDataBase_Impl = StatisticsDataBase_Impl.this;
                int unusedVersion = StatisticsDataBase_Impl.version;
                // The database is stored before l() and the callbacks run, so they can read it.
                statisticsDataBase_Impl.a = frameworkDatabase;
                StatisticsDataBase_Impl.this.l(frameworkDatabase);
                if (StatisticsDataBase_Impl.this.g != null) {
                    int size = StatisticsDataBase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        StatisticsDataBase_Impl.this.g.get(i).b();
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(frameworkDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult g(androidx.sqlite.db.SupportSQLiteDatabase frameworkDatabase) {
                // The expected columns must match the CREATE TABLE statement above. Any drift
                // makes validation return false with both schemas in the message.
                HashMap hashMap = new HashMap(3);
                hashMap.put("time_index", new TableInfo.Column(1, 1, "time_index", "INTEGER", null, true));
                hashMap.put("data_json", new TableInfo.Column(0, 1, "data_json", "TEXT", null, false));
                hashMap.put("priority", new TableInfo.Column(0, 1, "priority", "INTEGER", null, true));
                TableInfo tableInfo = new TableInfo("LocalCache", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(frameworkDatabase, "LocalCache");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(null, true);
                }
                return new RoomOpenHelper.ValidationResult("LocalCache(com.live.darling.libs.statistics.db.LocalCache).\n Expected:\n" + tableInfo + "\n Found:\n" + read, false);
            }
        }, "94854c5bf7abebf8a40ba785fb3ed99a", "a5e13e11c3253c02281a3fd0e6504ebe");
        SupportSQLiteOpenHelper.Configuration openHelperConfig = new SupportSQLiteOpenHelper.Configuration(databaseConfig.a, databaseConfig.b, openHelper);
        return databaseConfig.c.J1(openHelperConfig);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CacheDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final CacheDao statisticsDao() {
        CacheDaoImpl cacheDaoImpl;
        // Double-checked locking. Only the first callers synchronize, and at most one CacheDaoImpl
        // is ever created.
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
