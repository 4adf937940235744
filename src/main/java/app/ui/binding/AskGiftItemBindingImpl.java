/*
 * Binds a gift-request event to its message view. setVariable and invalidateAll set dirty bits and
 * request a rebind. executeBindings later takes and clears those bits, reports the shown request
 * when the current call's peer is an anchor, and pushes the event into the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.material3.o0_2;

import com.dalrarel.live.call.ui.view.PublicMsgItemAskGiftView;
import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.GiftPrice;
import com.live.darling.data.model.user.BizUserInfo;

import app.adapter2.ItemAdapter;
import app.call.CallDataCenter;
import app.call.VideoCallViewModel;
import app.events2.AskGiftEvent;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AskGiftItemBindingImpl extends AskGiftItemBinding {
    /**
     * Bit 1 marks viewModel changed and bit 4 marks a full invalidation; it is read and written
     * under synchronized(this).
     */
    public long dirtyFlags;

    public AskGiftItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the layout into one slot with no id map, so slot 0 is the root itself, which is
        // cast to the request view below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1,  null, null));
    }


    private AskGiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {

        super(bindingComponent, root,
                (PublicMsgItemAskGiftView) bindings[0]);
        dirtyFlags = -1L;

        askGiftView.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);

        // Overwrites the -1 set above with the full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long flags;
        // Copying and clearing in one locked step means a change that arrives mid-bind sets fresh
        // bits and triggers another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AskGiftEvent amount = this.viewModel;

        // Mask 5 covers bit 1 and bit 4; for example, flags 1 gives 1 & 5 = 1, so the block runs.
        if ((flags & 5L) != 0) {
            final PublicMsgItemAskGiftView var = this.askGiftView;
            CallDataCenter callDataCenter = CallDataCenter.Companion.getInstance();
            VideoCallViewModel callViewModel = callDataCenter != null ? callDataCenter.getCallInfo() : null;
            BizUserInfo peerUser = callViewModel != null ? callViewModel.getPeerUser() : null;
            // The report needs an event, a current call with a peer user, and an anchor peer. A
            // missing gift id or price becomes an empty string.
            if (amount != null && peerUser != null) {
                if (peerUser.isAnchor()) {
                    String uid = String.valueOf(peerUser.getUid());
                    GiftInfo giftInfo = amount.getGiftInfo();
                    String giftId = giftInfo != null ? String.valueOf(giftInfo.getId()) : null;
                    if (giftId == null) {
                        giftId = "";
                    }
                    String price = null;
                    if (giftInfo != null) {
                        GiftPrice giftPrice = giftInfo.getPrice();
                        if (giftPrice != null) {
                            price = giftPrice.toString();
                        }
                    }
                    o0_2.reportAskGiftShow(uid, giftId, price != null ? price : "", String.valueOf(amount.getQuantity()), "video_call");
                }
            }
            // This runs on every matching pass, even when the report was skipped or the event is
            // null.
            var.getEvent().setValue(amount);
        }

    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final boolean setVariable(int index, Object vm) {
        boolean variableSet = true;

        // Index 2 stores the event, sets bit 1, announces the change and rebinds. Indexes other
        // than 1 and 2 return false.
        if (2 == index) {
            this.viewModel = (AskGiftEvent) vm;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);

            requestRebind();
        }
        else if (1 == index) {
            // The adapter variable is accepted but not bound to any view.
            ItemAdapter adapter = (ItemAdapter) vm;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    // flag mapping
    // flag 0 (0x1L): viewModel

}
