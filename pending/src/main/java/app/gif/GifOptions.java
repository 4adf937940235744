package app.gif;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Requests get animation enabled and the default decode format unless they override these options.
 */
public final class GifOptions {
    public static final ma.d_2<DecodeFormat> decodeFormat;
    public static final ma.d_2<Boolean> disableAnimation;


    static {
        decodeFormat =
                ma.d_2.a(
                        DecodeFormat.DEFAULT,
                                "com.bumptech.glide.load.resource.gif" + '.' + "GifOptions.DecodeFormat");
        disableAnimation =
                ma.d_2.a(
                        Boolean.FALSE,
                                "com.bumptech.glide.load.resource.gif" + '.' + "GifOptions.DisableAnimation");
    }
}
