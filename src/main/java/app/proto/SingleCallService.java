/*
 * Declares one Flow-returning operation that lists room modes for a category, with the retry,
 * connection, timeout, priority and tag parameters the other services use.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * RPC-интерфейс; метод возвращает {@link Flow}.
 **/

public interface SingleCallService extends Service {

    Flow listRoomModesByCategory(ListRoomModesByCategoryReq request, int maxApproximateRetry,
                              ConnectionType requestConnectionType, Long timeoutMillis, Priority priority,
                              String tag);
}
