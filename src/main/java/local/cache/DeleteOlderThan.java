/*
 * Reusable statement that deletes LocalCache rows whose time_index is at or below the bound value,
 * so the cutoff itself is included.
 */
package local.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderThan extends SharedSQLiteStatement {
    protected DeleteOlderThan(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM LocalCache WHERE time_index <= ?";
    }
}
