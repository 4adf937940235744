package app.database.migration;

import app.db.FrameworkDatabase;
import app.db.room.Migration;

public final class AddPriorityColumnMigration extends Migration {
    @Override
    public final void migrate(FrameworkDatabase frameworkDatabase) {
        // NOT NULL on an added column needs the DEFAULT 0, so existing LocalCache rows get a
        // value.
        frameworkDatabase.execSQL("ALTER TABLE LocalCache ADD COLUMN 'priority' INTEGER NOT NULL DEFAULT 0");
    }
}
