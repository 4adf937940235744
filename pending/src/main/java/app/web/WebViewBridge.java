package app.web;

import com.live.darling.data.file.data.BothPickConfig;
import com.live.darling.data.file.data.CameraCompatConfig;
import com.live.darling.data.file.data.ImagePickConfig;
import com.live.darling.data.file.data.VideoPickConfig;

import app.jsbridge.handlers.CameraTrySendReference;
import app.jsbridge.handlers.PairSendLambda;
import app.jsbridge.handlers.ResumeWithLambda;
import app.jsbridge.handlers.TrySendReference;
import app.jsbridge.handlers.VideoTrySendReference;

/**
 * Operations the hosting web screen exposes. Each pick method takes a callbackId, a pick config
 * and a send reference.
 */
public interface WebViewBridge {

    void pickBothMedia(
            String callbackId,
            BothPickConfig bothPickConfig,
            PairSendLambda sendReference
    );

    void pickImage(String callbackId,
                   ImagePickConfig config,
                   TrySendReference sendReference
    );

    void pickCamera(String callbackId,
                    CameraCompatConfig config,
                    CameraTrySendReference sendReference
    );

    void pickVideo(String callbackId,
                   VideoPickConfig config,
                   VideoTrySendReference sendReference
    );

    void fetchData(String path, ResumeWithLambda resumeWithLambda);

    void reload();

    void setTitle(String title);

    void executeScript(String js);

    void loadUrl(String url);

    void finishPage();

    void close();
}
