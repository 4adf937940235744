/*
 * Gift list adapter built on the shared item adapter. One view type inflates an ask-gift layout
 * and receives the send callback, other types fall back to the base binding, and every bound item
 * has data-binding variable 2 cleared afterwards.
 */
package app.gift5;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter2.ItemAdapter;
import app.ui.binding.AskGiftItemBinding;
import app.call3.GiftSendHandler;

import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftInfo;

import kotlin.jvm.functions.Function2;

import androidx.databinding.ViewDataBinding;

import model.LuckyListfiterModelV3;

import kotlin.Unit;

public final class GiftListAdapter extends ItemAdapter {
    public final Function2<GiftInfo, Integer, Unit> onSendClick;

    @Override
    public final ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        // The ask-gift view type gets its own binding wired to the send callback.
        if (viewType == -999997) {
            LayoutInflater lay = LayoutInflater.from(parent.getContext());
            binding = androidx.databinding.DataBindingUtil.inflate(lay, R.layout.da, parent, false);
            AskGiftItemBinding ag = (AskGiftItemBinding) binding;
            // The callback is attached when the binding is created, not when it is bound, so every
            // reused ask-gift row keeps the same onSendClick.
            ag.askGiftView.getOnSendClick().setValue(onSendClick);
        } else {
            // Every view type except the ask-gift one gets whatever binding the base adapter
            // creates.
            binding = super.createBinding(parent, viewType);
        }
        return binding;
    }

    public GiftListAdapter(GiftSendHandler onSendClick) {
        this.onSendClick = onSendClick;
    }

    @Override
    public final void bindModel(ViewDataBinding binding, int itemType, LuckyListfiterModelV3 item) {
        super.bindModel(binding, itemType, item);
        // Variable 2 is set to null after the base class binds, so any value the base adapter put
        // there is overwritten for every item type.
        binding.setVariable(2, null);
    }


}
