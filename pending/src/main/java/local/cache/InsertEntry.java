package local.cache;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertEntry extends EntityInsertionAdapter {
    public InsertEntry(RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String b() {
        // OR REPLACE overwrites a row that conflicts on a unique key instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `LocalCache` (`time_index`,`data_json`,`priority`) VALUES (?,?,?)";
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object entry) {
        CacheEntry cacheEntry = (CacheEntry) entry;
        statement.Q(1, cacheEntry.timeIndex);
        String str = cacheEntry.dataJson;
        if (str == null) {
            statement.Y(2);
        } else {
            statement.K(2, str);
        }
        statement.Q(3, (long) cacheEntry.priority);
    }
}
