/*
 * A loading dialog that shows an animation and an optional message. onCreate reads cancelable, dim
 * amount and message from the arguments over the field defaults. createContentView inflates the
 * layout and fills in the message, and dismissal runs onDismissCallback after the base class.
 */
package com.live.darling.design.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.base2.BaseViewState;
import gift.BaseDialogFragment;

public final class LottieLoadingDialog extends BaseDialogFragment {

    public static final int DEFAULT_MARGIN;

    static {
        DEFAULT_MARGIN = 0;
    }

    public String message;

    /**
     * Default 0.6 unless the dim_amount argument overrides it; getDimAmount returns it.
     */
    public float dimAmount = 0.6F;

    /**
     * Also governs touch-outside cancelling through shouldCancelOnTouchOutside.
     */
    public boolean cancelable;

    /** Run when the dialog goes away (LoadingDialogManager sets it). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback;

    public int getHorizontalMargin() {
        return 0;
    }

    @Override
    public int getContentHeight() {
        return -2;
    }

    @Override
    public int getContentWidth() {
        return -2;
    }

    @Override
    public float getDimAmount() {
        return this.dimAmount;
    }

    @Override
    public boolean shouldCancelOnTouchOutside() {
        return this.cancelable;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(com.live.darling.R.layout.p2, container, false);
        // id tracks the view being looked up, so the exception names the first required view found
        // missing.
        int id = com.live.darling.R.id.kx;
        if (((LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.live.darling.R.id.kx)) != null) {
            id = com.live.darling.R.id.qll;
            TextView tvMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.live.darling.R.id.qll);
            if (tvMessage != null) {
                String value = this.message;
                // With no message, the layout's own text stays.
                if (value != null) {
                    tvMessage.setText(value);
                }
                return (ConstraintLayout) view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onUiEvent(BaseViewState baseViewState) {
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LoadingDialogManager hands the settings over in the arguments.
        Bundle args = getArguments();
        if (args != null) {
            // Each getter falls back to the current field value, so a missing key keeps the
            // default.
            cancelable = args.getBoolean("cancelable", cancelable);
            dimAmount = args.getFloat("dim_amount", dimAmount);
            message = args.getString("content", message);
        }
       setEventFilterEnable(false);
        Dialog dialog = this.getDialog();
        // getDialog may be null here, so both setters are guarded; when the dialog exists it gets
        // the same cancelable value for touch-outside and back.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        Dialog dialog1 = this.getDialog();
        if (dialog1 != null) {
            dialog1.setCancelable(cancelable);
        }
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
    }
}
