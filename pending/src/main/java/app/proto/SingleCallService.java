package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * RPC-интерфейс; метод возвращает {@link GiftCall}.
 **/

public interface SingleCallService extends Service {

    /**
     * These are the same six parameters as the other services. Because timeoutMillis is a boxed
     * Long, callers can pass null.
     */
    GiftCall listRoomModesByCategory(ListRoomModesByCategoryReq request, int maxApproximateRetry,
                              ConnectionType requestConnectionType, Long timeoutMillis, Priority priority,
                              String tag);
}
