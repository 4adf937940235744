/*
 * Glide-style data fetcher whose model is a File, passed unchanged to FileDataFetcher.
 */
package app.file;

import java.io.File;

import resource.FileDataFetcher;

public final class FileFetcher extends FileDataFetcher<File> {

    public FileFetcher(File model) {
        super(model);
    }
}
