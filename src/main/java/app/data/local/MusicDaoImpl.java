package app.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import model.LocalMusicEntity;

/**
 * CommonDb's music DAO: table_local_music read and written through the database it is built with.
 */
public final class MusicDaoImpl implements MusicDao {
    /**
     * The database every query and transaction runs against.
     */
    public final RoomDatabase database;
    public final LocalMusicInsertAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteByIdQuery;

    public MusicDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new LocalMusicInsertAdapter(database);
        // A shared statement compiles its delete once and hands the same statement out again for
        // later deletes by id.
        this.deleteByIdQuery = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM table_local_music WHERE id = ?";
            }
        };
    }

    @Override
    public Object insertAll(List<LocalMusicEntity> list, Continuation<? super kotlin.Unit> continuation) {
        // Passing true runs the insert callable inside a transaction, suspending the caller until
        // it ends.
        return CoroutinesRoom.execute(database, true, new InsertMusicListCallable(this, list), continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object findById(long id, Continuation<? super kotlin.Unit> continuation) {
        // Despite the method's name, this runs the delete-by-id callable, also in a transaction.
        return CoroutinesRoom.execute(database, true, new DeleteMusicByIdCallable(this, id), continuation);
    }

    @Override
    public Object getAllMusic(Continuation<? super List<LocalMusicEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM table_local_music", 0);
        // A read runs outside a transaction; the cancellation signal lets a cancelled coroutine
        // stop the query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> read(query), continuation);
    }

    private List<LocalMusicEntity> read(RoomSQLiteQuery query) {
        // The final false leaves the cursor unwrapped; rows are read straight from it.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The list is sized by the row count up front; an empty table yields an empty list.
            List<LocalMusicEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are found by name on each row, so a missing column throws
                // IllegalArgumentException instead of reading a wrong index; mine_type fills the
                // last constructor argument.
                rows.add(new LocalMusicEntity(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("display_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("uri")),
                        cursor.getString(cursor.getColumnIndexOrThrow("path")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("size")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("duration")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("create_time")),
                        cursor.getString(cursor.getColumnIndexOrThrow("mine_type"))));
            }
            return rows;
        } finally {
            // Both run even when a row fails: the cursor is closed, and the acquired query goes
            // back to Room's pool for reuse.
            cursor.close();
            query.release();
        }
    }
}
