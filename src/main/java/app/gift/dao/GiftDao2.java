/*
 * Stores gift tabs, gift rows and per-owner gift relations in SQLite through Room, and suspends
 * the caller until each write or read finishes. The constructor builds three INSERT OR REPLACE
 * adapters and two shared DELETE statements once. The insert and delete methods pass this DAO and
 * their arguments to callables that CoroutinesRoom.execute runs inside a transaction. The query
 * methods bind a pooled RoomSQLiteQuery and run it outside a transaction with a cancellation
 * signal. Maps and lists are written as text through converter.gson, and enums are written as
 * their value, ordinal or name, so a read must undo the same encoding.
 */
package app.gift.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.gift3.GiftInfo2;
import app.gift3.UserGiftRelation;
import app.gift3.GiftTab2;

import com.belnolor.repository.repo.gift.db.DbConverter;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftScene;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * PersonalDb's gift DAO: tabs (table_tabs), gifts (table_gift) and the owner's gift list per tab
 * (table_gifts_relation), each call run by Room's coroutine executor.
 */
public final class GiftDao2 implements GiftDao {
    /**
     * The Room database that every adapter, shared statement and execute call in this DAO is bound
     * to.
     */
    public final RoomDatabase database;
    /**
     * One converter per DAO. Its gson turns maps and lists into text columns on write, and
     * fromMapString turns tab_names back into a map on read.
     */
    public final DbConverter converter = new DbConverter();
    /**
     * The three adapters write, in order, GiftTab2 to table_tabs, GiftInfo2 to table_gift and
     * UserGiftRelation to table_gifts_relation, so a row that clashes on a unique key replaces the
     * old one.
     */
    public final EntityInsertionAdapter giftInsertAdapter;
    public final EntityInsertionAdapter giftTagInsertAdapter;
    public final EntityInsertionAdapter giftBannerInsertAdapter;
    /**
     * Parameter 1 of both statements is the owner uid and parameter 2 is the scene value.
     * SharedSQLiteStatement compiles each statement once and reuses it.
     */
    public final SharedSQLiteStatement deleteGiftStatement;
    public final SharedSQLiteStatement deleteGiftSpaceStatement;

    public GiftDao2(RoomDatabase database) {
        this.database = database;
        this.giftInsertAdapter = new EntityInsertionAdapter<GiftTab2>(database) {
            @Override
            protected String createQuery() {
                // nullif turns a bound 0 into NULL, so a tab whose count is 0 writes NULL into
                // autoId rather than 0.
                return "INSERT OR REPLACE INTO `table_tabs` (`tab_name`,`tab_names`,`autoId`,`tab_page_scene`,`tab_belong_uid`) VALUES (?,?,nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, GiftTab2 tab) {
                bindText(statement, 1, tab.getName());
                // The names map is stored as text, and queryGifts parses it back with
                // converter.fromMapString.
                bindText(statement, 2, converter.gson.toJson(tab.getNames()));
                statement.bindLong(3, tab.getCount());
                // The scene is stored by getValue, and queryGifts maps it back with
                // GiftScene.fromValue.
                statement.bindLong(4, tab.getScene().getValue());
                // timestamp is written into tab_belong_uid, the same column that queryGifts and
                // deleteGiftStatement match against an owner id.
                statement.bindLong(5, tab.getTimestamp());
            }
        };
        this.giftTagInsertAdapter = new EntityInsertionAdapter<GiftInfo2>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `table_gift` (`gift_id`,`gift_version`,`gift_type`,`gift_tags`,`gift_batch_type`,`gift_level`,`autoId`,`gift_tab_name`,`gift_page_scene`,`gift_space`,`gift_quantity`,`gift_name_name`,`gift_name_names`,`gift_price_type`,`gift_price_price`,`gift_assets_icon`,`gift_assets_svg`,`gift_assets_video`,`gift_assets_size`,`gift_assets_fly_svga`,`gift_banner_width`,`gift_banner_height`,`gift_banner_image`,`gift_banner_link`,`gift_banner_sponsors`,`gift_banner_i18n`,`gift_banner_dot_id`,`gift_limit_deadline`,`gift_limit_type`,`gift_limit_level`,`gift_limit_tag`,`gift_limit_belong_uid`,`gift_duration_duration`,`gift_duration_seconds`,`gift_jump_type`,`gift_jump_link`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, GiftInfo2 gift) {
                statement.bindLong(1, gift.getId());
                statement.bindLong(2, gift.getVersion());
                statement.bindLong(3, gift.getType().getValue());
                bindText(statement, 4, converter.gson.toJson(gift.getTags()));
                statement.bindLong(5, gift.getBatch_type().getValue());
                statement.bindLong(6, gift.getLevel().getValue());
                // As with tabs, an autoId of 0 is stored as NULL through nullif.
                statement.bindLong(7, gift.getAutoId());
                bindText(statement, 8, gift.getTabName());
                statement.bindLong(9, gift.getGiftScene().getValue());
                // The space is stored as its enum ordinal, or NULL when it is absent.
                // queryGiftsPage and replaceGiftsPage compare a plain int against this column, so
                // reordering the enum constants changes what stored rows mean. For example, the
                // third constant is stored as 2.
                bindNumber(statement, 10, gift.getGiftSpace() == null ? null : (long) gift.getGiftSpace().ordinal());
                statement.bindLong(11, gift.getGiftQuantity());
                // Each embedded group writes NULL in all its columns when it is absent.
                boolean name = gift.getName() != null, price = gift.getPrice() != null, assets = gift.getAssets() != null;
                boolean banner = gift.getBanner() != null, limit = gift.getLimit() != null;
                boolean duration = gift.getDuration() != null, jump = gift.getJump() != null;
                bindText(statement, 12, name ? gift.getName().getName() : null);
                bindText(statement, 13, name ? converter.gson.toJson(gift.getName().getNames()) : null);
                bindNumber(statement, 14, price ? (long) gift.getPrice().getType().getValue() : null);
                bindNumber(statement, 15, price ? (long) gift.getPrice().getPrice() : null);
                bindText(statement, 16, assets ? gift.getAssets().getIcon() : null);
                bindText(statement, 17, assets ? gift.getAssets().getSvga() : null);
                bindText(statement, 18, assets ? gift.getAssets().getVideo() : null);
                // The asset size is stored by its constant name, not by its value or ordinal.
                bindText(statement, 19, assets ? gift.getAssets().getSize().name() : null);
                bindText(statement, 20, assets ? gift.getAssets().getFlySvga() : null);
                bindNumber(statement, 21, banner ? (long) gift.getBanner().getWidth() : null);
                bindNumber(statement, 22, banner ? (long) gift.getBanner().getHeight() : null);
                bindText(statement, 23, banner ? gift.getBanner().getImage() : null);
                bindText(statement, 24, banner ? gift.getBanner().getLink() : null);
                bindText(statement, 25, banner ? converter.gson.toJson(gift.getBanner().getSponsors()) : null);
                bindText(statement, 26, banner ? converter.gson.toJson(gift.getBanner().getI18nImage()) : null);
                bindText(statement, 27, banner ? gift.getBanner().getDotId() : null);
                bindNumber(statement, 28, limit ? gift.getLimit().getDeadline() : null);
                bindNumber(statement, 29, limit ? (long) gift.getLimit().getLimitType().getValue() : null);
                bindNumber(statement, 30, limit ? (long) gift.getLimit().getLevel() : null);
                // The tag is the only member that is null-checked inside its group: a gift that
                // has a limit but no tag writes NULL into column 31.
                bindText(statement, 31, limit && gift.getLimit().getTag() != null ? converter.gson.toJson(gift.getLimit().getTag()) : null);
                bindNumber(statement, 32, limit ? gift.getLimit().getBelongUid() : null);
                bindText(statement, 33, duration ? gift.getDuration().getDuration() : null);
                bindNumber(statement, 34, duration ? gift.getDuration().getSeconds() : null);
                bindNumber(statement, 35, jump ? (long) gift.getJump().getType().getValue() : null);
                bindText(statement, 36, jump ? gift.getJump().getLink() : null);
            }
        };
        this.giftBannerInsertAdapter = new EntityInsertionAdapter<UserGiftRelation>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `table_gifts_relation` (`autoId`,`gift_belong_uid`,`gift_id`,`gift_scene`,`gift_tab_name`,`gift_space`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, UserGiftRelation relation) {
                // The relation uses the same encodings as table_gift: a 0 autoId becomes NULL, the
                // scene is stored by value and the space by ordinal.
                statement.bindLong(1, relation.getAutoId());
                statement.bindLong(2, relation.getUid());
                statement.bindLong(3, relation.getGiftId());
                statement.bindLong(4, relation.getScene().getValue());
                bindText(statement, 5, relation.getTabName());
                bindNumber(statement, 6, relation.getGiftSpace() == null ? null : (long) relation.getGiftSpace().ordinal());
            }
        };
        this.deleteGiftStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_tabs WHERE tab_belong_uid = ? AND tab_page_scene = ?";
            }
        };
        this.deleteGiftSpaceStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_gifts_relation WHERE gift_belong_uid = ? AND gift_scene = ?";
            }
        };
    }

    /**
     * Maps a null String to bindNull, so optional text columns can share one call.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Takes a boxed Long so that a missing embedded value binds NULL; a non-null value is unboxed
     * into bindLong.
     */
    private static void bindNumber(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public Object deleteGiftsByScene(int scene, long giftId, Continuation continuation) {
        // The callable receives giftId before scene, which is the reverse of this method's
        // parameter order. The true flag runs it inside a transaction.
        return CoroutinesRoom.execute(database, true, new DeleteGiftSpaceCallable(this, giftId, scene), continuation);
    }

    @Override
    public Object deleteGiftsByType(int type, long giftId, Continuation continuation) {
        // As above, giftId is passed before type, and the call runs inside a transaction.
        return CoroutinesRoom.execute(database, true, new DeleteGiftCallable(this, giftId, type), continuation);
    }

    @Override
    public Object insertGiftBanners(ArrayList<UserGiftRelation> banners, Continuation continuation) {
        // The relation rows are the type that giftBannerInsertAdapter binds into
        // table_gifts_relation.
        return CoroutinesRoom.execute(database, true, new InsertGiftBannersCallable(this, banners), continuation);
    }

    @Override
    public Object insertGiftSpaces(ArrayList<GiftInfo2> spaces, Continuation continuation) {
        // The list holds GiftInfo2 items, the type that giftTagInsertAdapter binds into
        // table_gift.
        return CoroutinesRoom.execute(database, true, new InsertGiftTagsCallable(this, spaces), continuation);
    }

    @Override
    public Object insertGifts(ArrayList<GiftTab2> gifts, Continuation continuation) {
        // The list holds GiftTab2 items, the type that giftInsertAdapter binds into table_tabs.
        return CoroutinesRoom.execute(database, true, new InsertGiftsCallable(this, gifts), continuation);
    }

    @Override
    public Object queryGifts(int type, long id, Continuation<? super List<GiftTab2>> continuation) {
        // The pooled query takes two arguments and must be released after use, which the finally
        // block below does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_tabs WHERE tab_page_scene = ? AND tab_belong_uid = ?", 2);
        query.bindLong(1, type);
        query.bindLong(2, id);
        // The false flag keeps this read outside a transaction. The cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // The list is sized from the row count, so an empty result returns an empty list.
                List<GiftTab2> tabs = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    GiftTab2 tab = new GiftTab2(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tab_name")),
                            converter.fromMapString(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tab_names"))));
                    // autoId is read back into count, mirroring how the insert bound count.
                    tab.setCount(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "autoId")));
                    // A stored scene value that GiftScene.fromValue does not map yields null, and
                    // the throw below then fails the whole read rather than skipping that row.
                    GiftScene scene = GiftScene.fromValue(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "tab_page_scene")));
                    if (scene == null) {
                        throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftScene, but it was null.");
                    }
                    tab.setScene(scene);
                    // Reverses the insert, where timestamp was stored in tab_belong_uid.
                    tab.setTimestamp(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "tab_belong_uid")));
                    tabs.add(tab);
                }
                return tabs;
            } finally {
                // Closing the cursor and releasing the query in finally returns both even when
                // mapping a row throws.
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object queryGiftsPage(long uid, String tabName, int scene, int space, Continuation<? super List<UserGiftRelation>> continuation) {
        // The pooled query takes four arguments in the order uid, tab name, scene and space.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_gifts_relation WHERE gift_belong_uid = ? AND gift_tab_name = ? AND gift_scene = ? AND gift_space = ?", 4);
        query.bindLong(1, uid);
        // A null tabName binds NULL. Because gift_tab_name = NULL is never true in SQL, the query
        // then matches no rows.
        if (tabName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, tabName);
        }
        query.bindLong(3, scene);
        // space is compared with the ordinal stored for the relation's gift space.
        query.bindLong(4, space);
        // The bound query and this DAO are handed to the callable, which runs as a cancellable
        // read outside a transaction.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new GiftSceneQueryCallable(this, query), continuation);
    }

    @Override
    public Object replaceGiftsPage(List<Long> giftIds, String tabName, int scene, int space, Continuation<? super List<GiftInfo2>> continuation) {
        // The SQL is built per call because the IN list needs one placeholder for each id.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM table_gift WHERE gift_id IN (");
        int count = giftIds.size();
        // Appends count comma-separated placeholders; for example, three ids give IN (?,?,?).
        StringUtil.appendPlaceholders(sql, count);
        sql.append(") AND gift_tab_name = ? AND gift_page_scene = ? AND gift_space = ?");
        // The query takes one argument per id plus three for the tab name, scene and space.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), count + 3);
        int index = 1;
        // The ids are bound at positions 1 to count. A null id binds NULL, which equals no
        // gift_id.
        for (Long giftId : giftIds) {
            if (giftId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, giftId);
            }
            index++;
        }
        // After the loop, index is count + 1. With three ids, tabName goes to 4, scene to 5 and
        // space to 6; with an empty list, they go to 1, 2 and 3.
        if (tabName == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, tabName);
        }
        query.bindLong(index + 1, scene);
        query.bindLong(index + 2, space);
        // Like the other reads, this runs outside a transaction with a cancellation signal.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new GiftListQueryCallable(this, query), continuation);
    }
}
