/*
 * Declares two memory-only Glide options for GIF loading, keyed under the Glide gif package name.
 * The decode format defaults to DEFAULT and the disable-animation flag defaults to false, which
 * StreamGifDecoder reads.
 */
package app.gif;

import com.bumptech.glide.load.DecodeFormat;

public final class GifOptions {
    public static final com.bumptech.glide.load.Option<DecodeFormat> decodeFormat;
    public static final com.bumptech.glide.load.Option<Boolean> disableAnimation;


    static {
        decodeFormat =
                com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif" + '.' + "GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
        disableAnimation =
                com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif" + '.' + "GifOptions.DisableAnimation", Boolean.FALSE);
    }
}
