/*
 * Wire service with a single request call for a GetBalanceRequest, using the same transport
 * parameters and returning an untyped Flow.
 */
package app.gift4;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

public interface PublishService extends Service {
    kotlinx.coroutines.flow.Flow request(GetBalanceRequest bodyRequest, int customCode, ConnectionType connectionType, Long timeout, Priority priority, String traceId);
}
