package app.avatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Me page's four click callbacks (wallet card, profile row, uid copy icon, edit badge), each a
 * no-argument callback.
 */
public interface ActionCallbacks {

    Function0<Unit> onWallet();

    Function0<Unit> onProfile();

    Function0<Unit> onCopyUid();

    Function0<Unit> onUserInfoEdit();

}
