/*
 * Reusable statement that deletes LocalCache rows whose time_index equals the bound value.
 * CacheDaoImpl.deleteByTimeIndex uses it.
 */
package local.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteByTimeIndex extends SharedSQLiteStatement {
    protected DeleteByTimeIndex(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM LocalCache WHERE time_index = ?";
    }
}
