/*
 * Extends the binder so a compiled SQLiteStatement can be bound through the inherited methods and
 * then run through SqlStatement.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import sqlite.SqlStatement;

public final class SqlStatementWrapper extends SqlProgramBinder implements SqlStatement
{
    /**
     * Kept separately from the inherited program field because only the SQLiteStatement type has
     * the execute methods.
     */
    public final SQLiteStatement statement;

    public SqlStatementWrapper(final SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    /**
     * Returns the number of rows the UPDATE or DELETE changed.
     */
    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
