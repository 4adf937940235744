/*
 * Binds UserInfo items into UserSeatBinding rows inflated from R.layout.ic. Each bind hands the
 * row this adapter, the user, a locked flag and the seat state from Analytics.provider(). The flag
 * is true for the user whose uid equals currentUid. createBinding ties every row to the lifecycle
 * owner given at construction.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.revenue.UserInfo;

import java.util.Objects;

import app.adapter.BindingAdapter;
import app.gift.banner.GiftViewModel;
import app.gift.binding.UserSeatBinding;
import app.gift2.Analytics;

import image.shape.CircleShaper;

import androidx.databinding.ViewDataBinding;

import androidx.viewbinding.ViewBinding;

public final class UserListAdapter extends BindingAdapter {
    public final Long currentUid;
    public final GiftViewModel presenter;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final ScaleType scaleType;
    public final CircleShaper imageOptions;

    public UserListAdapter(GiftViewModel presenter, Long currentUid, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.presenter = presenter;
        this.currentUid = currentUid;
        this.lifecycleOwner = lifecycleOwner;
        // Fixed for the adapter's whole life: center-crop scaling and a CircleShaper built with 0.
        scaleType = ScaleType.CENTER_CROP;
        imageOptions = new CircleShaper(0);
    }

    @Override
    public void bindItem(ViewBinding viewBinding, int position, Object item) {
        UserSeatBinding userSeatBinding = (UserSeatBinding) viewBinding;
        UserInfo userInfo = (UserInfo) item;
        // The row gets the adapter itself, so it can reach presenter, scaleType and imageOptions
        // through it.
        userSeatBinding.setSeatData(this);
        userSeatBinding.setUserInfo(userInfo);
        // Objects.equals allows a null currentUid; then only a null uid matches.
        userSeatBinding.setLocked(Objects.equals(this.currentUid, userInfo.getUid()));
        userSeatBinding.setSeatState(Analytics.provider());

    }

    @Override
    public ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        UserSeatBinding userSeatBinding = (UserSeatBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ic, viewGroup, false);
        // Lets LiveData used in the row's binding expressions update while the owner is active.
        userSeatBinding.setLifecycleOwner(this.lifecycleOwner);
        return userSeatBinding;
    }
}
