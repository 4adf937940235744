/*
 * Abstract binding base for a seat view with an avatar view and a frame image. It holds the lock
 * flag, the UserListAdapter, the AppInfoProvider and the UserInfo that subclasses store through
 * the abstract setters. It passes one observable local field to ViewDataBinding, which
 * MicSeatBinding uses for the presenter's users list.
 */
package app.gift.binding;

import android.view.View;
import android.widget.ImageView;

import app.gift2.AppInfoProvider;
import app.ui.adapter.UserListAdapter;
import com.live.darling.data.model.revenue.UserInfo;
import androidx.databinding.ViewDataBinding;

public abstract class UserSeatBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;

    public Boolean isLocked;

    public UserListAdapter seatData;

    public AppInfoProvider seatState;

    public UserInfo userInfo;
    public final ImageView avatarView;
    public final ImageView frameView;

    public UserSeatBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(obj, view, 1);
        this.avatarView = imageView;
        this.frameView = imageView2;
    }

    public abstract void setLocked(Boolean bool);

    public abstract void setSeatData(UserListAdapter userListAdapter);

    public abstract void setSeatState(AppInfoProvider appInfoProvider);

    public abstract void setUserInfo(UserInfo userInfo2);
}
