/*
 * For each incoming message whose content is a match, new-chat income tip or income expiry notice,
 * sends one "system_message_send" tracking event with the chat target, message id, type label and
 * the local user's role. Signals and any other content are ignored.
 */
package app.im2;

import androidx.compose.ui.layout.j0_2;

import app.di.ServiceLocator;
import app.logging.AppLogger;
import app.misc2.EventTracker;

import com.live.darling.data.model.im.CoinsIncomeExpireContent;
import com.live.darling.data.model.im.MatchMessageContent;
import com.live.darling.data.model.im.NewChatIncomeTipsMessageContent;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.libs.im.core.model.IMMessage;
import com.live.darling.libs.im.core.model.IMMessageContent;

import app.im.listener.MessageListener;

final public class SystemMessageStatistics implements MessageListener {

    /**
     * Single shared listener, created when the class loads.
     */
    final static public SystemMessageStatistics instance;
    static {
        instance = new SystemMessageStatistics();
    }

    @Override
    public void onMessage(IMMessage imMessage) {
        BizUserInfo self = ServiceLocator.networkConfig.getUserInfoCopy();
        // Without local user info nothing is tracked.
        if (self != null) {
            IMMessageContent content = imMessage.getContent();

            String messageType = null;
            if (content instanceof MatchMessageContent) {
                messageType = "match_message";
            } else if (content instanceof NewChatIncomeTipsMessageContent) {
                messageType = "reward_received";
            } else if (content instanceof CoinsIncomeExpireContent) {
                messageType = "reward_expired";
            } else {
                // Any other content type stops here, so only these three labels are ever sent.
                return;
            }

            String strUserId = imMessage.getTargetId();
            String strSystemMessageId = String.valueOf(imMessage.getMessageId());
            if (strSystemMessageId == null) {
                strSystemMessageId = "";
            }
            // Audience users are reported as "user", everyone else as "anchor".
            String strUserRole = self.isAudience() ? "user" : "anchor";

            // The same four values appear in this text line and again as separate event parameters
            // below.
            EventTracker tracker = j0_2.g(AppLogger.instance, "StatisticUtil",
                    "action:system_message_send,chat_user_id:" + strUserId + ",system_message_id:"
                            + strSystemMessageId + ",message_type:" + messageType + ",user_role:" + strUserRole,
                    "system_message_send");
            tracker.put("chat_user_id", strUserId);
            tracker.put("system_message_id", strSystemMessageId);
            tracker.put("message_type", messageType);
            tracker.put("user_role", strUserRole);
            tracker.priority = 0;
            tracker.send();
        }
    }

    @Override
    public void onSignal(IMMessage imMessage) {

    }
}
