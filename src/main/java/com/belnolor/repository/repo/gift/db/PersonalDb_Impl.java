/*
 * Builds and checks the SQLite schema behind PersonalDb: three tables for gifts, tabs and
 * user-gift relations, plus Room's master table that holds the schema hash. createOpenHelper wires
 * a RoomOpenHelper delegate whose callbacks create, drop, open and validate these tables, and
 * passes the resulting configuration to the factory taken from the DatabaseConfiguration. onOpen
 * stores the opened database in mDatabase and starts the invalidation tracker, which watches the
 * same three table names listed in createInvalidationTracker. getPersonalDao lazily creates and
 * caches the DAO, and clearAllTables empties all three tables in one transaction. Table names,
 * columns and the index must agree across createAllTables, onValidateSchema, dropAllTables,
 * clearAllTables and createInvalidationTracker.
 */
package com.belnolor.repository.repo.gift.db;


import app.gift.dao.GiftDao;
import app.gift.dao.GiftDao2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PersonalDb_Impl extends PersonalDb {
  /**
   * Volatile so that a thread which sees a non-null value in the unlocked check of getPersonalDao
   * also sees a fully constructed GiftDao2; being public, it can also be assigned from outside,
   * and getPersonalDao returns whatever non-null value it holds.
   */
  public volatile GiftDao2 giftDao;

  @Override
  public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version that Room compares with the version stored in
    // the file to decide whether migrations must run before the database is used.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless; columns marked NOT NULL must be given on
        // every insert, while autoId is assigned by SQLite, and AUTOINCREMENT keeps it from
        // reusing ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_gift` (`gift_id` INTEGER NOT NULL, `gift_version` INTEGER NOT NULL, `gift_type` INTEGER NOT NULL, `gift_tags` TEXT NOT NULL, `gift_batch_type` INTEGER NOT NULL, `gift_level` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gift_tab_name` TEXT, `gift_page_scene` INTEGER NOT NULL, `gift_space` INTEGER, `gift_quantity` INTEGER NOT NULL, `gift_name_name` TEXT, `gift_name_names` TEXT, `gift_price_type` INTEGER, `gift_price_price` INTEGER, `gift_assets_icon` TEXT, `gift_assets_svg` TEXT, `gift_assets_video` TEXT, `gift_assets_size` TEXT, `gift_assets_fly_svga` TEXT, `gift_banner_width` INTEGER, `gift_banner_height` INTEGER, `gift_banner_image` TEXT, `gift_banner_link` TEXT, `gift_banner_sponsors` TEXT, `gift_banner_i18n` TEXT, `gift_banner_dot_id` TEXT, `gift_limit_deadline` INTEGER, `gift_limit_type` INTEGER, `gift_limit_level` INTEGER, `gift_limit_tag` TEXT, `gift_limit_belong_uid` INTEGER, `gift_duration_duration` TEXT, `gift_duration_seconds` INTEGER, `gift_jump_type` INTEGER, `gift_jump_link` TEXT)");
        // SQLite treats NULLs as distinct in a unique index, so two rows with gift_id 5, page
        // scene 1 and a NULL gift_tab_name do not conflict, while the same four non-null values
        // twice do.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_gift_gift_id_gift_tab_name_gift_page_scene_gift_space` ON `table_gift` (`gift_id`, `gift_tab_name`, `gift_page_scene`, `gift_space`)");
        // No index is created here, so rows with the same tab_name and scene may repeat; only
        // autoId is unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_tabs` (`tab_name` TEXT NOT NULL, `tab_names` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tab_page_scene` INTEGER NOT NULL, `tab_belong_uid` INTEGER NOT NULL)");
        // Like table_tabs, this table has no unique index, so the same gift can be linked to the
        // same user more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_gifts_relation` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gift_belong_uid` INTEGER NOT NULL, `gift_id` INTEGER NOT NULL, `gift_scene` INTEGER NOT NULL, `gift_tab_name` TEXT, `gift_space` INTEGER)");
        // The master table keeps a single row under a fixed id, so the INSERT OR REPLACE below
        // overwrites the stored hash instead of adding rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay identical to the first hash passed to the RoomOpenHelper constructor below.
        // The two are written and checked as a pair.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '431b4818e621ec1701482a5ff785c56c')");
      }

      @Override
      public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The tables carry no foreign keys, so the drop order does not matter; callbacks are told
        // only after all three are gone.
        db.execSQL("DROP TABLE IF EXISTS `table_gift`");
        db.execSQL("DROP TABLE IF EXISTS `table_tabs`");
        db.execSQL("DROP TABLE IF EXISTS `table_gifts_relation`");
        // mCallbacks is null when none were registered; the loop caches the size and walks by
        // index.
        if (PersonalDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PersonalDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PersonalDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Runs after createAllTables when the file is new, so registered callbacks can already
        // insert into the new tables.
        if (PersonalDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PersonalDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PersonalDb_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and the callbacks run, so code they reach through
        // PersonalDb finds the open database.
        PersonalDb_Impl.this.mDatabase = db;
        // Sets up the tracking the InvalidationTracker needs before any callback can write, so
        // those writes reach observers.
        PersonalDb_Impl.this.internalInitInvalidationTracker(db);
        if (PersonalDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PersonalDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PersonalDb_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before migration steps run; the schema here
        // defines no FTS tables.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing has to be restored after a migration, so this stays empty.
      @Override
      public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Builds the expected schema of table_gift; each Column gives name, SQL type, not-null
        // flag, primary-key position (0 for none, 1 for autoId), no default, and a created-from
        // flag. For example, gift_tab_name is false here because its column above has no NOT NULL,
        // and the capacity 36 equals the number of columns put below.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTableGift = new HashMap<String, androidx.room.util.TableInfo.Column>(36);
        _columnsTableGift.put("gift_id", new androidx.room.util.TableInfo.Column("gift_id", "INTEGER", true, 0, null, 1));
        _columnsTableGift.put("gift_version", new androidx.room.util.TableInfo.Column("gift_version", "INTEGER", true, 0, null, 1));
        _columnsTableGift.put("gift_type", new androidx.room.util.TableInfo.Column("gift_type", "INTEGER", true, 0, null, 1));
        _columnsTableGift.put("gift_tags", new androidx.room.util.TableInfo.Column("gift_tags", "TEXT", true, 0, null, 1));
        _columnsTableGift.put("gift_batch_type", new androidx.room.util.TableInfo.Column("gift_batch_type", "INTEGER", true, 0, null, 1));
        _columnsTableGift.put("gift_level", new androidx.room.util.TableInfo.Column("gift_level", "INTEGER", true, 0, null, 1));
        _columnsTableGift.put("autoId", new androidx.room.util.TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
        _columnsTableGift.put("gift_tab_name", new androidx.room.util.TableInfo.Column("gift_tab_name", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_page_scene", new androidx.room.util.TableInfo.Column("gift_page_scene", "INTEGER", true, 0, null, 1));
        _columnsTableGift.put("gift_space", new androidx.room.util.TableInfo.Column("gift_space", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_quantity", new androidx.room.util.TableInfo.Column("gift_quantity", "INTEGER", true, 0, null, 1));
        _columnsTableGift.put("gift_name_name", new androidx.room.util.TableInfo.Column("gift_name_name", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_name_names", new androidx.room.util.TableInfo.Column("gift_name_names", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_price_type", new androidx.room.util.TableInfo.Column("gift_price_type", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_price_price", new androidx.room.util.TableInfo.Column("gift_price_price", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_assets_icon", new androidx.room.util.TableInfo.Column("gift_assets_icon", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_assets_svg", new androidx.room.util.TableInfo.Column("gift_assets_svg", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_assets_video", new androidx.room.util.TableInfo.Column("gift_assets_video", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_assets_size", new androidx.room.util.TableInfo.Column("gift_assets_size", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_assets_fly_svga", new androidx.room.util.TableInfo.Column("gift_assets_fly_svga", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_banner_width", new androidx.room.util.TableInfo.Column("gift_banner_width", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_banner_height", new androidx.room.util.TableInfo.Column("gift_banner_height", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_banner_image", new androidx.room.util.TableInfo.Column("gift_banner_image", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_banner_link", new androidx.room.util.TableInfo.Column("gift_banner_link", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_banner_sponsors", new androidx.room.util.TableInfo.Column("gift_banner_sponsors", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_banner_i18n", new androidx.room.util.TableInfo.Column("gift_banner_i18n", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_banner_dot_id", new androidx.room.util.TableInfo.Column("gift_banner_dot_id", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_limit_deadline", new androidx.room.util.TableInfo.Column("gift_limit_deadline", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_limit_type", new androidx.room.util.TableInfo.Column("gift_limit_type", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_limit_level", new androidx.room.util.TableInfo.Column("gift_limit_level", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_limit_tag", new androidx.room.util.TableInfo.Column("gift_limit_tag", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_limit_belong_uid", new androidx.room.util.TableInfo.Column("gift_limit_belong_uid", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_duration_duration", new androidx.room.util.TableInfo.Column("gift_duration_duration", "TEXT", false, 0, null, 1));
        _columnsTableGift.put("gift_duration_seconds", new androidx.room.util.TableInfo.Column("gift_duration_seconds", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_jump_type", new androidx.room.util.TableInfo.Column("gift_jump_type", "INTEGER", false, 0, null, 1));
        _columnsTableGift.put("gift_jump_link", new androidx.room.util.TableInfo.Column("gift_jump_link", "TEXT", false, 0, null, 1));
        // An empty set means no foreign keys are expected; any found in the file would make the
        // comparison below fail.
        final HashSet _foreignKeysTableGift = new HashSet(0);
        // Must describe the unique index exactly as created above: same name, uniqueness, column
        // order and ascending sort.
        final HashSet<TableInfo.Index> _indicesTableGift = new HashSet<TableInfo.Index>(1);
        _indicesTableGift.add(new TableInfo.Index("index_table_gift_gift_id_gift_tab_name_gift_page_scene_gift_space", true, Arrays.asList("gift_id","gift_tab_name","gift_page_scene","gift_space"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final TableInfo _infoTableGift = new TableInfo("table_gift", _columnsTableGift, _foreignKeysTableGift, _indicesTableGift);
        // Reads the columns, foreign keys and indices that table_gift actually has in the opened
        // file.
        final TableInfo _existingTableGift = TableInfo.read(db, "table_gift");
        // The first table that differs ends validation, so later tables are not checked; a failed
        // result makes the open fail with the message below.
        if (!_infoTableGift.equals(_existingTableGift)) {
          // The message names the mapped entity class and prints the expected and found schema
          // side by side for diagnosis.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_gift(com.belnolor.repository.repo.gift.db.entity.gift.GiftInfo).\n"
                  + " Expected:\n" + _infoTableGift + "\n"
                  + " Found:\n" + _existingTableGift);
        }
        // Same check for table_tabs: five columns, no foreign keys and no indices.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTableTabs = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsTableTabs.put("tab_name", new androidx.room.util.TableInfo.Column("tab_name", "TEXT", true, 0, null, 1));
        _columnsTableTabs.put("tab_names", new androidx.room.util.TableInfo.Column("tab_names", "TEXT", true, 0, null, 1));
        _columnsTableTabs.put("autoId", new androidx.room.util.TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
        _columnsTableTabs.put("tab_page_scene", new androidx.room.util.TableInfo.Column("tab_page_scene", "INTEGER", true, 0, null, 1));
        _columnsTableTabs.put("tab_belong_uid", new androidx.room.util.TableInfo.Column("tab_belong_uid", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTableTabs = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTableTabs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTabs = new TableInfo("table_tabs", _columnsTableTabs, _foreignKeysTableTabs, _indicesTableTabs);
        final TableInfo _existingTableTabs = TableInfo.read(db, "table_tabs");
        if (!_infoTableTabs.equals(_existingTableTabs)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_tabs(com.belnolor.repository.repo.gift.db.entity.gift.ZalnoZo).\n"
                  + " Expected:\n" + _infoTableTabs + "\n"
                  + " Found:\n" + _existingTableTabs);
        }
        // Same check for table_gifts_relation: six columns, of which gift_tab_name and gift_space
        // may be null.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTableGiftsRelation = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsTableGiftsRelation.put("autoId", new androidx.room.util.TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
        _columnsTableGiftsRelation.put("gift_belong_uid", new androidx.room.util.TableInfo.Column("gift_belong_uid", "INTEGER", true, 0, null, 1));
        _columnsTableGiftsRelation.put("gift_id", new androidx.room.util.TableInfo.Column("gift_id", "INTEGER", true, 0, null, 1));
        _columnsTableGiftsRelation.put("gift_scene", new androidx.room.util.TableInfo.Column("gift_scene", "INTEGER", true, 0, null, 1));
        _columnsTableGiftsRelation.put("gift_tab_name", new androidx.room.util.TableInfo.Column("gift_tab_name", "TEXT", false, 0, null, 1));
        _columnsTableGiftsRelation.put("gift_space", new androidx.room.util.TableInfo.Column("gift_space", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysTableGiftsRelation = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTableGiftsRelation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableGiftsRelation = new TableInfo("table_gifts_relation", _columnsTableGiftsRelation, _foreignKeysTableGiftsRelation, _indicesTableGiftsRelation);
        final TableInfo _existingTableGiftsRelation = TableInfo.read(db, "table_gifts_relation");
        if (!_infoTableGiftsRelation.equals(_existingTableGiftsRelation)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_gifts_relation(com.belnolor.repository.repo.gift.db.entity.gift.UserGiftRelation).\n"
                  + " Expected:\n" + _infoTableGiftsRelation + "\n"
                  + " Found:\n" + _existingTableGiftsRelation);
        }
        // Reached only when all three tables matched, so the open can proceed.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "431b4818e621ec1701482a5ff785c56c", "7f00fb0da02a5e1834fc7e082fbc78cb");
    // The helper config combines config.a, config.b and the RoomOpenHelper helper built above. The result of
    // config.c.J1 is returned unchanged.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory from the configuration builds the real helper; the RoomOpenHelper passed as
    // callback runs the delegate's steps when the database is opened.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps stay empty; observers are notified only
    // for the three table names passed here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_gift","table_tabs","table_gifts_relation");
  }

  @Override
  public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so version changes rely on migrations supplied elsewhere.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto-migrations that could need specs.
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks this map against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    // GiftDao is listed with an empty list, so it requires no type converters.
    _dependencies.put(GiftDao.class, Collections.<Class<?>>emptyList());
    return _dependencies;
  }

  @Override
  public final GiftDao getPersonalDao() {
    // Fast path without the lock once the DAO exists.
    if (giftDao != null) {
      return giftDao;
    } else {
      synchronized(this) {
        // The second check under the lock keeps this method from creating more than one
        // GiftDao2 when threads race past the first check.
        if(giftDao == null) {
          // GiftDao2 receives this database and is returned as a GiftDao.
          giftDao = new GiftDao2(this);
        }
        return giftDao;
      }
    }
  }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries.
        assertNotMainThread();
        // Obtaining the writable database opens the file first if needed, running create, migrate
        // or validate steps.
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Starting the transaction inside the try means endTransaction in finally always runs.
            beginTransaction();
            // DELETE without WHERE removes all rows, but SQLite keeps the AUTOINCREMENT counter,
            // so if autoId last reached 40, the next insert gets 41, not 1.
            _db.execSQL("DELETE FROM `table_gift`");
            _db.execSQL("DELETE FROM `table_tabs`");
            _db.execSQL("DELETE FROM `table_gifts_relation`");
            // If any DELETE throws, this line is skipped and endTransaction rolls back, so no
            // table is left cleared while the others still hold rows.
            setTransactionSuccessful();
        } finally {
            // Commits only when the transaction was marked successful; otherwise all three deletes
            // are undone.
            endTransaction();
        }
    }
}
