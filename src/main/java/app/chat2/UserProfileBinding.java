/*
 * Abstract binding for a user profile header. It holds the avatar animation, gradient name,
 * background image and avatar-wear views, plus five bindable values. Each abstract setter stores
 * one value, and UserProfileViewBinding also marks it dirty and queues a rebind.
 * PublicMsgUserBinding fills these values from a chat message.
 */
package app.chat2;

import android.view.View;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.design.compose.GradientTextComposeView;
import com.live.darling.design.view.NetAnimationImageView;

import adapter.RoomUserHost;
import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBinding extends ViewDataBinding {

    public final NetAnimationImageView avatarAnim;

    public final GradientTextComposeView nameView;

    public final NImageView backgroundView;

    public final NetAnimationImageView avatarWearView;

    public UserPrivilege privilege;

    public String avatarUrl;

    public String nickname;

    /**
     * Boxed so it may be null; UserProfileViewBinding unboxes it when a click opens the user
     * dialog, which throws if it is still null.
     */
    public Long userId;

    public RoomUserHost roomUser;

    public UserProfileBinding(Object bindingComponent, View root, NetAnimationImageView avatarAnim, GradientTextComposeView nameView, NImageView backgroundView, NetAnimationImageView avatarWearView) {
        // Zero observed local fields: no observable is watched, so changes arrive only through the
        // setters.
        super(bindingComponent, root, 0);
        this.avatarAnim = avatarAnim;
        this.nameView = nameView;
        this.backgroundView = backgroundView;
        this.avatarWearView = avatarWearView;
    }

    public abstract void setUserId(Long userId);

    public abstract void setRoomUser(RoomUserHost RoomUser);

    public abstract void setAvatarUrl(String avatarUrl);

    public abstract void setNickname(String nickname);

    public abstract void setPrivilege(UserPrivilege privilege);
}
