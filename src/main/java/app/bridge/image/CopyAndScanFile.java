/*
 * Coroutine body that copies an image file into a content URI, asks the media scanner to index the
 * file, and reports the outcome through a CancellableContinuation. create makes a fresh instance
 * that carries the scope, and invoke runs it. invokeSuspend does all the work in one pass and
 * never suspends. When the URI is null, the continuation is resumed with false at once. Otherwise
 * a ScanCompletionListener resumes it with true when the scan reports back. SaveImageCommand
 * supplies the Context through its static getContext.
 */
package app.bridge.image;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import app.storage.AppUtils;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CopyAndScanFile extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend reads it back but does nothing
     * further with it.
     */
    private Object L$0;

    public final Uri uri;
    public final ContentResolver resolver;
    public final SaveImageCommand context;
    public final File imageFile;
    public final CancellableContinuation<Boolean> continuation;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CopyAndScanFile copyAndScanFile = new CopyAndScanFile(this.uri, this.resolver,
                this.context, this.imageFile, this.continuation, (Continuation) completion);
        copyAndScanFile.L$0 = value;
        return (Continuation<Unit>) (Continuation) copyAndScanFile;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CopyAndScanFile) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the incoming result carries a failure, before any stream is opened.
            kotlin.ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.L$0;
            CancellableContinuation<Boolean> continuation = this.continuation;
            Unit scanned = null;
            Uri uri = this.uri;
            if (uri != null) {
                // openOutputStream may return null; in that case the copy is skipped, but the scan
                // below still runs on the local file.
                OutputStream output = this.resolver.openOutputStream(uri);
                File imageFile = this.imageFile;
                if (output != null) {
                    // copy the image into the target; both streams are closed, close errors are added to the original one
                    Throwable outputError = null;
                    try {
                        FileInputStream input = new FileInputStream(imageFile);
                        Throwable inputError = null;
                        long copied;
                        try {
                            // copyStream returns the number of bytes copied, which is boxed and
                            // then discarded.
                            copied = AppUtils.copyStream(input, output);
                        } catch (Throwable e) {
                            inputError = e;
                            throw e;
                        } finally {
                            AppUtils.closeWithSuppressed(input, inputError);
                        }
                        new Long(copied);
                    } catch (Throwable e) {
                        outputError = e;
                        throw e;
                    } finally {
                        AppUtils.closeWithSuppressed(output, outputError);
                    }
                }
                SaveImageCommand context = this.context;
                // The scan targets the local file's absolute path, not the uri; the listener
                // resumes the continuation with true when the scanner finishes.
                MediaScannerConnection.scanFile(SaveImageCommand.getContext(context),
                        new String[]{imageFile.getAbsolutePath()}, null, new ScanCompletionListener(continuation));
                // Below API 29 the legacy scan broadcast is also sent, and it carries the target
                // uri rather than the file path.
                if (Build.VERSION.SDK_INT < 29) {
                    SaveImageCommand.getContext(context).sendBroadcast(
                            new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                }
                // Marks that a scan was started, so the false fallback below is skipped.
                scanned = kotlin.Unit.INSTANCE;
            }
            // without a target uri nothing is scanned, so report failure right away
            if (scanned == null) {
                continuation.resumeWith(Boolean.FALSE);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Passes any throwable on unwrapped, including checked ones such as an IOException
            // from opening a stream, so the coroutine sees the original exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Relies on erased generics: the unchecked cast lets a checked Throwable escape a method that
     * declares none, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public CopyAndScanFile(Uri uri, ContentResolver resolver, SaveImageCommand context, File imageFile, CancellableContinuation<? super Boolean> continuation, Continuation<? super CopyAndScanFile> completion) {
        // Arity 2 matches invoke(scope, completion).
        super(2, (Continuation) completion);
        this.uri = uri;
        this.resolver = resolver;
        this.context = context;
        this.imageFile = imageFile;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }
}
