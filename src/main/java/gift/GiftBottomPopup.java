/*
 * Wrap-content popup that inflates the batch layout and gives it this popup and the Analytics
 * provider. The constructor sets its fields and two click wrappers first, then calls
 * bindLifecycle, which calls createBinding.
 */
package gift;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import app.gift.binding.GiftCardBindingBase;
import view.tools.ViewClickListener;
import app.gift2.Analytics;
import app.gift.dialog.GiftDialogInfo;
import app.gift.banner.GiftViewModel;

import com.live.darling.R;

import androidx.databinding.ViewDataBinding;

public final class GiftBottomPopup extends BasePopup {
    public final GiftViewModel presenter;
    public final GiftDialogInfo model;
    public final ViewClickListener listAdapter;
    public final ViewClickListener headerAdapter;

    public GiftBottomPopup(GiftDialogInfo model, GiftPanelFragment owner, GiftViewModel presenter) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, owner.requireContext());
        this.model = model;
        this.presenter = presenter;
        AllOnMicBatchClick allOnMicBatchClick = new AllOnMicBatchClick(this);
        headerAdapter = new ViewClickListener(allOnMicBatchClick);
        AllInRoomBatchClick allInRoomBatchClick = new AllInRoomBatchClick(this);
        listAdapter = new ViewClickListener(allInRoomBatchClick);
        // Kept last because bindLifecycle calls createBinding, which hands this popup to the
        // binding; every field is set by then.
        bindLifecycle(owner.getViewLifecycleOwner());
    }

    @Override
    public final ViewDataBinding createBinding() {
        LayoutInflater inflater = LayoutInflater.from(context);
        int flag = GiftCardBindingBase.DEFAULT_FLAG;
        // Inflated with no parent and no attach, since BasePopup sets it as the popup's content
        // view.
        GiftCardBindingBase binding = (GiftCardBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_gift_batch, null, false);
        binding.setUserInfo(this);
        binding.setGift(Analytics.provider());
        return binding;
    }
}
