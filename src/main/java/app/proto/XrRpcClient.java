/*
 * Serves two interfaces, StatusService and PublishService, from one client. Each method builds a
 * call object and returns it wrapped by FlowKt.flow, so the request runs only when the flow is
 * collected. Most method names differ from the call types they build; for example, queryStatus
 * builds ListBagResourceCall and uploadBatch builds UseBagResourceSuspend. The call type, not the
 * method name, shows which operation runs. All six methods forward their arguments in one fixed
 * order and read none of the client's fields.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import privilege.ListBagCategoryCall;
import privilege.ListBagCategoryReq;
import privilege.ListBagResourceCall;
import privilege.ListBagResourceReq;
import privilege.GetUsingPrivilegeCall;
import privilege.GetUsingPrivilegeRequest;
import privilege.PublishService;
import privilege.DisuseBagResourceCoroutine;
import privilege.DisuseBagResourceReq;
import privilege.UseBagResourceSuspend;
import privilege.UseBagResourceReq;

/**
 * RPC-клиент {@link StatusService} и {@link PublishService}: каждый метод
 * оборачивает запрос в объект вызова и возвращает его в {@link Flow}.
 **/
public final class XrRpcClient implements StatusService, PublishService {

    /**
     * No method in this class reads it; call objects get the client itself.
     */
    public final String address;

    public final String serviceName;

    public final String methodName;

    /**
     * Ignored by the methods, which pass requestConnectionType through.
     */
    public final ConnectionType connectionType;

    /**
     * Stores all four arguments unchecked.
     */
    public XrRpcClient(String address, String serviceName, String methodName,
                       ConnectionType connectionType) {
        this.address = address;

        this.serviceName = serviceName;

        this.methodName = methodName;

        this.connectionType = connectionType;
    }

    // METHODS

    @Override
    public Flow queryStatus(ListBagResourceReq request, int maxApproximateRetry,
                                         ConnectionType requestConnectionType,
                                         Long timeoutMillis,
                                         Priority priority,
                                         String tag) {
        // The ListBagResourceCall instance is created now and reused by every collection of the
        // flow.
        return FlowKt.flow(new ListBagResourceCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag
        ));
    }

    /**
     * pushReport takes a DisuseBagResourceReq and builds DisuseBagResourceCoroutine.
     */
    @Override
    public Flow pushReport(DisuseBagResourceReq request, int maxApproximateRetry,
                                             ConnectionType requestConnectionType,
                                             Long timeoutMillis,
                                             Priority priority,
                                             String tag) {
        // This uses the same argument order as every other call here, with connection type before
        // retry count.
        return FlowKt.flow(new DisuseBagResourceCoroutine(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag
        ));
    }

    /**
     * pullConfig takes a ListBagCategoryReq and builds ListBagCategoryCall.
     */
    @Override
    public Flow pullConfig(ListBagCategoryReq request, int maxApproximateRetry,
                                         ConnectionType requestConnectionType,
                                         Long timeoutMillis,
                                         Priority priority,
                                         String tag) {
        return FlowKt.flow(new ListBagCategoryCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag
        ));
    }

    /**
     * uploadBatch takes a single UseBagResourceReq and builds UseBagResourceSuspend. Nothing here
     * combines several requests.
     */
    @Override
    public Flow uploadBatch(UseBagResourceReq request, int maxApproximateRetry,
                                        ConnectionType requestConnectionType,
                                        Long timeoutMillis,
                                        Priority priority,
                                        String tag) {
        return FlowKt.flow(new UseBagResourceSuspend(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag
        ));
    }

    /**
     * The name matches its call type, GetUsingPrivilegeCall. The same request type also feeds
     * variant 1 of GetUserInfoCall, which is a separate path to the service.
     */
    @Override
    public Flow getUsingPrivilege(GetUsingPrivilegeRequest request, int maxApproximateRetry,
                                          ConnectionType requestConnectionType,
                                          Long timeoutMillis,
                                          Priority priority,
                                          String tag) {
        return FlowKt.flow(new GetUsingPrivilegeCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag
        ));
    }

    /**
     * SendRoomMessageReq and SendRoomMessageContinuation come from this package, unlike the bag
     * and privilege types imported above.
     */
    @Override
    public Flow sendRoomMessage(SendRoomMessageReq request, int maxApproximateRetry,
                                              ConnectionType requestConnectionType,
                                              Long timeoutMillis,
                                              Priority priority,
                                              String tag) {
        // The timeout stays a boxed Long the whole way through, so a null timeout is forwarded as
        // null.
        return FlowKt.flow(new SendRoomMessageContinuation(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag
        ));
    }
}
