/*
 * Inserts the held list through the DAO's giftBannerInsertAdapter inside one transaction and
 * returns Unit. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
 * back, so no row of the list is kept.
 */
package app.gift.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertGiftBannersCallable implements Callable {
    public final GiftDao2 dao;
    public final List gifts;

    public InsertGiftBannersCallable(GiftDao2 giftDao2, ArrayList arrayList) {
        this.dao = giftDao2;
        this.gifts = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.giftBannerInsertAdapter.insert(this.gifts);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
