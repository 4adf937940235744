package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * RPC-интерфейс; метод возвращает {@link Flow}.
 **/

public interface PrivilegeCallService extends Service {

    /**
     * This method is declared with no default body, so every implementer must supply getShareInfo
     * returning a Flow.
     */
    Flow getShareInfo(GetShareInfoReq request, int maxApproximateRetry,
                              ConnectionType requestConnectionType, Long timeoutMillis, Priority priority,
                              String tag);
}
