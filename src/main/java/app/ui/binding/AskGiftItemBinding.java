/*
 * Abstract data-binding base for a gift-request message item. It passes the root to
 * ViewDataBinding with zero observed fields and exposes the request view and the bound event.
 */
package app.ui.binding;

import android.view.View;

import com.dalrarel.live.call.ui.view.PublicMsgItemAskGiftView;

import app.events2.AskGiftEvent;
import androidx.databinding.ViewDataBinding;

public abstract class AskGiftItemBinding extends ViewDataBinding {
    public AskGiftItemBinding(Object obj, View view, PublicMsgItemAskGiftView publicMsgItemAskGiftView) {
        super(obj, view, 0);
        this.askGiftView = publicMsgItemAskGiftView;
    }

    public final PublicMsgItemAskGiftView askGiftView;


    /**
     * setVariable in the implementation assigns this field and marks it dirty; writing it directly
     * skips the rebind.
     */
    public AskGiftEvent viewModel;

    public static final int NO_ID = 0;
}
