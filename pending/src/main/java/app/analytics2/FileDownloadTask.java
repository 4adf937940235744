/*
 * Downloads the body of a URL into a file on an AsyncTask background thread and, on success, hands
 * the file to a callback on the main thread. doInBackground calls downloadFile, and its Boolean
 * result reaches onPostExecute, where only TRUE triggers DownloadCallback.onDownloaded. Each
 * method first checks hi.a_2.b(this) and returns early when it is true. Any Throwable caught at
 * the outer level goes to hi.a_2.a instead of propagating.
 */
package app.analytics2;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public final class FileDownloadTask extends AsyncTask {
    public final String url;
    public final File file;
    public final app.analytics2.FileDownloadTask.DownloadCallback callback;
    /**
     * Receives the destination file once its bytes have been written and flushed; it is called
     * from onPostExecute only when downloadFile returned TRUE.
     */
    public interface DownloadCallback {
        public void onDownloaded(File file);
    }

    public FileDownloadTask(String url, File file, app.analytics2.FileDownloadTask.DownloadCallback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    /**
     * Returns TRUE once the whole body is written to the file. Returns FALSE when any Exception
     * occurs on the way, such as a malformed URL, an I/O failure or a short read. Returns null
     * when hi.a_2.b(this) is true or a non-Exception Throwable escapes. FileOutputStream opens in
     * truncate mode, so any earlier contents of the file are replaced.
     */
    public final Boolean downloadFile() {
        if (hi.a_2.b(this)) {
            return null;
        } else {
            Boolean result;
            try {
                try {
                    URL url = new URL(this.url);
                    // The buffer is sized from the Content-Length reported by this first
                    // connection, or grows to the end when it is unknown (-1). The body is then
                    // read from a second stream.
                    int lengthOfFile = url.openConnection().getContentLength();
                    DataInputStream input = new DataInputStream(url.openStream());
                    byte[] buffer;
                    try {
                        // With a Content-Length of 5000, exactly 5000 bytes are allocated, and
                        // readFully throws EOFException if the stream ends sooner, which becomes
                        // FALSE. With an unknown length, 8192-byte chunks are copied until read
                        // returns -1.
                        if (lengthOfFile < 0) {
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            byte[] chunk = new byte[8192];
                            int count;
                            while ((count = input.read(chunk)) != -1) {
                                bytes.write(chunk, 0, count);
                            }
                            buffer = bytes.toByteArray();
                        } else {
                            buffer = new byte[lengthOfFile];
                            input.readFully(buffer);
                        }
                    } finally {
                        input.close();
                    }
                    // The file is opened only after the full body is in memory, so a failed or
                    // short read leaves the target file untouched.
                    DataOutputStream output = new DataOutputStream(new FileOutputStream(this.file));
                    try {
                        output.write(buffer);
                        output.flush();
                    } finally {
                        output.close();
                    }
                    result = Boolean.TRUE;
                } catch (Exception e) {
                    result = Boolean.FALSE;
                }

                return result;
            } catch (Throwable error) {
                hi.a_2.a(this, error);
                return null;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        if (hi.a_2.b(this)) {
            return null;
        } else {
            try {
                String[] urls = (String[]) params;
                Boolean downloaded = this.downloadFile();
                return downloaded;
            } catch (Throwable error) {
                hi.a_2.a(this, error);
                return null;
            }

        }
    }

    @Override
    public final void onPostExecute(Object result) {
        if (!hi.a_2.b(this)) {
            try {
                Object downloaded = result;
                // The cast unboxes result, so a null result from an early-return path throws
                // NullPointerException here; the outer catch passes it to hi.a_2.a, and the
                // callback runs only for TRUE.
                if (!hi.a_2.b(this) && (Boolean) downloaded) {
                    try {
                        this.callback.onDownloaded(this.file);
                    } catch (Throwable error) {
                        hi.a_2.a(this, error);
                    }
                }
            } catch (Throwable error) {
                hi.a_2.a(this, error);
            }

        }
    }
}
