/*
 * Converts between app message content and push data. It builds a push config from content and a
 * string, turns push data into content, and extracts push data from SDK content.
 */
package app.rongcloud;

import com.live.darling.libs.im.core.model.IMMessageContent;
import com.live.darling.libs.im.core.model.IMPushConfig;
import com.live.darling.libs.im.core.model.IMPushData;

import io.rong.imlib.model.MessageContent;

public interface PushMessageConverter {
    IMPushConfig toPushConfig(IMMessageContent content, String str);

    IMMessageContent toMessageContent(IMPushData pushData);

    IMPushData toPushData(MessageContent messageContent);
}
