/*
 * Sets up the owner's gift panel once an animation ends; start and repeat do nothing. It wires the
 * close button, fills a horizontal list of receiving users with a selection handler, tints the
 * send area from the configured primary colour, and attaches the recharge, balance, count and send
 * click listeners.
 */
package gift;

import android.view.animation.Animation;

import androidx.compose.material3.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecyclerItemHost;
import app.room.click.RoomClickListener;
import app.gift2.Analytics;
import app.functions.LinearItemDecoration;
import app.xlist.ObservableList;
import app.live.gift.SettingsClickListener;
import app.room.ui4.ActionClickListener;
import app.room.ui4.FollowSettingsClickListener;
import app.room.ui4.UserActionClickListener;
import app.ui.drawable.GradientBackgrounds;
import androidx.core.graphics.ColorUtils;
import app.ui.adapter.UserListAdapter;

import com.live.darling.R;
import com.live.darling.data.model.revenue.UserInfo;

public class SetupAnimationListener implements Animation.AnimationListener {
    public final GiftPanelFragment owner;

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    public SetupAnimationListener(GiftPanelFragment giftPanelFragment) {
        this.owner = giftPanelFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        UserInfo info;
        int code = GiftPanelFragment.DEFAULT_CODE;
        owner.getBinding().closeButton.setOnClickListener(new FollowSettingsClickListener(owner, 3));
        RecyclerView recyclerView = owner.getBinding().list;
        // Filled and flushed before the adapter registers, so the adapter starts from the full
        // receiver list.
        ObservableList<UserInfo> observableList = new ObservableList<>();
        observableList.addAll(owner.getSceneInfo().getReceiveUsers());
        observableList.flush();
        recyclerView.setItemAnimator(null);
        // The current receiver's uid marks the preselected user; it is null when there is no
        // receiver.
        UserListAdapter userListAdapter = new UserListAdapter(owner.getGiftViewModel(), (info = owner.getSceneInfo().getReceiver()) != null ? Long.valueOf(info.getUid()) : null, owner.getViewLifecycleOwner());
        observableList.register(null, userListAdapter);
        recyclerView.setAdapter(userListAdapter);
        // Orientation 0 is RecyclerView.HORIZONTAL and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(owner.requireContext(), 0, false));
        // addItemDecoration appends and does not replace, so each run of this method adds another
        // spacing decoration.
        recyclerView.addItemDecoration(new LinearItemDecoration((int) o0_2.dpToPx(Integer.valueOf(10))));
        // A RecyclerItemHost already stored under tag ax is reused. Otherwise a new one is built before
        // the click handler is attached.
        RecyclerItemHost simpleAdapter = (RecyclerItemHost) recyclerView.getTag(R.id.ax);
        if (simpleAdapter == null) {
            simpleAdapter = new RecyclerItemHost(recyclerView);
        }
        // The handler gets the same observableList that backs the adapter.
        simpleAdapter.itemClickListener = new UserSelectClickHandler(owner, observableList);
        // setAlphaComponent with 33 gives the primary colour an alpha of 33 out of 255.
        GradientBackgrounds.applyGradient(owner.getBinding().sendLayout, 16, null, null, null, ColorUtils.setAlphaComponent(Analytics.provider().getConfig().getPrimaryColor(), 33), 1, null, null, Analytics.provider().getConfig().getPrimaryColor(), null, null, null, null, null);
        owner.getBinding().rechargeButton.setOnClickListener(new SettingsClickListener(owner, 1));
        owner.getBinding().balanceButton.setOnClickListener(new ActionClickListener(owner, 2));
        owner.getBinding().countButton.setOnClickListener(new UserActionClickListener(owner, 2));
        owner.getBinding().sendButton.setOnClickListener(new RoomClickListener(owner, 4));
    }
}
