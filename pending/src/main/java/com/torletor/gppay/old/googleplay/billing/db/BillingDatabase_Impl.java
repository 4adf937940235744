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

/**
 * Schema version 1 with a single table, billing_order, whose primary key is purchaseToken alone.
 */
public final class BillingDatabase_Impl extends BillingDatabase {
    public BillingDatabase_Impl() {
    }

    @Override
    public final InvalidationTracker d() {
        final HashMap tablesMap = new HashMap<>(0);
        final HashMap viewsMap = new HashMap<>(0);
        return new InvalidationTracker(this, tablesMap, viewsMap, "billing_order");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper e(DatabaseConfiguration configuration) {
        final RoomOpenHelper openHelper = new RoomOpenHelper(
                configuration,
                new androidx.room.RoomOpenHelper.Delegate(1) {
                    @Override
                    public final void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // The table definition here must match the expected columns built in g.
                        // Changing one without the other makes validation fail on open.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `billing_order` (`purchaseToken` TEXT NOT NULL, `productId` TEXT NOT NULL, `uid` TEXT, `orderId` TEXT, PRIMARY KEY(`purchaseToken`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The identity hash written here equals the first hash passed to the
                        // helper below, so the two must change together.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '108802aebd5df0ca00d3f128fd89afcc')");
                    }

                    @Override
                    public final void b(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Drops the table, which discards every stored order.
                        db.execSQL("DROP TABLE IF EXISTS `billing_order`");
                        RoomDatabase database = BillingDatabase_Impl.this;
                        List callbacks = database.g;
                        if (callbacks != null) {
                            int size = callbacks.size();

                            for (int i = 0; i < size; ++i) {
                                // fails on a null callback
                                database.g.get(i).getClass();
                            }
                        }

                    }

                    @Override
                    public final void c(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        RoomDatabase database = BillingDatabase_Impl.this;
                        List callbacks = database.g;
                        if (callbacks != null) {
                            int size = callbacks.size();

                            for (int i = 0; i < size; ++i) {
                                database.g.get(i).a();
                            }
                        }

                    }

                    @Override
                    public final void d(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // Stores the opened handle before l(db) and the callbacks run, so anything
                        // they reach through this.a already sees it.
                        BillingDatabase_Impl.this.a = db;
                        BillingDatabase_Impl.this.l(db);
                        List callbacks = BillingDatabase_Impl.this.g;
                        if (callbacks != null) {
                            int size = callbacks.size();

                            for (int i = 0; i < size; ++i) {
                                BillingDatabase_Impl.this.g.get(i).b();
                            }
                        }

                    }

                    @Override
                    public final void e() {
                    }

                    @Override
                    public final void f(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public final androidx.room.RoomOpenHelper.ValidationResult g(androidx.sqlite.db.SupportSQLiteDatabase db) {
                        // The expected schema must mirror the CREATE TABLE above. productId and
                        // purchaseToken are required, while uid and orderId may be null.
                        HashMap columns = new HashMap<>(4);
                        columns.put("purchaseToken", new androidx.room.util.TableInfo.Column(1, 1, "purchaseToken", "TEXT", null, true));
                        columns.put("productId", new androidx.room.util.TableInfo.Column(0, 1, "productId", "TEXT", null, true));
                        columns.put("uid", new androidx.room.util.TableInfo.Column(0, 1, "uid", "TEXT", null, false));
                        columns.put("orderId", new androidx.room.util.TableInfo.Column(0, 1, "orderId", "TEXT", null, false));
                        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("billing_order", columns, new HashSet<>(0), new HashSet<>(0));
                        androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.a(db, "billing_order");
                        // Any difference in columns, types or nullability yields an invalid result
                        // carrying both the Expected and Found descriptions.
                        if (!expected.equals(existing)) {
                            return new androidx.room.RoomOpenHelper.ValidationResult("billing_order(com.torletor.gppay.old.googleplay.billing.db.BillingOrder).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
                        } else {
                            return new androidx.room.RoomOpenHelper.ValidationResult(null, true);
                        }
                    }
                },
                "108802aebd5df0ca00d3f128fd89afcc",
                "985021d0abf50386146bd71bde0b0cf7");
        androidx.sqlite.db.SupportSQLiteOpenHelper.b_2 helperConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.b_2(configuration.a, configuration.b, openHelper);
        return configuration.c.J1(helperConfig);
    }

    @Override
    public final List f() {
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set<Class<Object>> g() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap converters = new HashMap<>();
        converters.put(BillingOrderDao.class, Collections.emptyList());
        return converters;
    }
}
