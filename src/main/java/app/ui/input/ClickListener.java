/*
 * One click handler shared by several screens: the action code picks the behaviour, and the target
 * is cast to the class that action expects, so a mismatched pair throws ClassCastException on
 * click. Code 0 reads the KYC form and closes it, 1 toggles the current user's seat microphone, 2
 * opens country selection, 3 cancels a call, and any other code clears a text field. Nothing is
 * kept between clicks beyond the two final fields.
 */
package app.ui.input;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.compose.material3.o0_2;


import app.di.ServiceLocator;
import app.live.gift.BottomBarComponent;
import app.live.room.SeatMuteState;
import app.logging.AppLogger;
import app.misc2.EventTracker;
import app.logging.Logger2;

import call.ui.CallingInFragment;

import com.base.paysdk.pay.mvp.kyc.KYCActivity;
import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel;
import com.dalrarel.live.app.ui.me.EditProfileActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.live.darling.R;
import com.live.darling.data.model.room.SeatInfo;
import com.live.darling.login.country.CountrySelectActivity;

import editor.TextInputController;

import kotlin.text.StringsKt;


public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target must match the action: 0 KYCActivity, 1 BottomBarComponent, 2
     * EditProfileActivity, 3 CallingInFragment, anything else TextInputController.
     */
    public ClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                KYCActivity kycActivity = (KYCActivity) target;
                EditText editText;
                Editable editableText;
                TextInputLayout textInputLayout = kycActivity.nameLayout;
                // Each field lookup falls back to null when the layout or its EditText is absent,
                // so the concatenation below logs the literal "null" instead of throwing.
                if (textInputLayout != null && (editText = textInputLayout.getEditText()) != null) {
                    editableText = editText.getText();
                } else {
                    editableText = null;
                }
                EditText editText2;
                Editable editableText2;
                TextInputLayout textInputLayout2 = kycActivity.emailLayout;
                if (textInputLayout2 != null && (editText2 = textInputLayout2.getEditText()) != null) {
                    editableText2 = editText2.getText();
                } else {
                    editableText2 = null;
                }
                String str = "name is " + editableText + " and email is " + editableText2;
                Logger2.log(KYCActivity.logger, str);
                EditText editText3;
                Editable editableText3;
                TextInputLayout textInputLayout3 = kycActivity.nameLayout;
                if (textInputLayout3 != null && (editText3 = textInputLayout3.getEditText()) != null) {
                    editableText3 = editText3.getText();
                } else {
                    editableText3 = null;
                }
                StringsKt.trim((CharSequence) String.valueOf(editableText3)).toString();
                Editable editableText4 = null;
                TextInputLayout textInputLayout4 = kycActivity.emailLayout;
                if (textInputLayout4 != null) {
                    EditText editText4 = textInputLayout4.getEditText();
                    if (editText4 != null) {
                        editableText4 = editText4.getText();
                    }
                }
                StringsKt.trim((CharSequence) String.valueOf(editableText4)).toString();
                kycActivity.finish();
                break;
            case 1:
                BottomBarComponent bottomBarComponent = (BottomBarComponent) target;
                Long currentUserId = ServiceLocator.getCurrentUserId();
                // Nothing happens when there is no current user id or no seat is found for it.
                if (currentUserId != null) {
                    SeatInfo seatInfo = o0_2.findSeatInfo(currentUserId.longValue());
                    if (seatInfo != null) {
                        // A seat muted at seat level blocks the toggle and only shows a toast.
                        if (seatInfo.getSeatMuted()) {
                            o0_2.showToast(bottomBarComponent.getString(R.string.xa));
                        } else {
                            // Toggle the current user's microphone
                            boolean disableMic = !seatInfo.getUserMicDisabled();
                            // The new state goes as a SeatMuteState event to the RTC audio view
                            // model instead of changing the seat here.
                            bottomBarComponent.getRtcAudioViewModel().dispatchEvent(new SeatMuteState(seatInfo, disableMic));
                            // Example: a currently disabled mic gives disableMic false, so the
                            // event reports "on"; an enabled mic reports "off".
                            String state = disableMic ? "off" : "on";
                            EventTracker eventTracker = androidx.compose.ui.layout.j0_2.g(AppLogger.instance, "StatisticUtil", "action:mic_voice,type:" + state, "mic_voice");
                            eventTracker.put("type", state);
                            // The tracker gets the type field and priority 0 before send
                            // dispatches it.
                            eventTracker.priority = 0;
                            eventTracker.send();
                        }
                    }
                }
                break;
            case 2:
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                int i = EditProfileActivity.UNSET_INDEX;
                // Request code 1001 lets the activity tell the country result apart in its
                // activity result callback.
                editProfileActivity.startActivityForResult(new Intent(editProfileActivity, CountrySelectActivity.class), 1001);
                break;
            case 3:
                ((CallingInFragment) target).cancelCall();
                break;
            default:
                TextInputController controller = (TextInputController) target;
                EditText editText5 = controller.editText;
                // With no EditText bound, neither the clear nor onTextCleared runs; a null
                // Editable still gets the callback.
                if (editText5 != null) {
                    Editable text = editText5.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.onTextCleared();
                    break;
                }
                break;
        }
    }
}
