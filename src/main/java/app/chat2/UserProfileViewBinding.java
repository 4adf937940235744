/*
 * Concrete profile-header binding. Each setter stores a value, raises its own dirty bit (privilege
 * 1, avatar URL 2, nickname 4, user id 8, room user 16) and queues a rebind, while invalidateAll
 * raises 32 as a full refresh. executeBindings tests bit masks to choose what to refresh: medal
 * and avatar wear, name text and colors, click listeners, and the background image loaded with the
 * room user's image options. Clicks on the background and avatar-wear views come back through
 * onPositionSelected, which opens the user dialog in the room fragment.
 */
package app.chat2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import com.live.darling.data.model.ColorValue;
import com.live.darling.data.model.common.AnimationResource;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.design.compose.GradientTextComposeView;
import com.live.darling.design.view.NetAnimationImageView;

import java.util.ArrayList;
import java.util.List;

import app.imageloader.option.ImageOptions;
import adapter.RoomUserHost;
import app.room.ui4.UserDialogFactory;
import app.ui.drawable.ImageBindingAdapter;
import ui.view.PositionClickListener;
import androidx.databinding.ViewDataBinding;

public final class UserProfileViewBinding extends UserProfileBinding implements PositionClickListener.OnPositionSelectedCallback {

    /**
     * Created with id 2; onPositionSelected receives that id when the avatar-wear view is clicked.
     */
    public final PositionClickListener avatarClick;

    public final PositionClickListener nameClick;

    public long dirtyFlags = -1;

    public UserProfileViewBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        this(bindings, view, androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 5, null, null));
    }

    // The views are looked up before the superclass is constructed.
    private UserProfileViewBinding(androidx.databinding.DataBindingComponent bindings, View view, Object[] roots) {
        super(bindings, view, (NetAnimationImageView) roots[4], (GradientTextComposeView) roots[3], (NImageView) roots[1], (NetAnimationImageView) roots[2]);
        ((ConstraintLayout) roots[0]).setTag(null);
        this.avatarAnim.setTag(null);
        this.nameView.setTag(null);
        this.backgroundView.setTag(null);
        this.avatarWearView.setTag(null);
        setRootTag(view);
        // Created after setRootTag and before invalidateAll, so both exist by the first
        // executeBindings, which attaches them on bit 32.
        avatarClick = new PositionClickListener(this, 2);
        nameClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies in every mask below (33, 37, 50 and 32), so a full refresh updates all
            // views.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserPrivilege userInfoPrivilege = this.privilege;
        String userInfoAvatarUrl = this.avatarUrl;
        String userInfoNickname = this.nickname;
        RoomUserHost roomUser = this.roomUser;
        List<ColorValue> userPrivilegeNameColors = null;
        ImageOptions roomUserOptionsValue = null;
        AnimationResource userPrivilegeFirstMedal = null;
        AnimationResource userPrivilegeAvatarWear = null;

        // Mask 37 is privilege (1), nickname (4) or full refresh (32).
        if (((dirtyFlags & 37L) != 0L)) {

            // Medal and avatar wear need only bit 1 or 32, so a nickname-only change (bit 4) skips
            // them.
            if (((dirtyFlags & 33L) != 0L) && (userInfoPrivilege != null)) {

                userPrivilegeFirstMedal = userInfoPrivilege.getFirstMedal();

                userPrivilegeAvatarWear = userInfoPrivilege.getAvatarWear();
            }
            if (userInfoPrivilege != null) {

                userPrivilegeNameColors = userInfoPrivilege.getNameColors();
            }
        }
        // Mask 50 is avatar URL (2), room user (16) or full refresh (32); the image options are
        // read from the host's options holder at bind time.
        if (((dirtyFlags & 50L) != 0L)) {

            if (roomUser != null) {

                roomUserOptionsValue = (ImageOptions) roomUser.options.getValue();
            }
        }
        if (((dirtyFlags & 33L) != 0L)) {
            {

                // A null privilege passes null resources to both views.
                this.avatarAnim.setResource(userPrivilegeFirstMedal);
                this.avatarWearView.setResource(userPrivilegeAvatarWear);
            }
        }
        if (((dirtyFlags & 37L) != 0L)) {
            GradientTextComposeView nameView = this.nameView;
            // The font size is fixed at 12 and the default color comes from a color resource, so
            // neither depends on a variable.
            Number nameViewFontSize = 12;
            Number nameViewDefaultColor = ViewDataBinding.getColorFromResource(this.nameView, R.color.tg);
            // A null nickname leaves the previous text in place rather than clearing it.
            if (userInfoNickname != null) {
                nameView.getText().setValue(userInfoNickname);
            }
            if (nameViewFontSize != null) {
                int intValue = nameViewFontSize.intValue();
                nameView.getFontSize().setIntValue(intValue);
            }
            if (nameViewDefaultColor != null) {
                int intValue = nameViewDefaultColor.intValue();
                // Packs the 32-bit ARGB int into the high half of a long, the layout a Compose
                // Color uses for sRGB values. Masking first stops a negative int from
                // sign-extending; for example, 0xFF000000 becomes 0xFF00000000000000.
                long color = (intValue & 0xFFFFFFFFL) << 32;
                nameView.setDefaultColor(color);
            }
            if (userPrivilegeNameColors != null) {
                // Clears the existing colors first, so an empty list leaves the name with none; a
                // null list leaves the old colors untouched.
                nameView.getColors().clear();
                androidx.compose.runtime.snapshots.SnapshotStateList colors = nameView.getColors();
                Iterable<ColorValue> iterable = userPrivilegeNameColors;
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ColorValue value : iterable) {
                    // Each color value is shifted into the high 32 bits and added one at a time
                    // through addColor.
                    long packedColor = value.getValue() << 32;
                    nameView.addColor(packedColor);
                }
                colors.addAll(list);
            }
        }
        // Listeners attach only on a full refresh since they depend on no variable: the background
        // gets nameClick (id 1) and the avatar wear gets avatarClick (id 2).
        if ((dirtyFlags & 32) != 0) {
            {
                this.backgroundView.setOnClickListener(this.nameClick);
            }
            {

                this.avatarWearView.setOnClickListener(this.avatarClick);
            }
        }

        if (((dirtyFlags & 50L) != 0L)) {
            {
                NImageView vThis = this.backgroundView;
                // The placeholder drawable is looked up from the view's context on each bind.
                Drawable placeholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(vThis.getContext(), 2131230992);
                // Loads the avatar URL into the background view with the room user's options; with
                // a null host, the options are null.
                ImageBindingAdapter.bindImage(vThis, userInfoAvatarUrl, null, null, null, null, placeholderDrawable, null, null, null, null, roomUserOptionsValue, null, null, null, null, null, 0, null, null, null);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // Each known id goes through its setter so the matching dirty bit is raised; unknown ids
        // return false.
        if (16 == variableId) {
            setPrivilege((UserPrivilege) variable);
        } else if (3 == variableId) {
            setAvatarUrl((String) variable);
        } else if (12 == variableId) {
            setNickname((String) variable);
        } else if (18 == variableId) {
            setUserId((Long) variable);
        } else if (1 == variableId) {
            setRoomUser((RoomUserHost) variable);
        } else {

            return false;

        }
        return true;
    }

    @Override
    public final void setPrivilege(UserPrivilege Privilege) {
        // Bit 1 feeds masks 33 and 37: medal, avatar wear and name colors.
        this.privilege = Privilege;
        synchronized (this) {

            dirtyFlags |= 1;

        }
        notifyPropertyChanged(16);

        requestRebind();
    }

    @Override
    public final void setAvatarUrl(String AvatarUrl) {
        // Bit 2 feeds only mask 50, the background image.
        this.avatarUrl = AvatarUrl;
        synchronized (this) {

            dirtyFlags |= 2;

        }
        notifyPropertyChanged(3);

        requestRebind();
    }

    @Override
    public final void setNickname(String Nickname) {
        // Bit 4 feeds mask 37, the name view.
        this.nickname = Nickname;
        synchronized (this) {

            dirtyFlags |= 4;

        }
        notifyPropertyChanged(12);

        requestRebind();
    }

    @Override
    public final void setUserId(Long UserId) {
        // Bit 8 appears in no mask of executeBindings; the id is read only by onPositionSelected.
        this.userId = UserId;
        synchronized (this) {

            dirtyFlags |= 8;

        }
        notifyPropertyChanged(18);

        requestRebind();
    }

    @Override
    public final void setRoomUser(RoomUserHost RoomUser) {
        // Bit 16 feeds mask 50, reloading the image with the host's options; the host is also what
        // clicks need.
        this.roomUser = RoomUser;
        synchronized (this) {

            dirtyFlags |= 16;

        }
        notifyPropertyChanged(1);

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionSelected(int id) {

        // Both ids act alike. With a host present, the stored user id is unboxed and a user dialog
        // for it is shown on the host fragment's child fragment manager under a fixed tag. With no
        // host, the click does nothing.
        switch (id) {
        case 2: {

            RoomUserHost beforeRoomUser = this.roomUser;
            Long userId = this.userId;
            boolean roomUserIsNotNull = beforeRoomUser != null;
            if (roomUserIsNotNull) {
                // Unboxing throws if no user id has been set yet.
                long longValue = userId;
                UserDialogFactory.newInstance(longValue).show(beforeRoomUser.fragment.getChildFragmentManager(), "RoomUserDialog");
            }
            break;
        }
        case 1: {

            RoomUserHost beforeRoomUser = this.roomUser;
            Long userId = this.userId;
            boolean roomUserIsNotNull = beforeRoomUser != null;
            if (roomUserIsNotNull) {
                long longValue = userId;
                UserDialogFactory.newInstance(longValue).show(beforeRoomUser.fragment.getChildFragmentManager(), "RoomUserDialog");
            }
            break;
        }
        }
    }
}
