/*
 * Room insertion adapter for LocalMusicEntity rows: createQuery supplies an insert-or-replace
 * statement for table_local_music, and bind copies one entity's eight fields into its placeholders
 * in column order.
 */
package app.data.local;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import model.LocalMusicEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocalMusicInsertAdapter extends EntityInsertionAdapter {
    public LocalMusicInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 never stores 0 as its
        // id; OR REPLACE swaps out any existing row the insert conflicts with on a unique key.
        return "INSERT OR REPLACE INTO `table_local_music` (`id`,`display_name`,`uri`,`path`,`size`,`duration`,`create_time`,`mine_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        LocalMusicEntity entity = (LocalMusicEntity) item;
        statement.bindLong(1, entity.getId());
        String displayName = entity.getDisplayName();
        // Null strings go in as SQL NULL through bindNull; the same pattern repeats for uri, path
        // and mime type.
        if (displayName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, displayName);
        }
        String uri = entity.getUri();
        if (uri == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, uri);
        }
        String path = entity.getPath();
        if (path == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, path);
        }
        statement.bindLong(5, entity.getSize());
        statement.bindLong(6, entity.getDuration());
        statement.bindLong(7, entity.getCreateTime());
        String mimeType = entity.getMineType();
        if (mimeType == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, mimeType);
        }
    }
}
