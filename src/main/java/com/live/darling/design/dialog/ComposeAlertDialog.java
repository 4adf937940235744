/*
 * A dialog fragment whose body is a ComposeView filled by DialogContent, which is handed the
 * dialog itself. The no-argument constructor sets an empty title and content, all three dismissal
 * flags true, a Gradient confirm style and a Gray cancel style. The two mask constructors call it
 * first and then assign all fourteen fields from their arguments and mask bits. On dismissal the
 * base class runs first and onDismiss after it, and touch-outside cancelling follows
 * dismissOnTouchOutside.
 */
package com.live.darling.design.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.base2.BaseViewState;
import gift.BaseDialogFragment;

public final class ComposeAlertDialog extends BaseDialogFragment {

    public androidx.compose.ui.text.AnnotatedString title;

    /**
     * Null unless given; the default constructor never sets it, and mask bit 2 clears it.
     */
    public androidx.compose.ui.text.AnnotatedString subtitle;

    public androidx.compose.ui.text.AnnotatedString content;

    public String confirmText;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    /**
     * Only the AnnotatedString constructor can set this; the String constructor stores null.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onSelect;

    public boolean cancelable;

    public boolean dismissOnTouchOutside;

    public boolean dismissOnBack;

    /**
     * Every constructor leaves this null, so it must be assigned after construction.
     */
    public kotlin.jvm.functions.Function1<? super ComposeAlertDialog, kotlin.Unit> onShown;

    public AlertButtonStyle confirmStyle;

    public AlertButtonStyle cancelStyle;

    public ComposeAlertDialog() {
        androidx.compose.ui.text.AnnotatedString.Builder titleBuilder = new androidx.compose.ui.text.AnnotatedString.Builder();
        this.title = titleBuilder.toAnnotatedString();
        androidx.compose.ui.text.AnnotatedString.Builder contentBuilder = new androidx.compose.ui.text.AnnotatedString.Builder();
        this.content = contentBuilder.toAnnotatedString();
        this.cancelable = true;
        this.dismissOnTouchOutside = true;
        this.dismissOnBack = true;
        this.confirmStyle = AlertButtonStyle.Gradient;
        this.cancelStyle = AlertButtonStyle.Gray;
    }

    @Override
    public int getContentHeight() {
        return -2;
    }

    public boolean isDialogCancelable() {
        return this.cancelable;
    }

    public boolean hasTransparentBackground() {
        return true;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after the base class has handled the dismissal; nothing runs when no callback is
        // set.
        kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = this.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
            return;
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The cancelable field is applied here, when the view is created; changing it later does
        // not reach the dialog through this code.
        setCancelable(isDialogCancelable());
        ComposeView composeView = new ComposeView(requireContext());
        DialogContent dialogContent = new DialogContent(this);
        composeView.setContent(dialogContent.getContent());
        return composeView;
    }

    /**
     * Builds the plain-text title, subtitle and content as AnnotatedStrings; the mask decides
     * which optional values fall back to defaults.
     */
    public ComposeAlertDialog(String titleText, String subtitleText, String contentText, String confirmLabel, kotlin.jvm.functions.Function0 confirmAction, kotlin.jvm.functions.Function0 cancelAction, AlertButtonStyle confirmButtonStyle, int mask) {
        this();
        // Set bits in mask mark arguments left at their defaults.
        if ((mask & 2) != 0) {
            subtitleText = null;
        }
        if ((mask & 8) != 0) {
            confirmLabel = null;
        }
        if ((mask & 0x10) != 0) {
            confirmAction = null;
        }
        if ((mask & 0x20) != 0) {
            cancelAction = null;
        }
        // Back dismissal, cancelable and touch-outside come only from mask bits 0x400, 0x100 and
        // 0x200, since there are no parameters for them. Example: mask 0x8000 gives a Gradient
        // confirm, a null cancel style and all three flags false.
        boolean backDismiss = false;
        if ((mask & 0x400) != 0) {
            backDismiss = true;
        }
        if ((0x8000 & mask) != 0) {
            confirmButtonStyle = AlertButtonStyle.Gradient;
        }
        // Without bit 0x10000 the cancel style is null, not Gray, because this constructor takes
        // no cancel style.
        AlertButtonStyle cancelButtonStyle = (mask & 0x10000) != 0 ? AlertButtonStyle.Gray : null;
        boolean cancelableFlag = (mask & 0x100) != 0;
        boolean touchOutsideFlag = (mask & 0x200) != 0;
        androidx.compose.ui.text.AnnotatedString.Builder titleBuilder = new androidx.compose.ui.text.AnnotatedString.Builder();
        titleBuilder.append(titleText);
        this.title = titleBuilder.toAnnotatedString();
        androidx.compose.ui.text.AnnotatedString subtitleString;
        // A null subtitle text leaves the subtitle null instead of an empty string.
        if (subtitleText != null) {
            androidx.compose.ui.text.AnnotatedString.Builder subtitleBuilder = new androidx.compose.ui.text.AnnotatedString.Builder();
            subtitleBuilder.append(subtitleText);
            subtitleString = subtitleBuilder.toAnnotatedString();
        } else {
            subtitleString = null;
        }
        this.subtitle = subtitleString;
        androidx.compose.ui.text.AnnotatedString.Builder contentBuilder = new androidx.compose.ui.text.AnnotatedString.Builder();
        contentBuilder.append(contentText);
        this.content = contentBuilder.toAnnotatedString();
        this.confirmText = confirmLabel;
        onConfirm = confirmAction;
        onCancel = cancelAction;
        onDismiss = null;
        onSelect = null;
        cancelable = cancelableFlag;
        dismissOnTouchOutside = touchOutsideFlag;
        dismissOnBack = backDismiss;
        onShown = null;
        confirmStyle = confirmButtonStyle;
        cancelStyle = cancelButtonStyle;
    }

    @Override
    public void onUiEvent(BaseViewState baseViewState) {
        // Ignores every view state; this dialog's behavior comes from its fields.
        return;
    }

    @Override
    public boolean shouldCancelOnTouchOutside() {
        // Read when the dialog is created, so set dismissOnTouchOutside before showing it.
        return dismissOnTouchOutside;
    }

    /**
     * Takes styled text as it is, plus a select handler and a cancel style; bit 0x80 drops the
     * handler and bit 0x10000 forces Gray.
     */
    public ComposeAlertDialog(androidx.compose.ui.text.AnnotatedString titleString, androidx.compose.ui.text.AnnotatedString subtitleString, androidx.compose.ui.text.AnnotatedString contentString, String confirmLabel, kotlin.jvm.functions.Function0 confirmAction, kotlin.jvm.functions.Function0 cancelAction, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> selectHandler, AlertButtonStyle confirmButtonStyle, AlertButtonStyle cancelButtonStyle, int mask) {
        this();
        // Set bits in mask mark arguments left at their defaults.
        AlertButtonStyle confirmStyleValue = (0x8000 & mask) != 0 ? AlertButtonStyle.Gradient : confirmButtonStyle;
        AlertButtonStyle cancelStyleValue = (mask & 0x10000) != 0 ? AlertButtonStyle.Gray : cancelButtonStyle;
        androidx.compose.ui.text.AnnotatedString subtitleValue = (mask & 2) != 0 ? null : subtitleString;
        String confirmLabelValue = (mask & 8) != 0 ? null : confirmLabel;
        kotlin.jvm.functions.Function0 confirmActionValue = (mask & 0x10) != 0 ? null : confirmAction;
        kotlin.jvm.functions.Function0 cancelActionValue = (mask & 0x20) != 0 ? null : cancelAction;
        kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> selectHandlerValue = (mask & 0x80) != 0 ? null : selectHandler;
        // As in the String constructor, these flags are true only when their bits are set.
        boolean cancelableFlag = (mask & 0x100) != 0;
        boolean touchOutsideFlag = (mask & 0x200) != 0;
        boolean backDismiss = (mask & 0x400) != 0;
        this.title = titleString;
        this.subtitle = subtitleValue;
        this.content = contentString;
        this.confirmText = confirmLabelValue;
        onConfirm = confirmActionValue;
        onCancel = cancelActionValue;
        onDismiss = null;
        onSelect = selectHandlerValue;
        cancelable = cancelableFlag;
        dismissOnTouchOutside = touchOutsideFlag;
        dismissOnBack = backDismiss;
        onShown = null;
        confirmStyle = confirmStyleValue;
        cancelStyle = cancelStyleValue;
    }
}
