/*
 * Abstract data-binding base for a user info layout. It holds five final view references and three
 * model slots, badgeModel, tagIds and userInfo, which implementations fill through setBadge,
 * setTagIds and setUserInfo. Views are taken by position: the third and fifth arguments, both
 * NetAnimationImageView, go to animatedAvatar and animatedFrame, so swapping them compiles but
 * binds the other view. DEFAULT_FLAG is a constant 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.basic.ui.views.GradientTextView;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.design.view.NetAnimationImageView;

import java.util.List;

import app.relation.NameColorAdapter;

public abstract class UserInfoBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG;

    public NameColorAdapter badgeModel;

    public final NImageView avatarView;

    public final TextView nameView;

    public final NetAnimationImageView animatedAvatar;

    public final GradientTextView nickView;

    public List<Integer> tagIds;

    public final NetAnimationImageView animatedFrame;

    public BizUserInfo userInfo;

    static {
        DEFAULT_FLAG = 0;
    }

    public UserInfoBinding(final Object bindingComponent, final View root, final NImageView avatarView, final TextView nameView, final NetAnimationImageView animatedAvatar, final GradientTextView nickView, final NetAnimationImageView animatedFrame) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.animatedAvatar = animatedAvatar;
        this.nickView = nickView;
        this.animatedFrame = animatedFrame;
    }

    public abstract void setBadge(final NameColorAdapter p1);

    public abstract void setTagIds(final List<Integer> p1);

    public abstract void setUserInfo(final BizUserInfo p1);
}
