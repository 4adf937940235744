package privilege;

import app.sharing.Flow;
import app.sharing.GiftCall;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Wire service for privilege calls. Each call takes a retry count, an optional connection type and
 * timeout, a priority and an rttWhiteListApi string.
 */
public interface PublishService extends Service {
    public static final class PublishHelper {
        /**
         * Calls reportEvent with no connection type or timeout, Priority.MIDDLE and an empty
         * rttWhiteListApi, so callers only choose the retry count.
         */
        public static Flow sendRequest(final PublishService service, final GetUsingPrivilegeRequest getUsingPrivilegeRequest, final int retryCount) {
            return service.reportEvent(getUsingPrivilegeRequest, retryCount, null, null, Priority.MIDDLE, "");
        }
    }

    GiftCall pullConfig(ListBagCategoryReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    GiftCall pushReport(PushReportReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    GiftCall queryStatus(ListBagResourceReq request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    GiftCall reportEvent(GetUsingPrivilegeRequest request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);

    GiftCall uploadBatch(RelationScreen request, int retryCount, ConnectionType connectionType, Long timeOut, Priority priority, String rttWhiteListApi);
}
