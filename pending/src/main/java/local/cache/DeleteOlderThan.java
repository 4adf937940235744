package local.cache;

import androidx.room.RoomDatabase;

import l7.s_2;

public final class DeleteOlderThan extends s_2 {
    protected DeleteOlderThan(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Inclusive bound: a row whose time_index equals the argument is removed too.
        return "DELETE FROM LocalCache WHERE time_index <= ?";
    }
}
