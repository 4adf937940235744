/*
 * Builds a RechargeDialog and packs its arguments into a Bundle. A bitmask resets chosen optional
 * arguments to null. Only the non-null arguments are written, so the dialog finds no key at all
 * for the rest. showFrom is always stored under key_show_from.
 */
package com.dalrarel.live.wallet.ui;

import android.os.Bundle;

import com.dalrarel.live.wallet.data.PayType;
import com.live.darling.data.model.revenue.GiftInfo;

public final class RechargeDialogFactory {
    public RechargeDialogFactory() {
    }

    public static RechargeDialog createRechargeDialog(RechargeDialog.RechargeScene showFrom, String pageFrom, GiftInfo gift, Integer giftCount, Long targetUid, Boolean showRetain, PayType payType, int defaultsMask) {
        // Each set bit in the mask resets the matching optional argument to null.
        if ((defaultsMask & 2) != 0) {
            pageFrom = null;
        }

        if ((defaultsMask & 4) != 0) {
            gift = null;
        }

        if ((defaultsMask & 8) != 0) {
            giftCount = null;
        }

        if ((defaultsMask & 0x10) != 0) {
            targetUid = null;
        }

        if ((defaultsMask & 0x20) != 0) {
            showRetain = null;
        }

        if ((defaultsMask & 0x40) != 0) {
            payType = null;
        }

        Bundle arguments = new Bundle();
        // Written without a null check, so a null showFrom is stored as a null value.
        arguments.putSerializable("key_show_from", showFrom);
        if (pageFrom != null) {
            arguments.putString("pageFrom", pageFrom);
        }

        if (gift != null) {
            arguments.putParcelable("key_gift", gift);
        }

        if (giftCount != null) {
            // giftCount and targetUid are unboxed here, so without the null checks a null would
            // throw NullPointerException.
            arguments.putInt("key_gift_count", giftCount);
        }

        if (targetUid != null) {
            arguments.putLong("key_target_uid", targetUid);
        }

        if (showRetain != null) {
            arguments.putBoolean("show_retain", showRetain);
        }

        if (payType != null) {
            arguments.putSerializable("pay_type", payType);
        }

        // The dialog gets the arguments through setArguments before it is returned.
        RechargeDialog dialog = new RechargeDialog();
        dialog.setArguments(arguments);
        return dialog;
    }
}
