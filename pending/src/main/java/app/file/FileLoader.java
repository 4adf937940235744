/*
 * Decoder for File sources: canDecode returns true for any source that gets through the cast to
 * File, and decode wraps that same file in a FileFetcher.
 */
package app.file;


import java.io.File;
import java.io.IOException;

import app.glide.option.Options;
import app.glide.option.ResourceDecoder;

public final class FileLoader implements ResourceDecoder {
    @Override
    public final boolean canDecode(Object source, Options options) throws IOException {
        // the cast rejects sources that are not files
        File file = (File) source;
        return true;
    }

    @Override
    public final com.bumptech.glide.load.engine.Resource decode(Object source, int width, int height, Options options) throws IOException {
        // The requested width, height and options are not used, so the result depends on the
        // source file alone.
        return new FileFetcher((File) source);
    }
}
