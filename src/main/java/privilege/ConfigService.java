/*
 * Wire service interface with two calls. Each takes a request plus retry count, connection type,
 * timeout, priority and rttWhiteListApi, and returns a Flow.
 */
package privilege;

import kotlinx.coroutines.flow.Flow;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

public interface ConfigService extends Service {
    Flow pullData(ListCategoryReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    Flow pushData(ListResourceReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);
}
