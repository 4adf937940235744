/*
 * Interface for a view that a host activity creates from game and user details and then drives
 * through list, selection, confirmation, loading, error, toast, send and teardown calls. Results
 * go back through the listener and callback arguments, since every method but createView returns
 * void.
 */
package app.game.sud;

import android.content.Context;
import android.view.View;


import game.sud.callback.SudCompleteListener;
import game.sud.callback.SudDismissListener;
import game.sud.callback.SudGameListener;

import java.util.ArrayList;

public interface GiftView {
    View createView(androidx.fragment.app.FragmentActivity host, String gameId, String gameName,
               String state, long userId, String imageUrl);
    void showGiftList(int category, SudDismissListener listener);
    void onGiftSelected(int currentVisibleTab, SudCompleteListener giftCallback);
    /**
     * pendingQueue holds the game ids to preload.
     */
    void showConfirm(Context context, ArrayList<String> pendingQueue, SendCallback sendCallback, BalanceCallback getBalanceCallback, CancelCallback cancelCallback);
    void dismissLoading();
    void showError(int errorCode, SudGameListener sudSessionCallback);
    void showToast(String message);
    void sendGift(Context context, String appId, String appKey, boolean testEnv, GameLoader.Callback callback);
    void setLoading(boolean muted);
    void destroy();
    void setEnabled(boolean visible);
}
