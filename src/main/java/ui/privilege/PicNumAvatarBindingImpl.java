/*
 * Binds a SendGiftEvent presenter and an ItemAdapter to a row with a combo view, quantity text,
 * gift icon, message bubble, receiver name and an included nameplate. Setters and invalidateAll
 * mark bits in dirtyFlags and request a rebind. executeBindings then takes the bits under a lock
 * and updates only the views whose masks they hit, passing sender details on to the nameplate
 * before running its pending bindings. Bit 1 marks a nameplate field change, 2 the presenter, 4
 * the info and 8 a full invalidation.
 */
package ui.privilege;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter2.ItemAdapter;
import app.events2.SendGiftEvent;
import app.ui.drawable.ImageBindingAdapter;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftAssets;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.user.CoreUserInfo;
import com.live.darling.data.model.user.MessageBubble;
import com.live.darling.data.model.user.UserAvatar;
import com.live.darling.data.model.user.UserPrivilege;
import com.live.darling.design.view.BubbleConstraintLayout;
import com.live.darling.design.view.PicNumView;


import androidx.databinding.ViewDataBinding;

public final class PicNumAvatarBindingImpl extends PicNumAvatarBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * The masks in executeBindings work as follows: 10 (presenter or full) drives the sender and
     * gift views, 12 (info or full) drives the nameplate info, and 14 drives the receiver name.
     */
    public long dirtyFlags;
    public final BubbleConstraintLayout bubbleLayout;
    public final TextView giftNameView;

    static {
        // There are nine bound slots: 0 root, 1 bubble, 2 receiver text, 3 image, 4 quantity, 5
        // combo, 6 included nameplate, and 7 and 8 id-only image views.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The nameplate layout is included from slot 0, and its binding lands in slot 6.
        includedLayouts.setIncludes(0, new String[]{"item_public_msg_user"}, new int[]{6}, new int[]{R.layout.iv});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon, 7);
        viewsWithIds.put(R.id.f6, 8);
    }

    public PicNumAvatarBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View rootView) {
        // The views are mapped once and handed to the private constructor.
        this(dataBindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootView, 9, includedLayouts, viewsWithIds));
    }

    private PicNumAvatarBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        super(dataBindingComponent, rootView, (PicNumView) bindings[5], (TextView) bindings[4], (NImageView) bindings[3], (NameplateBinding) bindings[6]);
        // All bits stay set until invalidateAll below narrows them to 8.
        this.dirtyFlags = -1L;

        ImageView imageView = (ImageView) bindings[8];
        ImageView imageView2 = (ImageView) bindings[7];
        // Tags are cleared once mapBindings has located each view.
        picNum.setTag((Object) null);
        countView.setTag((Object) null);
        avatarView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        bubbleLayout = (BubbleConstraintLayout) bindings[1];
        bubbleLayout.setTag((Object) null);
        giftNameView = (TextView) bindings[2];
        giftNameView.setTag((Object) null);
        NameplateBinding nameplateBinding = this.nameplate;
        setContainedBinding(nameplateBinding);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SendGiftEvent sendGiftEvent = this.presenter;
        ItemAdapter itemAdapter = this.info;
        // Used only inside the mask-10 block below, so the 0 branch never reaches a view.
        int bubbleBackground = (dirty & 10) != 0 ? R.drawable.ep : 0;
        String receiverName = null;
        String comboNum;
        UserPrivilege userPrivilege;
        String nickname;
        String quantityText;
        String avatarUrl;
        MessageBubble messageBubble;
        String giftIcon;
        // For example, setVariable(17, event) leaves dirty at 2, which hits 14 and 10 but not 12,
        // so sender values are read and the nameplate info is not reset.
        if ((dirty & 14) != 0) {
            if ((dirty & 10) != 0) {
                CoreUserInfo sender;
                int quantity;
                GiftInfo giftInfo;
                if (sendGiftEvent != null) {
                    sender = sendGiftEvent.getSender();
                    userPrivilege = sendGiftEvent.getPrivilege();
                    comboNum = sendGiftEvent.getComboNum();
                    quantity = sendGiftEvent.getQuantity();
                    giftInfo = sendGiftEvent.getGiftInfo();
                } else {
                    // With no presenter, quantity 0 still becomes the text "0" below.
                    quantity = 0;
                    sender = null;
                    userPrivilege = null;
                    comboNum = null;
                    giftInfo = null;
                }
                UserAvatar userAvatar;
                if (sender != null) {
                    userAvatar = sender.getAvatar();
                    nickname = sender.getNickname();
                } else {
                    nickname = null;
                    userAvatar = null;
                }
                messageBubble = userPrivilege != null ? userPrivilege.getRoomBubble() : null;
                quantityText = String.valueOf(quantity);
                GiftAssets giftAssets = giftInfo != null ? giftInfo.getAssets() : null;
                avatarUrl = userAvatar != null ? userAvatar.getSmallerUrl() : null;
                giftIcon = giftAssets != null ? giftAssets.getIcon() : null;
            } else {
                nickname = null;
                userPrivilege = null;
                comboNum = null;
                quantityText = null;
                giftIcon = null;
                avatarUrl = null;
                messageBubble = null;
            }
            // The receiver name is computed only when info is non-null; otherwise it stays null,
            // and the text view receives null.
            if (itemAdapter != null) {
                CoreUserInfo receiver = sendGiftEvent != null ? (CoreUserInfo) kotlin.collections.CollectionsKt.getOrNull(sendGiftEvent.getReceivers(), 0) : null;
                // The first receiver's nickname is used; an empty list, a null receiver or a null
                // nickname each give an empty string.
                if (receiver == null || (receiverName = receiver.getNickname()) == null) {
                    receiverName = "";
                }
            }
        } else {
            comboNum = null;
            messageBubble = null;
            avatarUrl = null;
            nickname = null;
            userPrivilege = null;
            quantityText = null;
            giftIcon = null;
        }


        if ((10 & dirty) != 0) {
            PicNumView picNumView = this.picNum;
            // A null combo leaves the previous text in place rather than clearing it.
            if (comboNum != null) {
                picNumView.setText(comboNum);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, quantityText);
            // The image view gets the gift's icon, while the sender's avatar URL goes to the
            // nameplate instead.
            ImageBindingAdapter.bindImage(this.avatarView, giftIcon, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null);
            BubbleConstraintLayout.updateBubble(this.bubbleLayout, bubbleBackground, messageBubble);
            this.nameplate.setPrivilege(userPrivilege);
            this.nameplate.setAvatarUrl(avatarUrl);
            this.nameplate.setNickname(nickname);
        }
        if ((14 & dirty) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftNameView, receiverName);
        }
        if ((dirty & 12) != 0) {
            this.nameplate.setInfo(itemAdapter);
        }
        // Runs every time, so nameplate changes flagged by bit 1 alone are still applied.
        this.nameplate.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the nameplate has unbound changes.
        if (this.nameplate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, but 8 hits every mask in executeBindings.
            this.dirtyFlags = 8;
        }
        // The nameplate is invalidated too, so a full rebind covers it.
        this.nameplate.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nameplate, with field id 0 marks bit 1; anything else reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        NameplateBinding nameplateBinding = (NameplateBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 17 stores the presenter, and id 1 goes through setInfo; any other id returns false.
        if (17 == variableId) {
            this.presenter = (SendGiftEvent) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (1 != variableId) {
            return false;
        } else {
            setInfo((ItemAdapter) variable);
        }
        return true;
    }

    public final void setInfo(ItemAdapter itemAdapter) {
        this.info = itemAdapter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included nameplate observes with the same lifecycle owner.
        this.nameplate.setLifecycleOwner(lifecycleOwner);
    }
}
