package app.game.sud;

import android.content.Context;
import android.view.View;


import game.sud.callback.SudCompleteListener;
import game.sud.callback.SudDismissListener;
import game.sud.callback.SudGameListener;

import java.util.ArrayList;

/**
 * Operations the game layer calls on the gift panel, from building its view to teardown.
 */
public interface GiftView {
    View createPanelView(androidx.fragment.app.FragmentActivity host, String gameId, String gameName,
               String state, long userId, String imageUrl);
    void showGiftList(int category, SudDismissListener listener);
    void setGift(int currentVisibleTab, SudCompleteListener giftCallback);
    /**
     * pendingQueue is a raw ArrayList, so the compiler checks no element type.
     */
    void showConfirmationDialog(Context context, ArrayList pendingQueue, SendCallback sendCallback, BalanceCallback getBalanceCallback, CancelCallback cancelCallback);
    void refreshAll();
    void onSendFailed(int errorCode, SudGameListener sudSessionCallback);
    void showError(String message);
    void initialize(Context context, String appId, String appKey, boolean testEnv, GameLoader.Callback callback);
    void setMuted(boolean muted);
    void destroy();
    void setVisible(boolean visible);
}
