/*
 * Room-backed CacheDao over the LocalCache table. Each write acquires its prepared statement,
 * binds the arguments, runs inside a transaction and hands the statement back. Each read takes a
 * pooled RoomSQLiteQuery, maps cursor rows to CacheEntry objects, and releases the cursor and the
 * query afterwards. Each method first asserts it is not inside a suspending transaction, since
 * these calls block.
 */
package local.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write runs in try/finally, so __db.endTransaction() and the statement release still happen when
 * execution throws.
 */
public final class CacheDaoImpl implements CacheDao {

    public final RoomDatabase __db;
    public final InsertEntry __insertionAdapterOfCacheEntry;
    /**
     * Each of the three delete fields holds one reusable statement. acquire hands the statement
     * out and release returns it, so every call must release what it acquired.
     */
    public final DeleteByDataJson __preparedStmtOfDeleteByDataJson;
    public final DeleteByTimeIndex __preparedStmtOfDeleteByTimeIndex;
    public final DeleteOlderThan __preparedStmtOfDeleteOlderThan;

    public CacheDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCacheEntry = new InsertEntry(roomDatabase);
        new DeleteEntry(roomDatabase);
        this.__preparedStmtOfDeleteByTimeIndex = new DeleteByTimeIndex(roomDatabase);
        this.__preparedStmtOfDeleteByDataJson = new DeleteByDataJson(roomDatabase);
        this.__preparedStmtOfDeleteOlderThan = new DeleteOlderThan(roomDatabase);
        new DeleteEmptyDataJson(roomDatabase);
    }

    @Override
    public void insert(CacheEntry cacheEntry) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Because the statement is INSERT OR REPLACE, an entry that clashes with an existing
            // row on a unique key replaces that row instead of failing.
            this.__insertionAdapterOfCacheEntry.insert(cacheEntry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteByDataJson(String dataJson) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByDataJson.acquire();
        // A null dataJson binds NULL. In SQL, data_json = NULL matches no row, so the call deletes
        // nothing and returns 0.
        if (dataJson == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, dataJson);
        }
        // Binding happens before the transaction starts. endTransaction rolls back unless
        // setTransactionSuccessful was reached.
        this.__db.beginTransaction();
        int count;
        try {
            // executeUpdateDelete returns the number of rows removed, which becomes the method's
            // result.
            count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByDataJson.release(statement);
        }
        return count;
    }

    @Override
    public int deleteByTimeIndex(long timeIndex) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByTimeIndex.acquire();
        statement.bindLong(1, timeIndex);
        this.__db.beginTransaction();
        int count;
        try {
            count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByTimeIndex.release(statement);
        }
        return count;
    }

    @Override
    public int deleteOlderThan(long timeIndex) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteOlderThan.acquire();
        // The comparison is <=, so a timeIndex of 100 also removes a row whose time_index is
        // exactly 100.
        statement.bindLong(1, timeIndex);
        this.__db.beginTransaction();
        int count;
        try {
            count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderThan.release(statement);
        }
        return count;
    }

    @Override
    public ArrayList queryTop(int limit) {
        // Rows sort by priority, highest first, then by time_index, newest first. For rows
        // (priority 1, time 5), (2, 1) and (1, 9) with limit 2, the result is (2, 1) then (1, 9).
        // In SQLite a negative limit means no bound, and a limit of 0 gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LocalCache ORDER BY priority DESC,time_index DESC LIMIT ?", 1);
        query.bindLong(1, (long) limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            // Column indexes are looked up by name once, and a missing column throws before any
            // row is read.
            int timeIndexColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time_index");
            int dataJsonColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data_json");
            int priorityColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                CacheEntry cacheEntry = new CacheEntry();
                cacheEntry.timeIndex = cursor.getLong(timeIndexColumn);
                // A NULL data_json stays null rather than becoming an empty string.
                cacheEntry.dataJson = cursor.isNull(dataJsonColumn) ? null : cursor.getString(dataJsonColumn);
                cacheEntry.priority = cursor.getInt(priorityColumn);
                arrayList.add(cacheEntry);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) from LocalCache", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            // count keeps its default of 0 only if the cursor has no first row.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
