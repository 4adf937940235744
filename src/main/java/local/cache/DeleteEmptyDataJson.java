/*
 * Reusable statement, with no bound arguments, that deletes every LocalCache row whose data_json
 * is NULL or the empty string.
 */
package local.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteEmptyDataJson extends SharedSQLiteStatement {
    protected DeleteEmptyDataJson(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM LocalCache WHERE data_json IS NULL OR data_json = ''";
    }
}
