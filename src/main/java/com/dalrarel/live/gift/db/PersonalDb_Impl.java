/*
 * Implements the Room database for three tables, table_gift, table_tabs and table_gifts_relation,
 * at schema version 1. createOpenHelper wires a RoomOpenHelper delegate whose hooks create, drop
 * and validate those tables and forward lifecycle events to the registered callbacks, then hands
 * it to the configured SQLite open-helper factory. createInvalidationTracker names the same three
 * tables so observers learn of writes, and clearAllTables empties them in one transaction. Table
 * names, column lists, the index and the identity hash must agree across createAllTables,
 * onValidateSchema and the tracker; changing one without the others makes opening or validation
 * fail.
 */
package com.dalrarel.live.gift.db;


import com.belnolor.repository.repo.gift.db.DbConverter;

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

/**
 * The suppression covers the raw List and HashSet uses below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalDb_Impl extends PersonalDb {

    // Both maps are empty because no FTS shadow tables or database views exist, so each tracked
    // name stands only for itself.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only writes to these three names raise invalidations; a table added to the schema but
        // left out here would never notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "table_gift", "table_tabs", "table_gifts_relation");
    }

    // The two strings passed after the delegate are the identity hash and the legacy hash;
    // RoomOpenHelper compares the value stored in room_master_table against them when an existing
    // file is opened.
    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version; raising it without a matching Migration
        // or an allowed destructive fallback makes opening an existing version-1 file fail.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {

            // Runs on a brand-new file, and again right after dropAllTables on the destructive
            // path; IF NOT EXISTS turns each CREATE into a no-op for a table that already exists.
            @Override
            public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // autoId is the only primary key and uses AUTOINCREMENT, so SQLite never hands out
                // an id again even after the row holding the largest one is deleted; an insert
                // that leaves a NOT NULL column such as gift_tags empty is rejected.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_gift` (`gift_id` INTEGER NOT NULL, `gift_version` INTEGER NOT NULL, `gift_type` INTEGER NOT NULL, `gift_tags` TEXT NOT NULL, `gift_batch_type` INTEGER NOT NULL, `gift_level` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gift_tab_name` TEXT, `gift_page_scene` INTEGER NOT NULL, `gift_space` INTEGER, `gift_quantity` INTEGER NOT NULL, `gift_name_name` TEXT, `gift_name_names` TEXT, `gift_price_type` INTEGER, `gift_price_price` INTEGER, `gift_assets_icon` TEXT, `gift_assets_svg` TEXT, `gift_assets_video` TEXT, `gift_assets_size` TEXT, `gift_assets_fly_svga` TEXT, `gift_banner_width` INTEGER, `gift_banner_height` INTEGER, `gift_banner_image` TEXT, `gift_banner_link` TEXT, `gift_banner_sponsors` TEXT, `gift_banner_i18n` TEXT, `gift_banner_dot_id` TEXT, `gift_limit_deadline` INTEGER, `gift_limit_type` INTEGER, `gift_limit_level` INTEGER, `gift_limit_tag` TEXT, `gift_limit_belong_uid` INTEGER, `gift_duration_duration` TEXT, `gift_duration_seconds` INTEGER, `gift_jump_type` INTEGER, `gift_jump_link` TEXT)");
                // SQLite treats NULLs as distinct in a unique index, so two rows with gift_id 5,
                // gift_page_scene 1 and NULL gift_tab_name or gift_space never conflict; only rows
                // with all four values equal and non-null do.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_gift_gift_id_gift_tab_name_gift_page_scene_gift_space` ON `table_gift` (`gift_id`, `gift_tab_name`, `gift_page_scene`, `gift_space`)");
                // No index is declared on table_tabs, so the same tab_name may appear in any
                // number of rows, even with the same scene and uid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_tabs` (`tab_name` TEXT NOT NULL, `tab_names` TEXT NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tab_page_scene` INTEGER NOT NULL, `tab_belong_uid` INTEGER NOT NULL)");
                // No index or foreign key is declared here, so duplicate relation rows are
                // accepted and gift_id is not tied to any table_gift row by the schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_gifts_relation` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gift_belong_uid` INTEGER NOT NULL, `gift_id` INTEGER NOT NULL, `gift_scene` INTEGER NOT NULL, `gift_tab_name` TEXT, `gift_space` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single fixed-id row instead of adding one, so
                // the table always holds exactly one stored hash for later opens to read back.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '431b4818e621ec1701482a5ff785c56c')");
            }

            // Used when a version change has no migration and destructive fallback is allowed: all
            // rows of the three tables are lost, room_master_table is left in place, and each
            // callback then receives onDestructiveMigration.
            @Override
            public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_gift`");
                db.execSQL("DROP TABLE IF EXISTS `table_tabs`");
                db.execSQL("DROP TABLE IF EXISTS `table_gifts_relation`");
                // A null list means no callbacks were configured; otherwise callbacks run in list
                // order.
                List _callbacks = PersonalDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int i = 0, size = _callbacks.size(); i < size; i++) {
                        PersonalDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables on a new file, so every callback sees the three tables
            // already present.
            @Override
            public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                List _callbacks = PersonalDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, size = _callbacks.size(); _i < size; _i++) {
                        PersonalDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is set first, so the later steps run with it already assigned.
                PersonalDb_Impl.this.mDatabase = db;
                // Prepares the invalidation tracker on this same connection before any onOpen
                // callback runs.
                PersonalDb_Impl.this.internalInitInvalidationTracker(db);
                List _callbacks = PersonalDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int i = 0, size = _callbacks.size(); i < size; i++) {
                        PersonalDb_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Removes Room's FTS content-sync triggers before migrations run; none of the three
            // tables here is an FTS table.
            @Override
            public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, in the order table_gift, table_tabs, table_gifts_relation; the
            // first mismatch returns a failed result and the remaining tables are not checked.
            @Override
            public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTableGift = new HashMap<>(36);
                // Column arguments are name, SQLite type, not-null flag, position in the primary
                // key (0 for none), default value and a source marker; they must mirror
                // createAllTables, e.g. gift_id is INTEGER NOT NULL there, hence true and 0.
                _columnsTableGift.put("gift_id", new androidx.room.util.TableInfo.Column("gift_id", "INTEGER", true, 0, null, 1));
                _columnsTableGift.put("gift_version", new androidx.room.util.TableInfo.Column("gift_version", "INTEGER", true, 0, null, 1));
                _columnsTableGift.put("gift_type", new androidx.room.util.TableInfo.Column("gift_type", "INTEGER", true, 0, null, 1));
                _columnsTableGift.put("gift_tags", new androidx.room.util.TableInfo.Column("gift_tags", "TEXT", true, 0, null, 1));
                _columnsTableGift.put("gift_batch_type", new androidx.room.util.TableInfo.Column("gift_batch_type", "INTEGER", true, 0, null, 1));
                _columnsTableGift.put("gift_level", new androidx.room.util.TableInfo.Column("gift_level", "INTEGER", true, 0, null, 1));
                // autoId alone has primary-key position 1, matching its PRIMARY KEY in
                // createAllTables.
                _columnsTableGift.put("autoId", new androidx.room.util.TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
                // Nullable columns pass false for not-null; flipping this without changing the
                // CREATE statement makes the comparison fail on an otherwise unchanged file.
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
                // An empty foreign-key set matches tables created without foreign keys; adding one
                // to the CREATE statement alone would make the check fail.
                final HashSet _foreignKeysTableGift = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesTableGift = new HashSet<>(1);
                // The index must match in name, uniqueness, column order and sort order; ASC is
                // what the file reports, because the CREATE INDEX gives no direction.
                _indicesTableGift.add(new androidx.room.util.TableInfo.Index("index_table_gift_gift_id_gift_tab_name_gift_page_scene_gift_space", true, Arrays.asList("gift_id", "gift_tab_name", "gift_page_scene", "gift_space"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                final androidx.room.util.TableInfo _infoTableGift = new androidx.room.util.TableInfo("table_gift", _columnsTableGift, _foreignKeysTableGift, _indicesTableGift);
                // TableInfo.read inspects the live file, so a missing table yields a description
                // with no columns and fails the comparison.
                final androidx.room.util.TableInfo _existingTableGift = androidx.room.util.TableInfo.read(db, "table_gift");
                if (!_infoTableGift.equals(_existingTableGift)) {
                    // The failure message gives the table and the class named in parentheses, then
                    // the expected and the found descriptions, so a mismatch can be read column by
                    // column.
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_gift(com.dalrarel.live.gift.db.entity.gift.GiftInfo).\n"
                            + " Expected:\n" + _infoTableGift + "\n"
                            + " Found:\n" + _existingTableGift);
                }
                // All five columns are not-null, matching table_tabs in createAllTables; the
                // capacity 5 is the column count.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTableTabs = new HashMap<>(5);
                _columnsTableTabs.put("tab_name", new androidx.room.util.TableInfo.Column("tab_name", "TEXT", true, 0, null, 1));
                _columnsTableTabs.put("tab_names", new androidx.room.util.TableInfo.Column("tab_names", "TEXT", true, 0, null, 1));
                _columnsTableTabs.put("autoId", new androidx.room.util.TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
                _columnsTableTabs.put("tab_page_scene", new androidx.room.util.TableInfo.Column("tab_page_scene", "INTEGER", true, 0, null, 1));
                _columnsTableTabs.put("tab_belong_uid", new androidx.room.util.TableInfo.Column("tab_belong_uid", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysTableTabs = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesTableTabs = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoTableTabs = new androidx.room.util.TableInfo("table_tabs", _columnsTableTabs, _foreignKeysTableTabs, _indicesTableTabs);
                final androidx.room.util.TableInfo _existingTableTabs = androidx.room.util.TableInfo.read(db, "table_tabs");
                if (!_infoTableTabs.equals(_existingTableTabs)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_tabs(com.dalrarel.live.gift.db.entity.gift.ZalnoZo).\n"
                            + " Expected:\n" + _infoTableTabs + "\n"
                            + " Found:\n" + _existingTableTabs);
                }
                // Only gift_tab_name and gift_space may be null here, as in createAllTables; the
                // capacity 6 is the column count.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTableGiftsRelation = new HashMap<>(6);
                _columnsTableGiftsRelation.put("autoId", new androidx.room.util.TableInfo.Column("autoId", "INTEGER", true, 1, null, 1));
                _columnsTableGiftsRelation.put("gift_belong_uid", new androidx.room.util.TableInfo.Column("gift_belong_uid", "INTEGER", true, 0, null, 1));
                _columnsTableGiftsRelation.put("gift_id", new androidx.room.util.TableInfo.Column("gift_id", "INTEGER", true, 0, null, 1));
                _columnsTableGiftsRelation.put("gift_scene", new androidx.room.util.TableInfo.Column("gift_scene", "INTEGER", true, 0, null, 1));
                _columnsTableGiftsRelation.put("gift_tab_name", new androidx.room.util.TableInfo.Column("gift_tab_name", "TEXT", false, 0, null, 1));
                _columnsTableGiftsRelation.put("gift_space", new androidx.room.util.TableInfo.Column("gift_space", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysTableGiftsRelation = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesTableGiftsRelation = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoTableGiftsRelation = new androidx.room.util.TableInfo("table_gifts_relation", _columnsTableGiftsRelation, _foreignKeysTableGiftsRelation, _indicesTableGiftsRelation);
                final androidx.room.util.TableInfo _existingTableGiftsRelation = androidx.room.util.TableInfo.read(db, "table_gifts_relation");
                if (!_infoTableGiftsRelation.equals(_existingTableGiftsRelation)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "table_gifts_relation(com.dalrarel.live.gift.db.entity.gift.UserGiftRelation).\n"
                            + " Expected:\n" + _infoTableGiftsRelation + "\n"
                            + " Found:\n" + _existingTableGiftsRelation);
                }
                // Reached only when all three tables match; the message is null because nothing
                // failed.
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }
        }, "431b4818e621ec1701482a5ff785c56c", "7f00fb0da02a5e1834fc7e082fbc78cb");
        // The configuration carries the context, the file name from the Room configuration and
        // RoomOpenHelper as callback, so every create, upgrade and open event reaches the delegate
        // above; a null name gives an in-memory database.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _config = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // The helper opens the file lazily, so the delegate hooks run on first database access,
        // not here.
        return config.sqliteOpenHelperFactory.create(_config);
    }

    // No auto-migrations exist, so a version change relies only on Migration objects given to the
    // builder or on destructive fallback.
    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    // An empty set means the builder must supply no AutoMigrationSpec instances.
    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // DbConverter here is the gift database converter of package com.belnolor.repository.repo.gift.db. It is registered with
        // an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(DbConverter.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    // Deletes every row of the three tables while keeping the tables themselves.
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        // Getting the writable database may create or open the file first, running the delegate
        // hooks above.
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // One transaction makes the three deletes all-or-nothing.
            beginTransaction();
            // DELETE leaves SQLite's AUTOINCREMENT counters in place, so after rows with autoId 1
            // to 10 are cleared the next insert gets 11, not 1.
            _db.execSQL("DELETE FROM `table_gift`");
            _db.execSQL("DELETE FROM `table_tabs`");
            _db.execSQL("DELETE FROM `table_gifts_relation`");
            setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if any DELETE
            // throws, all three tables keep their rows.
            endTransaction();
        }
    }
}
