/*
 * Runs one delete through the DAO's shared delete-by-id statement inside a database transaction
 * and returns kotlin Unit. call() acquires the statement, binds musicId, executes it, marks the
 * transaction successful, then ends the transaction and releases the statement.
 */
package app.data.local;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class DeleteMusicByIdCallable implements Callable {
    public final MusicDaoImpl dao;
    public final long musicId;

    public DeleteMusicByIdCallable(MusicDaoImpl musicDaoImpl, long j) {
        this.dao = musicDaoImpl;
        this.musicId = j;
    }

    @Override
    public final Object call() throws Exception {
        MusicDaoImpl musicDao = dao;
        SharedSQLiteStatement sharedSQLiteStatement = musicDao.deleteByIdQuery;
        SupportSQLiteStatement sqlStatementAcquire = sharedSQLiteStatement.acquire();
        // The id fills the statement's first placeholder; a shared statement can be handed out
        // again later, so it is bound afresh on every call.
        sqlStatementAcquire.bindLong(1, this.musicId);
        RoomDatabase roomDatabase = musicDao.database;
        roomDatabase.beginTransaction();
        try {
            sqlStatementAcquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // Release follows endTransaction in finally, so the statement goes back for reuse
            // whether or not the delete succeeded.
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(sqlStatementAcquire);
        }
    }
}
