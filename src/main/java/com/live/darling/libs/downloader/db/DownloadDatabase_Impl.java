/*
 * Builds the Room open helper for a SQLite store of five download-related tables, and supplies
 * Room with the invalidation tracker, migration lists and type converters it asks for.
 * createOpenHelper wraps a RoomOpenHelper delegate: createAllTables and dropAllTables set up or
 * tear down the schema, onValidateSchema compares each expected table layout with what
 * TableInfo.read finds on disk, and onOpen stores the database and starts invalidation tracking
 * before callbacks run. The table names in createInvalidationTracker and the DELETE statements in
 * clearAllTables repeat the five names from the CREATE statements, so all three places change
 * together. clearAllTables must run off the main thread and empties every table inside one
 * transaction.
 */
package com.live.darling.libs.downloader.db;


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

import converters.BooleanConverter;
import converters.ByteArrayConverter;
import converters.DateConverter;
import converters.LongConverter;
import converters.StringConverter;

/**
 * Supplies the concrete schema, open helper, tracker and converter details behind the abstract
 * DownloadDatabase.
 */
public final class DownloadDatabase_Impl extends DownloadDatabase {

  /**
   * Wraps the delegate below in a RoomOpenHelper, then hands that as the callback to the SQLite
   * helper factory taken from the configuration; the factory's helper is returned unchanged.
   */
  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash passed after this callback is the same string that createAllTables() writes into
    // room_master_table. Any change to a CREATE TABLE statement or to the expected layout in onValidateSchema()
    // must change both copies together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(4) {
      // Creates all tables and records the schema identity hash.
      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The composite key (task_key, file_path, pos_in_file) allows one row per span start
        // within a file, so two spans of one task in the same file at the same pos_in_file
        // collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbCacheDlSpan` (`task_key` TEXT NOT NULL, `file_path` TEXT NOT NULL, `pos_in_file` INTEGER NOT NULL, `pos_in_task` INTEGER NOT NULL, `span_length` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`task_key`, `file_path`, `pos_in_file`))");
        // Because ext_url is part of the key, one task_key and position can hold several rows as
        // long as their ext_url values differ; being NOT NULL, ext_url must always be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbTaskThread` (`task_key` TEXT NOT NULL, `position` INTEGER NOT NULL, `length` INTEGER NOT NULL, `ready_len` INTEGER NOT NULL, `time` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `ext_url` TEXT NOT NULL, `ext_filename` TEXT NOT NULL, PRIMARY KEY(`task_key`, `position`, `ext_url`))");
        // One row per task_key; ext is the only column here that may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbMetadataInfo` (`task_key` TEXT NOT NULL, `redirect_url` TEXT NOT NULL, `content_length` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `ext` TEXT, PRIMARY KEY(`task_key`))");
        // error_reason, ext_info_data, download_source and referrer are the only nullable columns;
        // changing nullability here requires the same change to the matching Column entry in
        // onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbDownloadInfo` (`task_key` TEXT NOT NULL, `url` TEXT NOT NULL, `file_dir` TEXT NOT NULL, `file_name` TEXT NOT NULL, `thread_count` INTEGER NOT NULL, `part_support` INTEGER NOT NULL, `state` TEXT NOT NULL, `content_length` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `error_code` INTEGER NOT NULL, `error_reason` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `download_duration` INTEGER NOT NULL, `request_range_align` INTEGER NOT NULL, `request_range_length` INTEGER NOT NULL, `ext_info_data` TEXT, `download_source` TEXT, `referrer` TEXT, PRIMARY KEY(`task_key`))");
        // One resume blob per task_key, and resume_data may not be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DbBtResumeData` (`task_key` TEXT NOT NULL, `resume_data` BLOB NOT NULL, PRIMARY KEY(`task_key`))");
        // A single-table store for the identity hash, checked against the hash passed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dbacdefe3ba169fa64c33244bde92bd6')");
      }

      // Drops all tables.
      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; createAllTables() overwrites its single row instead.
        _db.execSQL("DROP TABLE IF EXISTS `DbCacheDlSpan`");
        // No table declares foreign keys (every foreign-key set in onValidateSchema is empty), so
        // the order of these drops does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `DbTaskThread`");
        _db.execSQL("DROP TABLE IF EXISTS `DbMetadataInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `DbDownloadInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `DbBtResumeData`");
      }

      // Notifies the registered callbacks that the database was created.
      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The callback list may be null; each entry's onCreate() runs in list order.
        if (DownloadDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so the loop bound stays fixed while the
          // callbacks run.
          for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DownloadDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database, sets up invalidation tracking and notifies the callbacks.
      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Stored before tracker setup and before callbacks, so both see this database through the
        // field.
        DownloadDatabase_Impl.this.mDatabase = _db;
        // Starts change tracking on the five tables named in createInvalidationTracker.
        DownloadDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run only after mDatabase already holds _db.
        if (DownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DownloadDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed after a migration.
      @Override
      public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      // Runs before migration steps; it only asks Room's DBUtil to drop FTS sync triggers, and
      // none of the tables created here is an FTS table.
      @Override
      public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected schema with the one found in the database.
      @Override
      public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each entry gives the column's place in the primary key (1-based, 0 for non-key columns),
        // its name, its type and whether it is NOT NULL. For example, file_path gets 2 because it
        // is the second key column in createAllTables(). These entries must mirror the CREATE TABLE statement
        // exactly.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDbCacheDlSpan = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // The null default matches the absence of any DEFAULT clause in the CREATE TABLE
        // statements.
        _columnsDbCacheDlSpan.put("task_key", new androidx.room.util.TableInfo.Column("task_key", "TEXT", true, 1, null, 1));
        _columnsDbCacheDlSpan.put("file_path", new androidx.room.util.TableInfo.Column("file_path", "TEXT", true, 2, null, 1));
        _columnsDbCacheDlSpan.put("pos_in_file", new androidx.room.util.TableInfo.Column("pos_in_file", "INTEGER", true, 3, null, 1));
        _columnsDbCacheDlSpan.put("pos_in_task", new androidx.room.util.TableInfo.Column("pos_in_task", "INTEGER", true, 0, null, 1));
        _columnsDbCacheDlSpan.put("span_length", new androidx.room.util.TableInfo.Column("span_length", "INTEGER", true, 0, null, 1));
        _columnsDbCacheDlSpan.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices; if
        // the on-disk table had any, equals() would fail.
        final HashSet _foreignKeysDbCacheDlSpan = new HashSet(0);
        final HashSet _indicesDbCacheDlSpan = new HashSet(0);
        final androidx.room.util.TableInfo _infoDbCacheDlSpan = new androidx.room.util.TableInfo("DbCacheDlSpan", _columnsDbCacheDlSpan, _foreignKeysDbCacheDlSpan, _indicesDbCacheDlSpan);
        // Reads the layout actually present in the opened database for comparison.
        final androidx.room.util.TableInfo _existingDbCacheDlSpan = androidx.room.util.TableInfo.read(_db, "DbCacheDlSpan");
        // The first mismatching table ends validation at once, so later tables are not compared;
        // the message prints the expected and found layouts side by side.
        if (! _infoDbCacheDlSpan.equals(_existingDbCacheDlSpan)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "DbCacheDlSpan(com.live.darling.libs.downloader.db.DbCacheDlSpan).\n"
                  + " Expected:\n" + _infoDbCacheDlSpan + "\n"
                  + " Found:\n" + _existingDbCacheDlSpan);
        }
        // Capacity 8 matches the eight columns of DbTaskThread.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDbTaskThread = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsDbTaskThread.put("task_key", new androidx.room.util.TableInfo.Column("task_key", "TEXT", true, 1, null, 1));
        _columnsDbTaskThread.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", true, 2, null, 1));
        _columnsDbTaskThread.put("length", new androidx.room.util.TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsDbTaskThread.put("ready_len", new androidx.room.util.TableInfo.Column("ready_len", "INTEGER", true, 0, null, 1));
        _columnsDbTaskThread.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsDbTaskThread.put("retry_count", new androidx.room.util.TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
        // ext_url gets key position 3 although it is the last column declared, because PRIMARY KEY
        // lists it third after task_key and position.
        _columnsDbTaskThread.put("ext_url", new androidx.room.util.TableInfo.Column("ext_url", "TEXT", true, 3, null, 1));
        _columnsDbTaskThread.put("ext_filename", new androidx.room.util.TableInfo.Column("ext_filename", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDbTaskThread = new HashSet(0);
        final HashSet _indicesDbTaskThread = new HashSet(0);
        final androidx.room.util.TableInfo _infoDbTaskThread = new androidx.room.util.TableInfo("DbTaskThread", _columnsDbTaskThread, _foreignKeysDbTaskThread, _indicesDbTaskThread);
        final androidx.room.util.TableInfo _existingDbTaskThread = androidx.room.util.TableInfo.read(_db, "DbTaskThread");
        if (! _infoDbTaskThread.equals(_existingDbTaskThread)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "DbTaskThread(com.live.darling.libs.downloader.db.DbTaskThread).\n"
                  + " Expected:\n" + _infoDbTaskThread + "\n"
                  + " Found:\n" + _existingDbTaskThread);
        }
        // task_key is the only key column here, so it alone gets position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDbMetadataInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsDbMetadataInfo.put("task_key", new androidx.room.util.TableInfo.Column("task_key", "TEXT", true, 1, null, 1));
        _columnsDbMetadataInfo.put("redirect_url", new androidx.room.util.TableInfo.Column("redirect_url", "TEXT", true, 0, null, 1));
        _columnsDbMetadataInfo.put("content_length", new androidx.room.util.TableInfo.Column("content_length", "INTEGER", true, 0, null, 1));
        _columnsDbMetadataInfo.put("content_type", new androidx.room.util.TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
        // false here matches the missing NOT NULL on ext in createAllTables().
        _columnsDbMetadataInfo.put("ext", new androidx.room.util.TableInfo.Column("ext", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbMetadataInfo = new HashSet(0);
        final HashSet _indicesDbMetadataInfo = new HashSet(0);
        final androidx.room.util.TableInfo _infoDbMetadataInfo = new androidx.room.util.TableInfo("DbMetadataInfo", _columnsDbMetadataInfo, _foreignKeysDbMetadataInfo, _indicesDbMetadataInfo);
        final androidx.room.util.TableInfo _existingDbMetadataInfo = androidx.room.util.TableInfo.read(_db, "DbMetadataInfo");
        if (! _infoDbMetadataInfo.equals(_existingDbMetadataInfo)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "DbMetadataInfo(com.live.darling.libs.downloader.db.DbMetadataInfo).\n"
                  + " Expected:\n" + _infoDbMetadataInfo + "\n"
                  + " Found:\n" + _existingDbMetadataInfo);
        }
        // Twenty entries, one per column of DbDownloadInfo, with task_key the sole key column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDbDownloadInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(20);
        _columnsDbDownloadInfo.put("task_key", new androidx.room.util.TableInfo.Column("task_key", "TEXT", true, 1, null, 1));
        _columnsDbDownloadInfo.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDbDownloadInfo.put("file_dir", new androidx.room.util.TableInfo.Column("file_dir", "TEXT", true, 0, null, 1));
        _columnsDbDownloadInfo.put("file_name", new androidx.room.util.TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsDbDownloadInfo.put("thread_count", new androidx.room.util.TableInfo.Column("thread_count", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("part_support", new androidx.room.util.TableInfo.Column("part_support", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("state", new androidx.room.util.TableInfo.Column("state", "TEXT", true, 0, null, 1));
        _columnsDbDownloadInfo.put("content_length", new androidx.room.util.TableInfo.Column("content_length", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("content_type", new androidx.room.util.TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
        _columnsDbDownloadInfo.put("error_code", new androidx.room.util.TableInfo.Column("error_code", "INTEGER", true, 0, null, 1));
        // false marks this column as nullable, matching the missing NOT NULL on error_reason; the
        // same holds for the last three entries.
        _columnsDbDownloadInfo.put("error_reason", new androidx.room.util.TableInfo.Column("error_reason", "TEXT", false, 0, null, 1));
        _columnsDbDownloadInfo.put("create_time", new androidx.room.util.TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("update_time", new androidx.room.util.TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("retry_count", new androidx.room.util.TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("download_duration", new androidx.room.util.TableInfo.Column("download_duration", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("request_range_align", new androidx.room.util.TableInfo.Column("request_range_align", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("request_range_length", new androidx.room.util.TableInfo.Column("request_range_length", "INTEGER", true, 0, null, 1));
        _columnsDbDownloadInfo.put("ext_info_data", new androidx.room.util.TableInfo.Column("ext_info_data", "TEXT", false, 0, null, 1));
        _columnsDbDownloadInfo.put("download_source", new androidx.room.util.TableInfo.Column("download_source", "TEXT", false, 0, null, 1));
        _columnsDbDownloadInfo.put("referrer", new androidx.room.util.TableInfo.Column("referrer", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysDbDownloadInfo = new HashSet(0);
        final HashSet _indicesDbDownloadInfo = new HashSet(0);
        final androidx.room.util.TableInfo _infoDbDownloadInfo = new androidx.room.util.TableInfo("DbDownloadInfo", _columnsDbDownloadInfo, _foreignKeysDbDownloadInfo, _indicesDbDownloadInfo);
        final androidx.room.util.TableInfo _existingDbDownloadInfo = androidx.room.util.TableInfo.read(_db, "DbDownloadInfo");
        if (! _infoDbDownloadInfo.equals(_existingDbDownloadInfo)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "DbDownloadInfo(com.live.darling.libs.downloader.db.DbDownloadInfo).\n"
                  + " Expected:\n" + _infoDbDownloadInfo + "\n"
                  + " Found:\n" + _existingDbDownloadInfo);
        }
        // Two entries: the key and the blob column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDbBtResumeData = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsDbBtResumeData.put("task_key", new androidx.room.util.TableInfo.Column("task_key", "TEXT", true, 1, null, 1));
        // The BLOB type must match the declared column type exactly for equals() to succeed.
        _columnsDbBtResumeData.put("resume_data", new androidx.room.util.TableInfo.Column("resume_data", "BLOB", true, 0, null, 1));
        final HashSet _foreignKeysDbBtResumeData = new HashSet(0);
        final HashSet _indicesDbBtResumeData = new HashSet(0);
        final androidx.room.util.TableInfo _infoDbBtResumeData = new androidx.room.util.TableInfo("DbBtResumeData", _columnsDbBtResumeData, _foreignKeysDbBtResumeData, _indicesDbBtResumeData);
        final androidx.room.util.TableInfo _existingDbBtResumeData = androidx.room.util.TableInfo.read(_db, "DbBtResumeData");
        if (! _infoDbBtResumeData.equals(_existingDbBtResumeData)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "DbBtResumeData(com.live.darling.libs.downloader.db.DbBtResumeData).\n"
                  + " Expected:\n" + _infoDbBtResumeData + "\n"
                  + " Found:\n" + _existingDbBtResumeData);
        }
        // Reached only when all five tables matched their expected layouts.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dbacdefe3ba169fa64c33244bde92bd6", "c428b98944bbc7940e29f1d11a71e79a");
    // Only the context and name from Room's configuration are copied; the callback is the
    // RoomOpenHelper built above, which drives create, open, migrate and validate.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the concrete SQLite helper is chosen outside
    // this class.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views to map to base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Same five table names as created in createAllTables(); a table added there must also be listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DbCacheDlSpan","DbTaskThread","DbMetadataInfo","DbDownloadInfo","DbBtResumeData");
  }

  /**
   * There are no automatic migrations.
   */
  @Override
  public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a fixed-size empty list.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  /**
   * No auto-migration spec classes are required, so the set stays empty.
   */
  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Registers five converter classes, each mapped to an empty list.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StringConverter.class, Collections.emptyList());
    _typeConvertersMap.put(LongConverter.class, Collections.emptyList());
    _typeConvertersMap.put(BooleanConverter.class, Collections.emptyList());
    _typeConvertersMap.put(ByteArrayConverter.class, Collections.emptyList());
    _typeConvertersMap.put(DateConverter.class, Collections.emptyList());
    return _typeConvertersMap;
  }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread; the check happens before the database is opened.
        assertNotMainThread();
        // Getting the writable database may open it first, which can run createAllTables or onOpen
        // above.
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // One transaction around all five DELETEs, so the tables are emptied together or not
            // at all.
            beginTransaction();
            _db.execSQL("DELETE FROM `DbCacheDlSpan`");
            _db.execSQL("DELETE FROM `DbTaskThread`");
            _db.execSQL("DELETE FROM `DbMetadataInfo`");
            _db.execSQL("DELETE FROM `DbDownloadInfo`");
            _db.execSQL("DELETE FROM `DbBtResumeData`");
            // Without this mark, endTransaction rolls back every DELETE above.
            setTransactionSuccessful();
        } finally {
            // In finally so the transaction is closed even when a DELETE throws.
            endTransaction();
        }
    }
}
