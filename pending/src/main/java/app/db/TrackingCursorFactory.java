/*
 * Creates plain SQLiteCursors, but first gives a CursorObserver the query wrapped as a
 * SqlProgramBinder. The observer can then bind arguments before the cursor exists.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import sqlite.CursorObserver;

/**
 * Cursor 工厂
 * 创建游标前先由查询对象绑定参数
 */
public final class TrackingCursorFactory implements SQLiteDatabase.CursorFactory
{
    public final CursorObserver cursorListener;

    public TrackingCursorFactory(final CursorObserver listener) {
        this.cursorListener = listener;
    }

    @Override
    public final Cursor newCursor(
            final SQLiteDatabase db,
            final SQLiteCursorDriver driver,
            final String editTable,
            final SQLiteQuery query) {
        // Binding has to happen here, before the cursor is built, so the query runs with the
        // observer's arguments.
        final SqlProgramBinder sqlProgram = new SqlProgramBinder(query);
        this.cursorListener.bindTo(sqlProgram);

        return new SQLiteCursor(driver, editTable, query);
    }
}
