package local.cache;

import androidx.room.RoomDatabase;

import l7.h_2;

import p7.f_2;

public final class DeleteEntry extends h_2 {
    public DeleteEntry(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String b() {
        return "DELETE FROM `LocalCache` WHERE `time_index` = ?";
    }

    @Override
    public final void d(f_2 statement, Object entry) {
        // Only timeIndex is read; the entry's other fields do not affect which rows are deleted.
        statement.Q(1, ((CacheEntry) entry).timeIndex);
    }
}
