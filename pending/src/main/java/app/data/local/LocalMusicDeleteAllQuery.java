package app.data.local;

import l7.s_2;

public final class LocalMusicDeleteAllQuery extends s_2 {
    @Override
    public final String b() {
        // No WHERE clause and no parameters, so every row in the table is removed.
        return "delete from table_local_music";
    }

    protected LocalMusicDeleteAllQuery() {
        super(null);
    }
}
