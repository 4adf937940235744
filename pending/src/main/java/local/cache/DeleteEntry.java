package local.cache;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteEntry extends EntityInsertionAdapter {
    public DeleteEntry(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `LocalCache` WHERE `time_index` = ?";
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object entry) {
        // Only timeIndex is read; the entry's other fields do not affect which rows are deleted.
        statement.Q(1, ((CacheEntry) entry).timeIndex);
    }
}
