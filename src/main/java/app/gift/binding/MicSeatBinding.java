/*
 * Binds a seat's user, lock state, app config and user-list adapter onto an avatar view, an avatar
 * picture, a frame image and a mic-position text. Each setter, and each change of the presenter's
 * users LiveData, sets one dirty bit. executeBindings takes the bits under the lock and adds
 * derived bits as it goes, so later steps reuse earlier results. The avatar view and mic text get
 * the config's choose color when the seat's uid is in the presenter's users list, and the unchoose
 * color otherwise. A locked seat shows the frame and hides the mic text.
 */
package app.gift.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.gift.banner.GiftViewModel;
import app.gift.dialog.DialogUiConfig;
import app.gift2.AppInfoProvider;
import image.shape.CircleShaper;
import app.ui.adapter.UserListAdapter;
import app.ui.drawable.ImageBindingAdapter;
import app.ui.drawable.GradientBackgrounds;
import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.revenue.UserInfo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public final class MicSeatBinding extends UserSeatBinding {

    /**
     * Avatar picture at binding index 2, loaded from the user's avatar with the config's default
     * drawable, scale type and image options.
     */
    public final NImageView avatarImage;
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags;
    /**
     * Text at binding index 4. It shows the mic position and is given the same color as the avatar
     * view.
     */
    public final TextView micPositionText;

    public MicSeatBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five tagged views: 0 is the root RelativeLayout, 1 avatarView, 2 avatarImage, 3
        // frameView and 4 micPositionText.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private MicSeatBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.avatarView.setTag((Object) null);
        this.frameView.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        NImageView nImageView = (NImageView) bindings[2];
        this.avatarImage = nImageView;
        nImageView.setTag((Object) null);
        TextView textView = (TextView) bindings[4];
        this.micPositionText = textView;
        textView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter's users list registered in executeBindings, is
        // observed. Its whole-value changes set bit 1, which recomputes the selection color.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids are 9 userInfo, 4 seatState, 8 locked and 1 seatData; any other id returns false.
        if (9 == variableId) {
            setUserInfo((UserInfo) variable);
        } else if (4 == variableId) {
            setSeatState((AppInfoProvider) variable);
        } else if (8 == variableId) {
            setLocked((Boolean) variable);
        } else if (1 != variableId) {
            return false;
        } else {
            setSeatData((UserListAdapter) variable);
        }
        return true;
    }

    @Override
    public final void setSeatData(UserListAdapter userListAdapter) {
        this.seatData = userListAdapter;
        synchronized (this) {
            // Bit 16 is in masks 54 and 55, so a new adapter reloads the avatar and re-registers
            // the users observer.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setSeatState(AppInfoProvider appInfoProvider) {
        this.seatState = appInfoProvider;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setLocked(Boolean bool) {
        this.isLocked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Input bits are 1 users LiveData, 2 userInfo, 4 seatState, 8 isLocked, 16 seatData and 32
        // invalidateAll. Bits from 64 up are derived in this pass: 64 and 128 mean the list is
        // empty or not empty, and 256 and 512 not selected or selected. 1024/2048 and 16384/32768
        // each mean unlocked or locked. 4096 and 8192 mean a mic position is present or absent,
        // and 65536 and 131072 mean the mic text is shown or hidden.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        AppInfoProvider appInfoProvider = this.seatState;
        Boolean locked = this.isLocked;
        UserListAdapter userListAdapter = this.seatData;
        String defaultMicText = null;
        String avatarUrl;
        DialogUiConfig config;
        Integer micPosition;
        int noMicPosition;
        Drawable defaultAvatar;
        // Mask 54 is bits 2, 4, 16 and 32, the inputs the avatar depends on.
        if ((dirtyFlags & 54) != 0) {
            avatarUrl = userInfo != null ? userInfo.getAvatar() : null;
            if (appInfoProvider != null) {
                config = appInfoProvider.getConfig();
            } else {
                config = null;
            }
            if (config != null) {
                defaultAvatar = config.getDefaultUserAvatarDrawable();
            } else {
                defaultAvatar = null;
            }
            if ((dirtyFlags & 34) != 0) {
                if (userInfo != null) {
                    micPosition = userInfo.getMicPosition();
                } else {
                    micPosition = null;
                }
                // noMicPosition is 1 when the user has no mic position and 0 otherwise; later it
                // chooses between the text "0" and the number.
                noMicPosition = micPosition == null ? 1 : 0;
                if (noMicPosition != 0) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            } else {
                micPosition = null;
                noMicPosition = 0;
            }
        } else {
            defaultAvatar = null;
            avatarUrl = null;
            config = null;
            micPosition = null;
            noMicPosition = 0;
        }
        int gone = 8;
        boolean lockedValue;
        int frameVisibility;
        if ((dirtyFlags & 42) != 0) {
            // A null lock value counts as unlocked.
            lockedValue = ViewDataBinding.safeUnbox(locked);
            if ((dirtyFlags & 40) != 0) {
                dirtyFlags |= lockedValue ? 2048 : 1024;
            }
            if ((dirtyFlags & 42) != 0) {
                if (lockedValue) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            // Under mask 40 an unlocked seat hides the frame (GONE, 8) and a locked seat shows it.
            // The result is applied only under that same mask.
            if ((dirtyFlags & 40) != 0 && !lockedValue) {
                frameVisibility = 8;
            } else {
                frameVisibility = 0;
            }
        } else {
            lockedValue = false;
            frameVisibility = 0;
        }
        CircleShaper imageOptions;
        int hideMicText;
        boolean hasUsers;
        ScaleType scaleType;
        if ((dirtyFlags & 55) != 0) {
            if ((dirtyFlags & 54) != 0 && userListAdapter != null) {
                imageOptions = userListAdapter.imageOptions;
                scaleType = userListAdapter.scaleType;
            } else {
                scaleType = null;
                imageOptions = null;
            }
            GiftViewModel presenter = userListAdapter != null ? userListAdapter.presenter : null;
            androidx.lifecycle.MutableLiveData<ArrayList<UserInfo>> users = presenter != null ? presenter.users : null;
            updateLiveDataRegistration(0, users);
            ArrayList<UserInfo> userList = users != null ? users.getValue() : null;
            // A null presenter, LiveData or value gives empty false, so hasUsers is true and bit
            // 128 is set. The selection test below still gives false because it needs a non-null
            // list.
            boolean empty = userList != null ? userList.isEmpty() : false;
            hideMicText = 1;
            hasUsers = !empty;
            if (hasUsers) {
                dirtyFlags |= 128;
            } else {
                dirtyFlags |= 64;
            }
        } else {
            hideMicText = 1;
            hasUsers = false;
            imageOptions = null;
            scaleType = null;
        }
        // Whether this seat's user is one of the users held by the presenter
        boolean selected;
        // Mask 16512 is bit 128 (list not empty) plus bit 16384 (unlocked). For example, with
        // users whose uids are 7 and 9 and a seat user with uid 9, selected becomes true.
        if ((dirtyFlags & 16512) != 0) {
            ArrayList<UserInfo> selectedUsers;
            if ((dirtyFlags & 128) != 0 && userListAdapter != null && userListAdapter.presenter != null && userInfo != null && (selectedUsers = userListAdapter.presenter.users.getValue()) != null) {
                ArrayList<Long> uids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedUsers, 10));
                for (UserInfo info : selectedUsers) {
                    uids.add(Long.valueOf(info.getUid()));
                }
                selected = uids.contains(userInfo.getUid());
            } else {
                selected = false;
            }
            // When unlocked, the mic position is read again from userInfo. A change to the lock
            // alone, without bit 34, therefore still learns whether the user has a position.
            if ((dirtyFlags & 16384) != 0) {
                if (userInfo != null) {
                    micPosition = userInfo.getMicPosition();
                }
                noMicPosition = micPosition == null ? 1 : 0;
                if ((dirtyFlags & 34) != 0) {
                    dirtyFlags |= noMicPosition != 0 ? 8192 : 4096;
                }
            }
        } else {
            selected = false;
        }
        if ((dirtyFlags & 55) != 0) {
            // An empty users list forces the unselected color whatever the uid test gave.
            if (!hasUsers) {
                selected = false;
            }
            if (selected) {
                dirtyFlags |= 512;
            } else {
                dirtyFlags |= 256;
            }
        } else {
            selected = false;
        }
        int micTextVisibility;
        if ((dirtyFlags & 42) != 0) {
            // A locked seat keeps hideMicText at 1 and hides the text. An unlocked seat hides it
            // only when the user has no mic position.
            if (!lockedValue) {
                hideMicText = noMicPosition;
            }
            dirtyFlags |= hideMicText != 0 ? 131072 : 65536;
            micTextVisibility = hideMicText == 0 ? 0 : gone;
        } else {
            micTextVisibility = 0;
        }
        int unselectedColor;
        int color;
        if ((dirtyFlags & 768) != 0) {
            // config is set above only under mask 54, so it is read again here. Otherwise a change
            // to the users list alone (bit 1) would leave it null and give color 0.
            if (appInfoProvider != null) {
                config = appInfoProvider.getConfig();
            }
            unselectedColor = (dirtyFlags & 256) != 0 && config != null ? config.getMemberAvatarStrokeUnchooseColor() : 0;
            if ((dirtyFlags & 512) != 0 && config != null) {
                color = config.getMemberAvatarStrokeChooseColor();
            } else {
                color = 0;
            }
        } else {
            unselectedColor = 0;
            color = 0;
        }
        // With mic position 3 and bit 4096 set, micText is "3".
        String micText = (dirtyFlags & 4096) != 0 ? String.valueOf(micPosition == null ? 0 : micPosition.intValue()) : null;
        long colorDirty = dirtyFlags & 55;
        if (colorDirty != 0) {
            if (!selected) {
                color = unselectedColor;
            }
        } else {
            color = 0;
        }
        long micDirty = dirtyFlags & 34;
        if (micDirty != 0) {
            // A user without a mic position is shown as "0".
            if (noMicPosition != 0) {
                defaultMicText = "0";
                micText = defaultMicText;
            }
        } else {
            micText = defaultMicText;
        }
        if (colorDirty != 0) {
            // The avatar view and the mic text receive the same resolved color, so they always
            // show the same selected or unselected state.
            GradientBackgrounds.applyGradient(this.avatarView, 17, null, null, null, null, 1.1, null, null, color, null, null, null, null, null);
            GradientBackgrounds.applyGradient(this.micPositionText, 6, null, null, null, color, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 40) != 0) {
            this.frameView.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 54) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, avatarUrl, defaultAvatar, scaleType, imageOptions, null);
        }
        if (micDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micPositionText, micText);
        }
        if ((dirtyFlags & 42) != 0) {
            this.micPositionText.setVisibility(micTextVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
