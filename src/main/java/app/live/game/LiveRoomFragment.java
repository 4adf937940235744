/*
 * Coin bar fragment: it builds its binding by hand, wires four views to click handlers, and on
 * refresh launches coroutines in the view lifecycle scope. A CoinWatcher is launched over the room
 * view model's online-number flow only when that model and flow exist. A BalanceWatcher is always
 * launched over the online-users push channel for the room's id, with 0 used when no id is known.
 */
package app.live.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleKt;

import app.base2.BaseViewState;
import app.chat2.CoinBarBinding;
import app.live.gift.BaseFragment;
import app.live.gift.ActionClickListener;
import app.pagecache.RoomPushChannels;
import app.ui.actions.ViewClickHandler;
import pay.ClickActionListener;
import app.room3.RoomDataProvider;
import app.room.RoomManager;
import app.room.RoomSession;
import kotlinx.coroutines.flow.Flow;
import app.text.ControlActionListener;
import app.viewmodel.ViewModelHost;
import androidx.viewbinding.ViewBindings;

import com.live.darling.R;

public final class LiveRoomFragment extends BaseFragment<CoinBarBinding> {
    public static final int DEFAULT_INDEX = 0;
    @Override
    public final CoinBarBinding createBinding(ViewGroup container) {
        // Inflated without a parent and not attached. The binding's root is later cast to
        // ConstraintLayout, so the layout root must be one.
        View view = getLayoutInflater().inflate(R.layout.coin_bar, null, false);
        // missingId always names the view being looked up, so the exception reports the first one
        // missing. For example, if control_button is found but recharge_button is not, the message
        // ends with recharge_button's resource name.
        int missingId = R.id.control_button;
        ImageView controlButton = (ImageView) ViewBindings.findChildViewById(view, R.id.control_button);
        if (controlButton != null) {
            missingId = R.id.recharge_button;
            ImageView rechargeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.recharge_button);
            if (rechargeButton != null) {
                missingId = R.id.gift_category_button;
                ImageView giftCategoryButton = (ImageView) ViewBindings.findChildViewById(view, R.id.gift_category_button);
                if (giftCategoryButton != null) {
                    missingId = R.id.gift_popup_text;
                    TextView giftPopupText = (TextView) ViewBindings.findChildViewById(view, R.id.gift_popup_text);
                    if (giftPopupText != null) {
                        return new CoinBarBinding((ConstraintLayout) view, controlButton, rechargeButton,
                                giftCategoryButton, giftPopupText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        getBinding().controlButton.setOnClickListener(new ControlActionListener(this, 2));

        getBinding().giftPopupText.setOnClickListener(new ViewClickHandler(this, 2));

        getBinding().rechargeButton.setOnClickListener(new ClickActionListener(this, 1));

        getBinding().giftCategoryButton.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void refreshUI(BaseViewState event) {
    }

    @Override
    public final void onDataRefreshed(long roomId, boolean isLandscape) {
        RoomDataProvider viewModel = null;
        // Only a current session that is a ViewModelHost yields a view model. Any other session,
        // or a null one, leaves viewModel null.
        RoomSession room = RoomManager.getInstance().getCurrentSession();
        ViewModelHost host = room instanceof ViewModelHost ? (ViewModelHost) room : null;
        if (host != null) {
            viewModel = host.getRoomInfoViewModel();
        }

        Flow flow = (viewModel != null) ? viewModel.getOnlineNumFlow() : null;
        // The online-count watcher starts only when a flow exists. Both coroutines use the
        // view lifecycle scope and end with it.
        if (flow != null) {
            kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(getViewLifecycleOwner().getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoinWatcher(flow, this));
        }

        Long roomIdValue;
        // The id falls back to 0L when there is no view model or getRoomId returns null. For
        // example, a session that is not a host subscribes for room 0.
        Flow roomFlow = RoomPushChannels.onlineUsers.forRoom(viewModel != null && (roomIdValue = viewModel.getRoomId()) != null ? roomIdValue.longValue() : 0L);
        // Each call launches new coroutines, and earlier ones keep running until the view
        // lifecycle ends. getViewLifecycleOwner throws if the fragment has no view, so this method
        // must run while the view exists.
        kotlinx.coroutines.BuildersKt.launch(LifecycleKt.getCoroutineScope(getViewLifecycleOwner().getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BalanceWatcher(roomFlow, this));
    }
}
