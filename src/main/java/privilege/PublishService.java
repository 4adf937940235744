/*
 * Wire service interface with five calls. Each takes its request message plus retry count,
 * connection type, timeout, priority and rttWhiteListApi, and returns a Flow. The nested
 * PublishHelper gives a shorter way to call getUsingPrivilege.
 */
package privilege;

import kotlinx.coroutines.flow.Flow;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

public interface PublishService extends Service {
    public static final class PublishHelper {
        /**
         * Calls getUsingPrivilege with no connection type or timeout, Priority.MIDDLE and an empty
         * rttWhiteListApi, so callers only choose the retry count.
         */
        public static Flow sendRequest(final PublishService service, final GetUsingPrivilegeRequest getUsingPrivilegeRequest, final int retryCount) {
            return service.getUsingPrivilege(getUsingPrivilegeRequest, retryCount, null, null, Priority.MIDDLE, "");
        }
    }

    Flow pullConfig(ListBagCategoryReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    Flow pushReport(DisuseBagResourceReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    Flow queryStatus(ListBagResourceReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    /**
     * This is the only call PublishHelper wraps; callers of the others must pass every option
     * themselves, with null allowed for connection type and timeout as the helper shows.
     */
    Flow getUsingPrivilege(GetUsingPrivilegeRequest request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    Flow uploadBatch(UseBagResourceReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);
}
