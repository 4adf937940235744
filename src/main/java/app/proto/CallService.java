/*
 * Declares two income-gear RPC operations that an implementer must expose as Flow-returning
 * methods with the six parameters shared by this package's clients.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * RPC-интерфейс; методы возвращают {@link Flow}.
 **/

public interface CallService extends Service {

    /**
     * The return type is the raw Flow, so callers must cast collected values themselves.
     */
    Flow updateIncomeGearConf(UpdateIncomeGearConfReq request, int maxApproximateRetry,
                              ConnectionType requestConnectionType, Long timeoutMillis, Priority priority,
                              String tag);

    Flow getIncomeGearList(GetIncomeGearListReq request, int maxApproximateRetry,
                              ConnectionType requestConnectionType, Long timeoutMillis, Priority priority,
                              String tag);
}
