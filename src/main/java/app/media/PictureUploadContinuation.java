/*
 * Coroutine continuation for ImageTypeDetector.detectImageType. On resume, invokeSuspend stores
 * the incoming value in result and sets the top bit of state while keeping the lower bits. It then
 * calls detectImageType again with null for the other arguments and this object, whose fields are
 * the only state carried into that call.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import com.live.darling.data.file.data.ImageType;
import com.live.darling.data.file.exception.PictureTypeUnsupportedException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class PictureUploadContinuation extends ContinuationImpl {
    public final ImageTypeDetector owner;

    public ImageType[] imageTypes;
    public ImageType imageType;
    public int count;
    public Object result;
    public int state;
    public int index;
    public List list;
    public Uri uri;
    public Context context;

    public PictureUploadContinuation(
        ImageTypeDetector owner,
        Continuation<? super PictureUploadContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) throws PictureTypeUnsupportedException {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return owner.detectImageType(null, null, null, this);
    }
}
