/*
 * Inserts the held list through the DAO's giftTagInsertAdapter inside a single transaction and
 * returns Unit; a failure skips setTransactionSuccessful, so endTransaction rolls back every row
 * of the batch. The list reaches the adapter as a raw List<Object>.
 */
package app.gift.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertGiftTagsCallable implements Callable {

    public final GiftDao2 dao;
    public final List tags;

    public InsertGiftTagsCallable(GiftDao2 dao, ArrayList list) {
        this.dao = dao;
        this.tags = list;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            List<Object> objectList = tags;
            this.dao.giftTagInsertAdapter.insert(objectList);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
