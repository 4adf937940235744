package app.data.local;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertMusicListCallable implements Callable {
    public final MusicDaoImpl dao;
    public final List musicList;

    public InsertMusicListCallable(MusicDaoImpl musicDaoImpl, List list) {
        this.dao = musicDaoImpl;
        this.musicList = list;
    }

    /**
     * The whole list goes through a single insert() call inside one transaction.
     */
    @Override
    public final Object call() throws Exception {
        MusicDaoImpl musicDao = dao;
        RoomDatabase roomDatabase = musicDao.database;
        roomDatabase.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if insert() returns normally; endTransaction()
            // sits in finally and runs on both paths.
            musicDao.insertionAdapter.insert(musicList);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
