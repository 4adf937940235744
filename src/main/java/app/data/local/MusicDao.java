package app.data.local;

import java.util.List;

import model.LocalMusicEntity;
import kotlin.coroutines.Continuation;

/**
 * Every method takes its continuation last and returns a plain Object.
 */
public interface MusicDao {
    /** Deletes the song's row (DeleteMusicByIdCallable): AudioFileCopier's one call removes a saved song. */
    Object findById(long j, Continuation<? super kotlin.Unit> continuation);

    Object getAllMusic(Continuation<? super List<LocalMusicEntity>> continuation);

    Object insertAll(List<LocalMusicEntity> list, Continuation<? super kotlin.Unit> continuation);
}
