/*
 * Coroutine body that opens the audio file at AudioInfo's path with MediaMetadataRetriever. It
 * writes the file's title into the title state and, when present, its embedded picture decoded as
 * a Bitmap into the cover state. Title and cover are read in separate try blocks, so a failure in
 * one still lets the other run. Only a failure to open the file skips both.
 */
package app.room.ui4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.live.darling.data.file.data.AudioInfo;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Reads the text metadata and the embedded picture of an audio file; any failure is ignored.
public final class MetadataReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AudioInfo $audioInfo;
    public final androidx.compose.runtime.MutableState<Bitmap> $coverState;
    public final androidx.compose.runtime.MutableState<String> $titleState;

    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MetadataReader(this.$audioInfo, this.$titleState, this.$coverState, (kotlin.coroutines.Continuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((MetadataReader) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // If opening fails, the retriever is released here and the exception rethrown to
                // the outer catch, which swallows it; both states then keep their previous values.
                mediaMetadataRetriever.setDataSource(this.$audioInfo.getPath());
            } catch (Exception e) {
                mediaMetadataRetriever.release();
                throw e;
            }
            try {
                String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                // A file with no title tag sets the state to an empty string, so a title shown
                // earlier is overwritten.
                this.$titleState.setValue(extractMetadata == null ? "" : extractMetadata);
            } catch (Exception unused) {
            }
            try {
                byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                // With no embedded picture the cover state is left as it was; if decodeByteArray
                // cannot decode the bytes it returns null, and that null is stored.
                if (embeddedPicture != null) {
                    this.$coverState.setValue(BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length));
                }
            } catch (Exception unused2) {
            }
            // Reached after both reads because their own catches absorb failures; an exception
            // from release itself falls to the outer catch.
            mediaMetadataRetriever.release();
        } catch (Exception unused3) {
        }
        return kotlin.Unit.INSTANCE;
    }

    public MetadataReader(AudioInfo audioInfo, androidx.compose.runtime.MutableState<String> mutableState, androidx.compose.runtime.MutableState<Bitmap> mutableState2, kotlin.coroutines.Continuation<? super MetadataReader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$audioInfo = audioInfo;
        this.$titleState = mutableState;
        this.$coverState = mutableState2;
    }
}
