package app.gift4;

import com.live.darling.libs.pbrevenue.SendGiftReq;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

public interface MessageService extends Service {
    /**
     * All three calls share one parameter shape; timeout is a boxed Long and may be null.
     */
    u20.g0_2 sendGift(SendGiftReq bodyRequest, int customCode, ConnectionType connectionType, Long timeout, Priority priority, String traceId);

    u20.g0_2 fetchConfig(GiftPanelRequest bodyRequest, int customCode, ConnectionType connectionType, Long timeout, Priority priority, String traceId);

    u20.g0_2 requestCommand(ClaimGiftReq bodyRequest, int customCode, ConnectionType connectionType, Long timeout, Priority priority, String traceId);
}
