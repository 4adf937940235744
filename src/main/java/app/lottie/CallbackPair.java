/*
 * Lottie image delegate that reads each image asset of an animation out of the zip File held in
 * second and decodes it with BitmapFactory.
 */
package app.lottie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.LottieImageAsset;

import java.io.File;
import java.io.InputStream;

public final class CallbackPair implements com.airbnb.lottie.ImageAssetDelegate {
    public final Object first;
    public final Object second;

    public CallbackPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** An image of the animation, read from the same zip (second) as its JSON. */
    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        // The entry name is dirName and fileName joined with no separator, so "images/" and
        // "img_0.png" give "images/img_0.png"; try-with-resources closes the stream on every exit.
        try (InputStream stream = LottieZipAssetLoader.openNamedZipEntry((File) second, asset.getDirName() + asset.getFileName())) {
            // A missing entry (null stream) or any read or decode error yields null, so Lottie
            // gets no bitmap for that asset.
            return stream == null ? null : BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
