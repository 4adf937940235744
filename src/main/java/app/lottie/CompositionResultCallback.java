/*
 * Lottie listener that hands a parsed composition to the host loader's view and then closes the
 * stream the composition was read from.
 */
package app.lottie;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import java.io.InputStream;

public final class CompositionResultCallback implements LottieListener<LottieComposition> {
    public final LottieZipAssetLoader host;
    public final InputStream stream;

    public CompositionResultCallback(LottieZipAssetLoader host, InputStream stream) {
        this.host = host;
        this.stream = stream;
    }

    @Override
    public final void onResult(LottieComposition object) {
        final InputStream stream = this.stream;
        host.getLottieView().setComposition(object);
        // The close comes after setComposition, so the stream stays open until the result arrives;
        // a failing close is only printed and the composition stays set.
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
