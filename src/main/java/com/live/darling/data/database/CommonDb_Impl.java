/*
 * Concrete Room database behind CommonDb. createOpenHelper wires a RoomOpenHelper delegate into
 * the configured SQLite factory, and that delegate creates, drops, validates and opens two tables,
 * table_users and table_local_music. On open it stores the connection, sets up the invalidation
 * tracker and runs the registered callbacks in list order. onValidateSchema compares each live
 * table with an expected column description and stops at the first mismatch. The two DAO getters
 * create their instance lazily under the shared instance monitor, and clearAllTables empties both
 * tables in one transaction.
 */
package com.live.darling.data.database;

import androidx.room.RoomDatabase;

import app.data.local.MusicDaoImpl;
import app.data.local.MusicDao;
import dao.UserDao;
import app.data.local.UserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

public final class CommonDb_Impl extends CommonDb {
    /**
     * Created lazily by getLocalMusicDao; volatile so the unlocked null check there sees a fully
     * published instance.
     */
    public volatile MusicDaoImpl localMusicDao;
    /**
     * Created lazily by getUserDao under the same monitor and volatile rule as localMusicDao.
     */
    public volatile UserDaoImpl userDao;

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version of this database.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags must match the expectations checked in onValidateSchema;
                // any difference makes it report failure.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_users` (`uid` INTEGER NOT NULL, `nick_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `gender` TEXT NOT NULL, `show_uid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                // id is AUTOINCREMENT, so SQLite does not reuse the ids of deleted rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `table_local_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `display_name` TEXT NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `mine_type` TEXT NOT NULL)");
                // Room's bookkeeping table; it holds the identity hash that RoomOpenHelper checks
                // when the database is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must stay identical to the first hash passed to RoomOpenHelper below; change both
                // together with the schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2826c26fea9178d142d7512cf6ab3682')");
            }

            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Drops only the two app tables; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `table_users`");
                _db.execSQL("DROP TABLE IF EXISTS `table_local_music`");
                CommonDb_Impl this_ = CommonDb_Impl.this;
                // Callbacks are notified after both tables are gone, so onDestructiveMigration
                // sees the emptied schema.
                List list = this_.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        this_.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                CommonDb_Impl this_ = CommonDb_Impl.this;
                List list = this_.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Runs each callback in list order; a null list means there is nothing to
                        // run.
                        this_.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Assigns mDatabase before the tracker and the callbacks run, so they all see the open connection
                // already set.
                CommonDb_Impl.this.mDatabase = _db;
                CommonDb_Impl.this.internalInitInvalidationTracker(_db);
                List list = CommonDb_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CommonDb_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Clears any Room FTS sync triggers before a migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Each Column gives name, declared type, NOT NULL flag, primary-key position (0 =
                // not in the key, 1 = first key column), default value and a source marker; for
                // example uid is position 1 and nick_name is 0.
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsUsers = new HashMap<>(5);
                _columnsUsers.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsUsers.put("nick_name", new androidx.room.util.TableInfo.Column("nick_name", "TEXT", true, 0, null, 1));
                _columnsUsers.put("avatar", new androidx.room.util.TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                _columnsUsers.put("gender", new androidx.room.util.TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                _columnsUsers.put("show_uid", new androidx.room.util.TableInfo.Column("show_uid", "TEXT", true, 0, null, 1));
                // Both sets are empty: the expected table has no foreign keys and no indices.
                HashSet _foreignKeysUsers = new HashSet<>(0);
                HashSet _indicesUsers = new HashSet<>(0);
                androidx.room.util.TableInfo _infoUsers = new androidx.room.util.TableInfo("table_users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                // Reads the live columns, keys and indices of table_users from the open database.
                androidx.room.util.TableInfo _existingUsers = androidx.room.util.TableInfo.read(_db, "table_users");
                // Any difference, for example nick_name becoming nullable, ends validation at once
                // with an expected-versus-found message, and table_local_music is then not
                // checked.
                if (!_infoUsers.equals(_existingUsers)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_users(com.live.darling.data.database.entity.UserEntity).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers);
                }
                // Same check for the music table; id at primary-key position 1 matches the
                // AUTOINCREMENT key in createAllTables.
                HashMap<String, androidx.room.util.TableInfo.Column> _columnsLocalMusic = new HashMap<>(8);
                _columnsLocalMusic.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLocalMusic.put("display_name", new androidx.room.util.TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
                _columnsLocalMusic.put("uri", new androidx.room.util.TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                _columnsLocalMusic.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsLocalMusic.put("size", new androidx.room.util.TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                _columnsLocalMusic.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsLocalMusic.put("create_time", new androidx.room.util.TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                _columnsLocalMusic.put("mine_type", new androidx.room.util.TableInfo.Column("mine_type", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysLocalMusic = new HashSet<>(0);
                HashSet _indicesLocalMusic = new HashSet<>(0);
                androidx.room.util.TableInfo _infoLocalMusic = new androidx.room.util.TableInfo("table_local_music", _columnsLocalMusic, _foreignKeysLocalMusic, _indicesLocalMusic);
                androidx.room.util.TableInfo _existingLocalMusic = androidx.room.util.TableInfo.read(_db, "table_local_music");
                // A mismatch here fails validation even though table_users already passed.
                if (!_infoLocalMusic.equals(_existingLocalMusic)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_local_music(com.live.darling.data.database.entity.LocalMusicEntity).\n Expected:\n" + _infoLocalMusic + "\n Found:\n" + _existingLocalMusic);
                }
                // Reached only when both tables match exactly.
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2826c26fea9178d142d7512cf6ab3682", "45f145585c377e52f8d65e426094783b");
        // Builds the SQLite configuration from Room's context and database name, with the
        // RoomOpenHelper as the callback, so the delegate above runs on create, open and
        // migration.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // Returns whatever open helper the factory in the Room configuration creates.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps stay empty; the tracker watches only the two
        // listed tables.
        HashMap<String, String> tableNames = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, tableNames, viewTables, "table_users", "table_local_music");
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so an empty mutable set is returned.
        HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs are registered with empty lists, meaning neither needs a type converter.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(MusicDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations: an empty fixed-size list.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread unless the builder allowed main-thread
        // queries.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables end up empty or, if a
            // statement throws, neither is changed.
            beginTransaction();
            _db.execSQL("DELETE FROM `table_users`");
            _db.execSQL("DELETE FROM `table_local_music`");
            setTransactionSuccessful();
        } finally {
            // Always ends the transaction; if setTransactionSuccessful was not reached, the
            // deletes are rolled back.
            endTransaction();
        }
    }

    @Override // com.live.darling.data.database.CommonDb
    public final UserDao getUserDao() {
        UserDao _result;
        // Fast path without locking once the DAO exists.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check still
            // create only one UserDaoImpl.
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            _result = this.userDao;
        }
        return _result;
    }

    @Override // com.live.darling.data.database.CommonDb
    public final MusicDao getLocalMusicDao() {
        MusicDao _result;
        if (this.localMusicDao != null) {
            return this.localMusicDao;
        }
        synchronized (this) {
            // Same double check as getUserDao, so only one MusicDaoImpl is created.
            if (this.localMusicDao == null) {
                this.localMusicDao = new MusicDaoImpl(this);
            }
            _result = this.localMusicDao;
        }
        return _result;
    }
}
