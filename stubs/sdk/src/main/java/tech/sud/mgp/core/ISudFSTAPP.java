// Stand-in for the Sud game SDK's tech.sud.mgp.core.ISudFSTAPP (the SDK is not served): the loaded game as the app drives it.
package tech.sud.mgp.core;

import android.view.View;

public interface ISudFSTAPP {
    View getGameView();

    boolean destroyMG();

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
