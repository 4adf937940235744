/*
 * A Room migration from schema 1 to 2 that adds an integer priority column to LocalCache; the
 * DEFAULT 0 fills existing rows, as NOT NULL requires.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddPriorityColumnMigration extends Migration {
    public AddPriorityColumnMigration() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase frameworkDatabase) {
        frameworkDatabase.execSQL("ALTER TABLE LocalCache ADD COLUMN 'priority' INTEGER NOT NULL DEFAULT 0");
    }
}
