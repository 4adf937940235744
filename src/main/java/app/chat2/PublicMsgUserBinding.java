/*
 * Binds a public chat message row from a user: a bubble layout, the message content view and an
 * included user-profile binding. The message (variable 10, bit 2) supplies the sender's id,
 * nickname, privilege and avatar URL. These are pushed into the included binding along with the
 * bubble style. The room-user host (variable 1, bit 4) is forwarded to that binding too.
 * invalidateAll raises bit 8 and also invalidates the included binding. Every executeBindings ends
 * by running the child's pending bindings, so both update in one pass.
 */
package app.chat2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgContent;
import com.live.darling.R;
import com.live.darling.data.model.room.Message;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.MessageBubble;
import com.live.darling.data.model.user.UserAvatar;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.design.view.BubbleConstraintLayout;

import app.events2.RoomMessage;
import adapter.RoomUserHost;
import androidx.databinding.ViewDataBinding;

public final class PublicMsgUserBinding extends BaseMsgBinding {

    /**
     * Describes the included layouts of a layout with four mapped views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

    static {
        String[] tv = {"item_room_public_msg_user"};
        // The root view at index 0 contains one include whose binding lands at index 3 of the
        // mapped array; the constructor casts that slot to UserProfileBinding.
        INCLUDES.setIncludes(0, tv, new int[]{3}, new int[]{R.layout.xc});
    }

    public final BubbleConstraintLayout bubbleLayout;

    public final PublicMsgContent content;

    public long dirtyFlags = -1;

    public PublicMsgUserBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        this(bindings, view, androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 4, INCLUDES, null));
    }

    // The views are looked up before the superclass is constructed.
    private PublicMsgUserBinding(androidx.databinding.DataBindingComponent bindings, View view, Object[] roots) {
        // Index 3 is the included layout's binding, passed up as userInfo; index 1 is the bubble
        // and index 2 the content view.
        super(bindings, view, (UserProfileBinding) roots[3]);
        ((ConstraintLayout) roots[0]).setTag(null);
        this.bubbleLayout = (BubbleConstraintLayout) roots[1];
        this.bubbleLayout.setTag(null);
        this.content = (PublicMsgContent) roots[2];
        this.content.setTag(null);
        if (userInfo != null) {
            // Registers the included binding as a child, so its rebind requests are routed through
            // this binding.
            setContainedBinding(userInfo);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {


        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the included binding's pending work, since that work is run from this
        // binding's executeBindings.
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidates the child too, so a full refresh also redraws the avatar and name views.
        this.userInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomMessage message = this.message;
        RoomUserHost roomUser = this.roomUser;

        int bubbleLayoutBackground = 0;
        MessageBubble userPrivilegeRoomBubble = null;
        UserPrivilege userInfoPrivilege = null;
        long userInfoUserId = 0L;
        BizUserInfo messageMessageUser = null;
        Message messageMessage = null;
        UserAvatar userInfoAvatar = null;
        String userInfoAvatarSmallerUrl = null;
        String userInfoNickname = null;

        // Mask 10 is bit 2 (message changed) or bit 8 (full refresh). Each value below stays null
        // or 0 when the message, its inner message or its sender is missing.
        if (((dirtyFlags & 10L) != 0)) {

            if (message != null) {

                messageMessage = message.message;
            }
            if (messageMessage != null) {

                messageMessageUser = messageMessage.getFromUser();
            }
            if (messageMessageUser != null) {

                userInfoUserId = messageMessageUser.getUid();

                userInfoNickname = messageMessageUser.getNickname();
            }
            {
                // The bubble's base background is a fixed drawable, not one derived from the
                // message.
                bubbleLayoutBackground = R.drawable.ep;
            }
            if (messageMessageUser != null) {

                userInfoPrivilege = messageMessageUser.getPrivilege();

                userInfoAvatar = messageMessageUser.getAvatar();
            }
            if (userInfoPrivilege != null) {

                userPrivilegeRoomBubble = userInfoPrivilege.getRoomBubble();
            }
            if (userInfoAvatar != null) {

                userInfoAvatarSmallerUrl = userInfoAvatar.getSmallerUrl();
            }
        }

        if (((dirtyFlags & 10L) != 0)) {
            {
                // Without a privilege, updateBubble still runs, with the base drawable and a null
                // bubble.
                BubbleConstraintLayout.updateBubble(this.bubbleLayout, bubbleLayoutBackground, userPrivilegeRoomBubble);
            }
            // With a null message the content view keeps its last message, while the profile
            // fields below are reset to null and a user id of 0.
            if (message != null) {
                this.content.setMsg(message);
            }

            this.userInfo.setAvatarUrl(userInfoAvatarSmallerUrl);
            this.userInfo.setNickname(userInfoNickname);
            this.userInfo.setPrivilege(userInfoPrivilege);
            this.userInfo.setUserId(userInfoUserId);
        }

        // Mask 12 is bit 4 (room user set) or bit 8 (full refresh).
        if ((dirtyFlags & 12) != 0) {

            this.userInfo.setRoomUser(roomUser);
        }
        // Runs the included binding's pending work right away, after the setters above have marked
        // it dirty.
        executeBindingsOn(this.userInfo);
    }

    /**
     * Stores the host, raises bit 4 and queues a rebind; setVariable with id 1 routes here.
     */
    public final void setRoomUser(RoomUserHost RoomUser) {
        this.roomUser = RoomUser;
        synchronized (this) {

            dirtyFlags |= 4;

        }
        notifyPropertyChanged(1);

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        // Id 10 stores the message and raises bit 2 inline, since it has no dedicated setter.
        if (10 == variableId) {
            this.message = (RoomMessage) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (1 == variableId) {
            setRoomUser((RoomUserHost) variable);
        } else {

            return false;

        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        this.userInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included binding, is observed; a change with field id 0 there
        // raises bit 1 and is reported as a change.
        if (localFieldId != 0) {
            return false;
        }
        UserProfileBinding changedUserInfo = (UserProfileBinding) object;
        if (fieldId == 0) {
            synchronized (this) {

                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
