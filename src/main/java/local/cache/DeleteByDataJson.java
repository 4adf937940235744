/*
 * Reusable statement that deletes LocalCache rows whose data_json equals its one bound argument.
 * CacheDaoImpl acquires, binds and releases it.
 */
package local.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteByDataJson extends SharedSQLiteStatement {
    protected DeleteByDataJson(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM LocalCache WHERE data_json = ?";
    }
}
