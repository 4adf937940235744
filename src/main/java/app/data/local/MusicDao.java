package app.data.local;

import java.util.List;

import model.LocalMusicEntity;
import kotlin.coroutines.Continuation;

/**
 * Every method takes its continuation last and returns a plain Object.
 */
public interface MusicDao {
    Object findById(long j, Continuation<? super LocalMusicEntity> continuation);

    Object getAllMusic(Continuation<? super List<LocalMusicEntity>> continuation);

    Object insertAll(List<LocalMusicEntity> list, Continuation<? super kotlin.Unit> continuation);
}
