/*
 * Adapts SQLiteDatabase's cursor factory hook to a CursorCreator. Each cursor request passes its
 * database, driver, edit table and query unchanged to the creator, and the result is returned as
 * the Cursor.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import functions.CursorCreator;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory
{
    public final CursorCreator creator;

    public DelegatingCursorFactory(final QueryCursorCallback creator) {
        this.creator = creator;
    }

    @Override
    public final Cursor newCursor(
            final SQLiteDatabase db,
            final SQLiteCursorDriver driver,
            final String editTable,
            final SQLiteQuery query) {

        // The cast throws ClassCastException if the creator returns something that is not a
        // Cursor.
        return (Cursor) this.creator.createCursor(db, driver, editTable, query);
    }
}
