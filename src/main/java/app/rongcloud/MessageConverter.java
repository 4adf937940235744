/*
 * Converts message content in both directions between the app's IM model and the SDK's. It reads
 * SDK content into app content, builds SDK content from app content, attaches expansion entries
 * and creates upload handlers for media content.
 */
package app.rongcloud;

import com.live.darling.libs.im.core.model.IMMediaMessageContent;
import com.live.darling.libs.im.core.model.IMMessageContent;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.Map;

import app.im.listener.MediaUploadHandler;

public interface MessageConverter {
    IMMessageContent fromRongMessage(Message message, MessageContent messageContent);

    MediaUploadHandler toMediaRequest(IMMediaMessageContent content);

    MessageContent toRongContent(IMMessageContent content);

    IMMessageContent withExpansions(IMMessageContent content, Map<String, String> expansion);
}
