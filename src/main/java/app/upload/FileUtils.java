/*
 * Writes files into a caller-owned ZipOutputStream, descending into directories; TAG is a logging
 * tag built by AppConfig.
 */
package app.upload;

import app.cache.AppConfig;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtils {

    public static final String TAG;

    static {
        String tag = AppConfig.logTag("FileUtil");

        TAG = tag;
    }

    // Adds a file, or every entry of a non-empty directory recursively, to the zip stream.
    public static void addToZip(String parentPath, String name, ZipOutputStream zipOutputStream) throws IOException {
        // The path is plain concatenation, so parentPath must end with a separator, e.g. "/logs/"
        // + "a.txt".
        File file = new File(parentPath + name);
        if (!file.exists()) {
            return;
        }
        // Anything that is not a regular file is treated as a directory and listed.
        if (!file.isFile()) {
            String[] children = file.list();
            // A directory whose listing is null or empty is skipped, so empty folders add no
            // entry.
            if (!(children != null && (children.length == 0 ? 1 : 0) == 0)) {
                return;
            }
            for (String child : children) {
                addToZip(parentPath + name + "/", child, zipOutputStream);
            }
            return;
        }
        ZipEntry zipEntry = new ZipEntry(name);
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            // Only the file's input stream is closed here, in finally, even if a write fails; the
            // zip stream stays open for the caller.
            zipOutputStream.putNextEntry(zipEntry);
            byte[] buffer = new byte[4096];
            // read returns -1 at end of file, and only the bytes read are written, so a last
            // partial chunk of 1000 bytes writes exactly 1000.
            for (int read = fileInputStream.read(buffer); read != -1; read = fileInputStream.read(buffer)) {
                zipOutputStream.write(buffer, 0, read);
            }
            zipOutputStream.closeEntry();
        } finally {
            fileInputStream.close();
        }
    }
}
