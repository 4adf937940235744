package app.data.local;

import app.files.AudioListImporter;

import java.util.List;

import model.LocalMusicEntity;
import w10.d_2;

/**
 * Every method takes its continuation last and returns a plain Object.
 */
public interface MusicDao {
    Object findById(long j, FindByIdContinuation continuation);

    Object getAllMusic(d_2<? super List<LocalMusicEntity>> continuation);

    Object insertAll(List list, AudioListImporter continuation);
}
