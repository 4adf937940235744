/*
 * Deletes through the DAO's shared deleteGiftSpaceStatement inside one transaction, binding giftId
 * to parameter one and scene to parameter two, and returns Unit for a Kotlin coroutine caller.
 */
package app.gift.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

public final class DeleteGiftSpaceCallable implements Callable {
    public final GiftDao2 dao;
    public final long giftId;
    public final int scene;

    public DeleteGiftSpaceCallable(GiftDao2 giftDao2, long giftId, int scene) {
        this.dao = giftDao2;
        this.giftId = giftId;
        this.scene = scene;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement askGiftComponent = this.dao.deleteGiftSpaceStatement;
        // The acquired statement is released in finally, after the transaction ends, on both the
        // success and the failure path.
        SupportSQLiteStatement acquire = askGiftComponent.acquire();
        acquire.bindLong(1, this.giftId);
        acquire.bindLong(2, this.scene);
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            // The number of deleted rows is discarded; a throw here bypasses
            // setTransactionSuccessful, so nothing is committed.
            acquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            askGiftComponent.release(acquire);
        }
    }
}
