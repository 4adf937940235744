/*
 * Insertion adapter that writes a CacheEntry into LocalCache with INSERT OR REPLACE, so a clash on
 * a unique key overwrites the old row.
 */
package local.cache;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertEntry extends EntityInsertionAdapter {
    public InsertEntry(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `LocalCache` (`time_index`,`data_json`,`priority`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entry) {
        CacheEntry cacheEntry = (CacheEntry) entry;
        // Positions 1 to 3 follow the column list: time_index, data_json, priority. A null
        // dataJson is bound as NULL, and priority is widened to long.
        statement.bindLong(1, cacheEntry.timeIndex);
        String str = cacheEntry.dataJson;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, (long) cacheEntry.priority);
    }
}
