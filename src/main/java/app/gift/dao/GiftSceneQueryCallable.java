/*
 * Runs one prepared Room query and maps each row to a UserGiftRelation built from its auto id,
 * belong uid, gift id, scene, tab name and space. The scene must convert through
 * GiftScene.fromValue or the whole call throws IllegalStateException, while the space is optional
 * and read as an ordinal. The cursor is closed and the query released in a finally block on every
 * exit.
 */
package app.gift.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.belnolor.repository.repo.gift.db.DbConverter;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftScene;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftSpace;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import app.gift3.UserGiftRelation;

public final class GiftSceneQueryCallable implements Callable {

    public final GiftDao2 dao;
    public final RoomSQLiteQuery query;

    public GiftSceneQueryCallable(GiftDao2 dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {

        GiftDao2 this_ = this.dao;
        RoomDatabase db = this_.database;
        DbConverter converter = this_.converter;
        RoomSQLiteQuery statement = this.query;
        Cursor cursor = db.query(statement, null);
        try {
            // Columns are located by name before the loop; a missing column throws
            // IllegalArgumentException from getColumnIndexOrThrow.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_belong_uid");
            int giftIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_id");
            int sceneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_scene");
            int tabNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_tab_name");
            int spaceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_space");
            int count = cursor.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                long id_ = cursor.getLong(idIndex);
                long uid = cursor.getLong(uidIndex);
                long giftId = cursor.getLong(giftIdIndex);
                GiftScene scene;
                int key = cursor.getInt(sceneIndex);
                converter.getClass();
                GiftScene.Companion.getClass();
                // A null scene aborts the call rather than skipping the row, so one bad scene key
                // discards all rows read so far.
                scene = GiftScene.fromValue(key);
                if (scene != null) {
                    String tabName;
                    if (cursor.isNull(tabNameIndex)) {
                        tabName = null;
                    } else {
                        tabName = cursor.getString(tabNameIndex);
                    }
                    GiftSpace space = null;
                    Integer num;
                    // The space column is an index into GiftSpace.values(): NULL, negative or
                    // out-of-range keys give a null space, while 0 picks the first declared
                    // constant.
                    if (cursor.isNull(spaceIndex)) {
                        num = null;
                    } else {
                        num = Integer.valueOf(cursor.getInt(spaceIndex));
                    }
                    if (num != null) {
                        int key3 = num.intValue();
                        GiftSpace[] values = GiftSpace.values();
                        if (key3 >= 0 && key3 <= values.length - 1) {
                            space = values[key3];
                        } else {
                            space = null;
                        }
                    }
                    // Constructor order is auto id, belong uid, gift id, scene, tab name, space.
                    UserGiftRelation userGiftRelation = new UserGiftRelation(id_, uid, giftId, scene, tabName, space);
                    arrayList.add(userGiftRelation);
                } else {
                    throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftScene, but it was null.");
                }

            }

            // A query with no rows gives an empty list.
            return arrayList;
        } finally {
            // Runs on both the normal return and a thrown exception.
            cursor.close();
            statement.release();
        }
    }
}
