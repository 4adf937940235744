/*
 * Wire service with three gift calls. Each call takes a request body, an int code, a
 * ConnectionType, a nullable Long timeout, a Priority and a trace id, and returns an untyped Flow.
 */
package app.gift4;

import com.live.darling.libs.pbrevenue.SendGiftReq;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import kotlinx.coroutines.flow.Flow;

public interface MessageService extends Service {
    /**
     * The element type of the Flow is not declared, so callers must cast what it emits.
     */
    Flow sendGift(SendGiftReq bodyRequest, int customCode, ConnectionType connectionType, Long timeout, Priority priority, String traceId);

    Flow getGiftPanel(GiftPanelRequest bodyRequest, int customCode, ConnectionType connectionType, Long timeout, Priority priority, String traceId);

    Flow claimGift(ClaimGiftReq bodyRequest, int customCode, ConnectionType connectionType, Long timeout, Priority priority, String traceId);
}
