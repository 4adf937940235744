// Stand-in for the Sud game SDK's tech.sud.mgp.core.SudMGP (the SDK is not served): init succeeds, a loaded game is an empty
// view (its load reported finished at once) that answers every state change with success, and no package is downloaded:
// that view needs none, so a preload reports each game ready at once.
package tech.sud.mgp.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public final class SudMGP {
    private static final Cfg CFG = new Cfg();

    private SudMGP() {
    }

    public static void initSDK(SudInitSDKParamModel model, ISudListenerInitSDK listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    public static Cfg getCfg() {
        return CFG;
    }

    public static ISudFSTAPP loadMG(SudLoadMGParamModel model, ISudFSMMG fsmMG) {
        View view = new View(model.activity);
        new Handler(Looper.getMainLooper()).post(() -> fsmMG.onGameLoadingProgress(3, 0, 100));
        return new ISudFSTAPP() {
            @Override
            public View getGameView() {
                return view;
            }

            @Override
            public boolean destroyMG() {
                return true;
            }

            @Override
            public void updateCode(String code, ISudListenerNotifyStateChange listener) {
                if (listener != null) {
                    listener.onSuccess("{}");
                }
            }

            @Override
            public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
                if (listener != null) {
                    listener.onSuccess("{}");
                }
            }
        };
    }

    public static void preloadMGPkgList(Context context, List<String> mgIdList, ISudListenerPreloadMGPkg listener) {
        for (String mgId : mgIdList) new Handler(Looper.getMainLooper()).post(() -> listener.onPreloadSuccess(Long.parseLong(mgId)));
    }

    /** The SDK's display settings. */
    public static final class Cfg {
        private boolean showLoadingGameBg = true;
        private boolean showCustomLoading;

        public void setShowLoadingGameBg(boolean show) {
            showLoadingGameBg = show;
        }

        public void setShowCustomLoading(boolean show) {
            showCustomLoading = show;
        }
    }
}
