/*
 * Deletion adapter that removes the LocalCache row matching an entry's time_index. bind casts the
 * entry to CacheEntry, so any other type throws, and only timeIndex decides which row is deleted.
 */
package local.cache;

import androidx.room.RoomDatabase;


import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteEntry extends androidx.room.EntityDeletionOrUpdateAdapter {
    public DeleteEntry(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `LocalCache` WHERE `time_index` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entry) {
        statement.bindLong(1, ((CacheEntry) entry).timeIndex);
    }
}
