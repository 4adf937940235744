package app.data.local;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import model.LocalMusicEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocalMusicInsertAdapter extends EntityInsertionAdapter {
    public LocalMusicInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String b() {
        // nullif turns an id of 0 into NULL; OR REPLACE overwrites any existing row that conflicts
        // on a unique key.
        return "INSERT OR REPLACE INTO `table_local_music` (`id`,`display_name`,`uri`,`path`,`size`,`duration`,`create_time`,`mine_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(SupportSQLiteStatement statement, Object item) {
        LocalMusicEntity entity = (LocalMusicEntity) item;
        // Positions 1 to 8 follow the column list above, so mediaId fills `id` and mimeType fills
        // `mine_type`.
        statement.Q(1, entity.mediaId);
        String displayName = entity.displayName;
        // Null strings are bound as SQL NULL; the long fields at 5 to 7 have no null case.
        if (displayName == null) {
            statement.Y(2);
        } else {
            statement.K(2, displayName);
        }
        String uri = entity.uri;
        if (uri == null) {
            statement.Y(3);
        } else {
            statement.K(3, uri);
        }
        String path = entity.path;
        if (path == null) {
            statement.Y(4);
        } else {
            statement.K(4, path);
        }
        statement.Q(5, entity.size);
        statement.Q(6, entity.duration);
        statement.Q(7, entity.createTime);
        String mimeType = entity.mimeType;
        if (mimeType == null) {
            statement.Y(8);
        } else {
            statement.K(8, mimeType);
        }
    }
}
