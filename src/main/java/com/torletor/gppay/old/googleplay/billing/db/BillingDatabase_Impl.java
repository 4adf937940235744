/*
 * Room database for the single billing_order table, keyed by purchase token. createOpenHelper
 * wires a version-1 delegate that creates, drops, validates and opens the schema, and Room calls
 * its hooks on first creation, around migrations and on each open. The create statement and the
 * expected columns in onValidateSchema must describe the same table, and the hash written into
 * room_master_table must equal the identity hash passed to RoomOpenHelper, or opening fails.
 * clearAllTables deletes every row inside one transaction, off the main thread.
 */
package com.torletor.gppay.old.googleplay.billing.db;

import androidx.room.RoomDatabase;

import billing.BillingOrderDao;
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

public final class BillingDatabase_Impl extends BillingDatabase {
    public BillingDatabase_Impl() {
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap tablesMap = new HashMap<>(0);
        final HashMap viewsMap = new HashMap<>(0);
        // No shadow-table or view mappings are given, so only billing_order is watched for
        // changes.
        return new InvalidationTracker(this, tablesMap, viewsMap, "billing_order");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version; the two strings after it are the identity hash
        // and the legacy hash that Room compares with the one stored in room_master_table.
        final RoomOpenHelper openHelper = new RoomOpenHelper(
                configuration,
                new androidx.room.RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // The table definition here must match the expected columns built in onValidateSchema.
                        // Changing one without the other makes validation fail on open.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `billing_order` (`purchaseToken` TEXT NOT NULL, `productId` TEXT NOT NULL, `uid` TEXT, `orderId` TEXT, PRIMARY KEY(`purchaseToken`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The hash written here must equal the identity hash passed to
                        // RoomOpenHelper below, or a later open reports a mismatch.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '108802aebd5df0ca00d3f128fd89afcc')");
                    }

                    @Override
                    public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Used when Room rebuilds the schema destructively; afterwards each
                        // registered callback is told of the destructive migration.
                        db.execSQL("DROP TABLE IF EXISTS `billing_order`");
                        BillingDatabase_Impl database = BillingDatabase_Impl.this;
                        List callbacks = database.mCallbacks;
                        if (callbacks != null) {
                            // The size is read once, so callbacks added while the loop runs are
                            // not visited.
                            int size = callbacks.size();

                            for (int i = 0; i < size; ++i) {
                                // fails on a null callback
                                database.mCallbacks.get(i).onDestructiveMigration(db);
                            }
                        }

                    }

                    @Override
                    public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Runs after createAllTables on a fresh database and only forwards to the
                        // registered callbacks.
                        BillingDatabase_Impl database = BillingDatabase_Impl.this;
                        List callbacks = database.mCallbacks;
                        if (callbacks != null) {
                            int size = callbacks.size();

                            for (int i = 0; i < size; ++i) {
                                database.mCallbacks.get(i).onCreate(db);
                            }
                        }

                    }

                    @Override
                    public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Stores the opened handle before the invalidation tracker and the callbacks run, so anything
                        // they reach through mDatabase already sees it.
                        BillingDatabase_Impl.this.mDatabase = db;
                        BillingDatabase_Impl.this.internalInitInvalidationTracker(db);
                        List callbacks = BillingDatabase_Impl.this.mCallbacks;
                        if (callbacks != null) {
                            int size = callbacks.size();

                            for (int i = 0; i < size; ++i) {
                                BillingDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                            }
                        }

                    }

                    @Override
                    public final void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                    }

                    @Override
                    public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Before any migration, Room's FTS sync triggers are dropped; this schema
                        // declares no FTS tables.
                        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        HashMap columns = new HashMap<>(4);
                        // Column arguments are name, type, notNull, primary-key position (1 for
                        // purchaseToken, 0 elsewhere), default value (none) and creation source;
                        // uid and orderId are nullable, matching their TEXT columns without NOT
                        // NULL above.
                        columns.put("purchaseToken", new androidx.room.util.TableInfo.Column("purchaseToken", "TEXT", true, 1, null, 1));
                        columns.put("productId", new androidx.room.util.TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                        columns.put("uid", new androidx.room.util.TableInfo.Column("uid", "TEXT", false, 0, null, 1));
                        columns.put("orderId", new androidx.room.util.TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                        // No foreign keys and no indices are expected, so an index added to the
                        // live table makes the comparison fail.
                        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("billing_order", columns, new HashSet<>(0), new HashSet<>(0));
                        androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, "billing_order");
                        // Any difference, for example productId turning nullable, yields a failed
                        // result whose message prints both the expected and the found schema.
                        if (!expected.equals(existing)) {
                            return new androidx.room.RoomOpenHelper.ValidationResult(false, "billing_order(com.torletor.gppay.old.googleplay.billing.db.BillingOrder).\n Expected:\n" + expected + "\n Found:\n" + existing);
                        } else {
                            return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                },
                "108802aebd5df0ca00d3f128fd89afcc",
                "985021d0abf50386146bd71bde0b0cf7");
        // The helper takes the configuration's context, name and factory, with RoomOpenHelper as
        // its callback, so the delegate hooks above run on create, migrate and open.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap<>();
        // BillingOrderDao is listed as needing no type converters.
        converters.put(BillingOrderDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public final void clearAllTables() {
        // Rejects main-thread calls unless the database was built to allow main-thread queries,
        // because the delete runs synchronously.
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, endTransaction in finally runs without
            // setTransactionSuccessful, so the transaction rolls back and no rows are removed.
            beginTransaction();
            _db.execSQL("DELETE FROM `billing_order`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
