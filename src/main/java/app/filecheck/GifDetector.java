/*
 * Checks whether the content at a Uri begins with one of two hex header signatures, and reports
 * ImageType.GIF as its type. The two wrapped strings are merged into one IndexedStrings when the
 * class loads. check passes that IndexedStrings, together with a UriChunkReader, to the shared
 * checkHeader routine.
 */
package app.filecheck;

import android.content.Context;
import android.net.Uri;

import app.common.IndexedStrings;
import app.media.UriChunkReader;

import com.live.darling.data.file.data.ImageType;

import java.util.Arrays;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import keyevent.EventSink;

public final class GifDetector implements FileChecker {

    public static final GifDetector INSTANCE = new GifDetector();

    public final static ImageType type = ImageType.GIF;

    public final static IndexedStrings signature;

    static {
        IndexedStrings first = EventSink.wrapString("474946383961");
        IndexedStrings second = EventSink.wrapString("474946383761");
        String[] firstValues = first.values;
        int firstLength = firstValues.length;
        String[] secondValues = second.values;
        int secondLength = secondValues.length;
        // The first values are copied and the second ones appended, so [a] and [b] give [a, b];
        // the index becomes the larger of the two indexes.
        String[] merged = Arrays.copyOf(firstValues, firstLength + secondLength);
        System.arraycopy(secondValues, 0, merged, firstLength, secondLength);
        int max = Math.max(first.index, second.index);
        signature = new IndexedStrings(max, merged);
    }

    @Override
    public Object check(Context context, Uri uri, Continuation<? super Unit> continuation) {
        Object checkHeader = FileChecker.DefaultImpls.checkHeader(this, context, new UriChunkReader(uri), signature, continuation);
        // A suspended checkHeader passes its marker up so the coroutine resumes later; any
        // finished result is reported as Unit.
        return checkHeader == CoroutineSingletons.COROUTINE_SUSPENDED ? checkHeader : Unit.INSTANCE;
    }

    @Override
    public ImageType getType() {
        return type;
    }
}
