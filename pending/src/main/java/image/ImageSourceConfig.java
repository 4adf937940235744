/*
 * Holds the image header parsers, a query registry, a buffer pool and a content resolver in public
 * final fields that the constructor sets once, so image-source code can read them together.
 */
package image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import common.GlideConstant;
import pool.BufferPool;

public final class ImageSourceConfig
{
    public final ImageQuery registry;
    public final BufferPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> headerParsers;

    static {
        // The instance is created and then dropped, so only its constructor's side effects take
        // effect when the class loads.
        new GlideConstant(2);
    }
    
    /**
     * Each argument is stored as given, with no null checks and no copy of the list.
     */
    public ImageSourceConfig(final List<ImageHeaderParser> headerParsers, final ImageQuery registry, final BufferPool arrayPool, final ContentResolver contentResolver) {
        this.registry = registry;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.headerParsers = headerParsers;
    }
}
