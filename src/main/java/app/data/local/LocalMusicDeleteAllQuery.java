/*
 * Reusable Room statement that deletes every row in table_local_music; callers acquire and release
 * it around each execution.
 */
package app.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LocalMusicDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from table_local_music";
    }

    protected LocalMusicDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
