/*
 * Abstract data-binding base for a profile header. It holds nine final view references and two
 * model slots, cardModel and extraModel, which implementations fill through setCard and setExtra.
 * The constructor passes 1 to ViewDataBinding as the count of locally observed fields, unlike the
 * other bases in this package, which pass 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrarel.basic.ui.image.NImageView;

import app.overlay.SwipeCardItem;
import app.live.userlist.UserListAdapter;

public abstract class ProfileHeaderBinding extends androidx.databinding.ViewDataBinding {

    public UserListAdapter cardModel;

    public final TextView titleView;

    public final NImageView posterView;

    public final TextView subtitleView;

    public final TextView tagView;

    public final ImageView iconView;

    public final TextView infoView;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final ImageView badgeView;

    public SwipeCardItem extraModel;

    /**
     * Views are stored by position, not by parameter name: imageView becomes iconView, bottomText
     * becomes infoView, llUserTagsBig becomes leftLayout, llFriendBtnContainer becomes rightLayout
     * and imageView2 becomes badgeView.
     */
    public ProfileHeaderBinding(final Object bindingComponent, final View root, final TextView titleView, final NImageView posterView, final TextView subtitleView, final TextView tagView, final ImageView imageView, final TextView bottomText, final LinearLayout llUserTagsBig, final LinearLayout llFriendBtnContainer, final ImageView imageView2) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.posterView = posterView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
        this.iconView = imageView;
        this.infoView = bottomText;
        this.leftLayout = llUserTagsBig;
        this.rightLayout = llFriendBtnContainer;
        this.badgeView = imageView2;
    }

    public abstract void setCard(final UserListAdapter p1);

    public abstract void setExtra(final SwipeCardItem p1);
}
