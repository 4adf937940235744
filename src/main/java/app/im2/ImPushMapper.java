/*
 * Converts between app message content and push data for the Rong push path. toPushData reduces
 * Rong text or protobuf-backed content to a package tag and payload string, and toMessageContent
 * reverses this for three known tags, decoding Base64 protobuf payloads through
 * CustomMessageConverter. toPushConfig builds the notification name, summary and avatar,
 * preferring the local user's profile from ServiceLocator.networkConfig over the given sender
 * name.
 */
package app.im2;

import android.util.Base64;

import androidx.compose.material3.o0_2;

import app.di.ServiceLocator;
import app.rongcloud.PushMessageConverter;

import chat.preview.MessageSummaries;

import com.dalrarel.biz.proto.CustomMessageContent;
import com.live.darling.data.model.im.CommandSignalMessageContent;
import com.live.darling.data.model.im.TextMessageContent;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.UserAvatar;
import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMMessageContent;
import com.live.darling.libs.im.core.model.IMPushConfig;
import com.live.darling.libs.im.core.model.IMPushData;
import com.live.darling.libs.im.rongcloud.custom.BasePbMessageContent;
import com.live.darling.libs.im.rongcloud.custom.CustomMessageRawData;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

final public class ImPushMapper implements PushMessageConverter {

    /**
     * The passed senderName is only a fallback: whenever local user info and its nickname are
     * present, the nickname replaces it.
     */
    @Override
    public IMPushConfig toPushConfig(IMMessageContent msgContent, String senderName) {
        {
            BizUserInfo selfUserInfo = ServiceLocator.networkConfig.getUserInfoCopy();
            if (selfUserInfo != null) {
                String strSelfUserName = selfUserInfo.getNickname();
                if (strSelfUserName != null) {
                    senderName = strSelfUserName;
                }
            }
        }

        String strMsg = null;
        {
            ConversationType[] filter = MessageSummaries.conversationTypes;
            // The summary text comes from MessageSummaries for the given content.
            String s = MessageSummaries.getMessageSummary(o0_2.i, msgContent);
            strMsg = s;
        }

        // Reads a fresh user info copy again; the avatar URL stays null when either the user info
        // or its avatar is missing.
        String strUserAvatarUrl = null;
        {
            BizUserInfo selfUserInfo = ServiceLocator.networkConfig.getUserInfoCopy();
            if (selfUserInfo != null) {
                UserAvatar avatar = selfUserInfo.getAvatar();
                if (avatar != null) {
                    strUserAvatarUrl = avatar.getSmallerUrl();
                }
            }
        }

        return new IMPushConfig(senderName, strMsg, strUserAvatarUrl);
    }

    @Override
    public IMMessageContent toMessageContent(IMPushData pushData) {
        try {
            // A null package makes the string switch throw, and the catch below passes that on
            // unchanged.
            switch (pushData.getMsgPkg()) {
                case "RC:TxtMsg" -> {
                    return new TextMessageContent(pushData.getMsgContent(), null);
                }
                case "api.darling.CustomMessageContent" -> {
                    // payload 为 Base64 编码的 CustomMessageContent
                    byte[] data = Base64.decode(pushData.getMsgContent(), 0);
                    // Base64 and protobuf decoding can both throw on bad payloads; no Rong message
                    // exists here, so null is passed and no expansion applies.
                    CustomMessageContent pb = CustomMessageContent.ADAPTER.decode(data);
                    return CustomMessageConverter.toIMMessageContent(pb, null);
                }
                case "scommon.RtmPayload" -> {
                    return new CommandSignalMessageContent(pushData.getMsgContent());
                }
                default -> {
                    // Unknown tags, including the empty tag toPushData gives unsupported content,
                    // yield null.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves as itself rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public IMPushData toPushData(MessageContent insideData) {
        if (insideData instanceof TextMessage) {
            return new IMPushData("RC:TxtMsg", ((TextMessage) insideData).getContent());
        }
        if (insideData instanceof BasePbMessageContent) {
            CustomMessageRawData rawData = ((BasePbMessageContent) insideData).getRawData();
            // A missing rawData or missing field becomes an empty string, so the result never
            // holds a null tag or payload.
            String pkg = rawData != null ? rawData.getMsgPbPkg() : null;
            String pkgOrEmpty = pkg != null ? pkg : "";
            CustomMessageRawData rawData1 = ((BasePbMessageContent) insideData).getRawData();
            String payload = rawData1 != null ? rawData1.getMsgPbContent() : null;
            return new IMPushData(pkgOrEmpty, payload != null ? payload : "");
        }
        // Unsupported content maps to an empty tag and payload.
        return new IMPushData("", "");
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets call sites write throw rethrow(...).
        throw (T) thrown;
    }
}
