/*
 * Exposes an Android SQLiteProgram through the SqlBinder interface. Each method forwards directly
 * to the same-named program call. Bind indexes are 1-based, as in SQLite.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import sqlite.SqlBinder;

public class SqlProgramBinder implements SqlBinder
{
    public final SQLiteProgram program;

    public SqlProgramBinder(final SQLiteProgram program) {
        this.program = program;
    }

    /**
     * SQLiteProgram rejects a null string with IllegalArgumentException, so null values must go
     * through bindNull instead.
     */
    @Override
    public final void bindString(final int index, final String value) {
        this.program.bindString(index, value);
    }

    @Override
    public final void bindLong(final int index, final long value) {
        this.program.bindLong(index, value);
    }

    /**
     * As with strings, a null array is rejected, so bindNull is needed for SQL NULL.
     */
    @Override
    public final void bindBlob(final int index, final byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void bindNull(final int index) {
        this.program.bindNull(index);
    }

    /**
     * Releases the wrapped program; the binder is unusable afterwards.
     */
    @Override
    public final void close() {
        this.program.close();
    }

    @Override
    public final void bindDouble(final int index, final double value) {
        this.program.bindDouble(index, value);
    }
}
