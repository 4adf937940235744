package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * RPC-интерфейс; метод возвращает {@link GiftCall}.
 **/

public interface PrivilegeCallService extends Service {

    /**
     * This method is declared with no default body, so every implementer must supply getShareInfo
     * returning a GiftCall.
     */
    GiftCall getShareInfo(GetShareInfoReq request, int maxApproximateRetry,
                              ConnectionType requestConnectionType, Long timeoutMillis, Priority priority,
                              String tag);
}
