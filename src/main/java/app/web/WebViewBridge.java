/*
 * Declares what a web page bridge can request from its host: picking images, video, camera
 * captures or mixed media, fetching data by path, and controlling the page. Each pick request
 * carries a callback id and a config, and its result comes back through the Kotlin function passed
 * in.
 */
package app.web;

import com.live.darling.data.file.data.BothPickConfig;
import com.live.darling.data.file.data.CameraCompatConfig;
import com.live.darling.data.file.data.ImagePickConfig;
import com.live.darling.data.file.data.VideoPickConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface WebViewBridge {

    /**
     * Unlike the single-media picks, the callback here takes two strings.
     */
    void pickBothMedia(
            String callbackId,
            BothPickConfig bothPickConfig,
            Function2<? super String, ? super String, Unit> sendReference
    );

    void pickImage(String callbackId,
                   ImagePickConfig config,
                   Function1<? super String, Unit> sendReference
    );

    void pickCamera(String callbackId,
                    CameraCompatConfig config,
                    Function1<? super String, Unit> sendReference
    );

    void pickVideo(String callbackId,
                   VideoPickConfig config,
                   Function1<? super String, Unit> sendReference
    );

    /**
     * The answer for the path comes back as one string through the callback rather than as a
     * return value.
     */
    void fetchData(String path, Function1<? super String, Unit> resumeWithLambda);

    void reload();

    void saveBase64Image(String data);

    void executeScript(String js);

    void loadUrl(String url);

    void finishPage(String title, String text);

    void close();
}
