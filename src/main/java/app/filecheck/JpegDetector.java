/*
 * Checks whether the content at a Uri begins with a single hex header signature, wrapped once when
 * the class loads, and reports ImageType.JPEG as its type.
 */
package app.filecheck;

import android.content.Context;
import android.net.Uri;

import app.common.IndexedStrings;
import app.media.UriChunkReader;

import com.live.darling.data.file.data.ImageType;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import keyevent.EventSink;

public final class JpegDetector implements FileChecker {

    public static final JpegDetector INSTANCE = new JpegDetector();

    public final static ImageType type = ImageType.JPEG;

    public final static IndexedStrings signature;

    static {
        signature = EventSink.wrapString("ffd8");
    }

    @Override
    public Object check(Context context, Uri uri, Continuation<? super Unit> continuation) {
        Object checkHeader = FileChecker.DefaultImpls.checkHeader(this, context, new UriChunkReader(uri), signature, continuation);
        // The suspension marker is returned unchanged so the caller suspends; a completed check,
        // whatever checkHeader returned, is reported as Unit.
        return checkHeader == CoroutineSingletons.COROUTINE_SUSPENDED ? checkHeader : Unit.INSTANCE;
    }

    @Override
    public ImageType getType() {
        return type;
    }
}
