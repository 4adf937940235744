package app.ui.binding;

import android.view.View;

import com.dalrarel.live.call.ui.view.PublicMsgItemAskGiftView;

import app.events2.AskGiftEvent;
import m4.k_2;

public abstract class AskGiftItemBinding extends k_2 {
    public AskGiftItemBinding(Object obj, View view, PublicMsgItemAskGiftView publicMsgItemAskGiftView) {
        super(obj, view, 0);
        this.askGiftView = publicMsgItemAskGiftView;
    }

    public final PublicMsgItemAskGiftView askGiftView;


    /**
     * Left mutable because the implementation assigns it when variable index 2 is set.
     */
    public AskGiftEvent viewModel;

    public static final int NO_ID = 0;
}
