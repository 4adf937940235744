package app.bridge.image;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.coroutines.j_2;

/**
 * Resumes the waiting continuation with true once the media scan completes.
 */
public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final j_2<Boolean> continuation;

    public ScanCompletionListener(j_2<? super Boolean> continuation) {
        this.continuation = (j_2<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Boolean result = Boolean.TRUE;
        this.continuation.resumeWith(result);
    }
}
