package app.registry;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Glide's Bitmap to NinePatchDrawable transcoder (GifResourceRegistryModule), for the chat bubbles' loads: the
 * bitmap's nine-patch chunk (a compiled .9.png) gives the stretched areas; a bitmap without one stretches at its
 * middle column and row.
 */
public final class NinePatchTranscoder implements ResourceTranscoder<Bitmap, NinePatchDrawable> {
    public final Resources resources;

    public NinePatchTranscoder(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final Resource<NinePatchDrawable> transcode(final Resource<Bitmap> toTranscode, Options options) {
        Bitmap bitmap = toTranscode.get();
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
            chunk = middleChunk(bitmap.getWidth(), bitmap.getHeight());
        }
        NinePatchDrawable drawable = new NinePatchDrawable(resources, bitmap, chunk, new Rect(), null);
        return new DrawableResource<NinePatchDrawable>(drawable) {
            @Override
            public Class<NinePatchDrawable> getResourceClass() {
                return NinePatchDrawable.class;
            }

            @Override
            public int getSize() {
                return toTranscode.getSize();
            }

            @Override
            public void recycle() {
                toTranscode.recycle();
            }
        };
    }

    /** A serialized nine-patch chunk (Res_png_9patch) with one stretched column and row, the middle ones, no padding. */
    static byte[] middleChunk(int width, int height) {
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (2 + 2 + 9)).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1).put((byte) 2).put((byte) 2).put((byte) 9);
        // The x / y divs' and colours' offsets (set when read), then the padding.
        buffer.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
        buffer.putInt(width / 2).putInt(width / 2 + 1).putInt(height / 2).putInt(height / 2 + 1);
        for (int i = 0; i < 9; i++) {
            // NO_COLOR: each region is drawn from the bitmap.
            buffer.putInt(1);
        }
        return buffer.array();
    }
}
