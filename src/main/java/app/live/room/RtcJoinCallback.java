/*
 * Status listener that turns an RTC join outcome into a JoinResult state on the audio view model.
 */
package app.live.room;

import app.rtc2.RtcManager;
import app.rtc2.StatusListener;

import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel;
import com.live.darling.libs.rtc.audio.core.ClientRole;

public final class RtcJoinCallback implements StatusListener {

    public final RtcManager connection;
    public final RtcAudioViewModel viewModel;

    public RtcJoinCallback(RtcManager connection, RtcAudioViewModel viewModel) {
        this.connection = connection;
        this.viewModel = viewModel;
    }

    @Override
    public void onStatusMessage(int code, String message) {
        // On a status message, the connection first drops to the audience role and leaves the
        // channel, and only then is success emitted; the code and message are ignored.
        this.connection.setClientRole2(ClientRole.ROLE_AUDIENCE, null);
        this.connection.leaveChannel2();
        this.viewModel.emitState(new JoinResult(true, ""));
    }

    @Override
    public void onStatusCode(int code) {
        // A failure carries the code in its text; for example, code 17 gives "rtc join fail code
        // 17".
        this.viewModel.emitState(new JoinResult(false, "rtc join fail code " + code));
    }
}
