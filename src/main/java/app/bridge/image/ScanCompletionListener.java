package app.bridge.image;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes the waiting continuation with true once the media scan completes.
 */
public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * CopyAndScanFile passes in the continuation it waits on, so this is the object that ends that
     * wait.
     */
    public final CancellableContinuation<Boolean> continuation;

    public ScanCompletionListener(CancellableContinuation<? super Boolean> continuation) {
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Boolean result = Boolean.TRUE;
        // Always resumes with true, whatever path or uri the scanner reports, even a null uri from
        // a failed scan.
        this.continuation.resumeWith(result);
    }
}
