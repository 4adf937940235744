package local.cache;

import androidx.room.RoomDatabase;

import l7.s_2;

public final class DeleteByDataJson extends s_2 {
    protected DeleteByDataJson(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        // Exact string match; a NULL parameter matches nothing, since = with NULL is never true.
        return "DELETE FROM LocalCache WHERE data_json = ?";
    }
}
