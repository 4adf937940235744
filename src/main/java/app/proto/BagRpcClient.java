/*
 * Implements SearchService by turning each call into a cold kotlinx Flow. Every method builds one
 * call object from the request, the client itself and the per-call options, then hands it to
 * FlowKt.flow as the flow's body. Nothing is sent when a method returns: the body runs only when
 * the flow is collected, and each collection runs that same call object again. The four
 * constructor fields are stored once. No method here reads them; each forwards the caller's
 * connection type instead of the stored one.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * RPC-клиент {@link SearchService}: каждый метод оборачивает запрос
 * в объект вызова и возвращает его в {@link Flow}.
 **/
public final class BagRpcClient implements SearchService {

    /**
     * Stored as given, including null. Call objects can reach it only through the client passed as
     * their second argument.
     */
    public final String address;

    public final String serviceName;

    public final String methodName;

    /**
     * This is a stored default that the methods here ignore. Each forwards its
     * requestConnectionType parameter, so changing this value does not change what they pass on.
     */
    public final ConnectionType connectionType;

    /**
     * Assigns the four final fields in declaration order without validation. None of them can be
     * reassigned afterwards.
     */
    public BagRpcClient(String address, String serviceName, String methodName,
                        ConnectionType connectionType) {
        this.address = address;

        this.serviceName = serviceName;

        this.methodName = methodName;

        this.connectionType = connectionType;
    }

    // CALLS

    @Override
    public final Flow chatMatchTick(TickReq request, int maxApproximateRetry,
                               ConnectionType requestConnectionType,
                               Long timeoutMillis,
                               Priority priority,
                               String tag) {
        // Arguments reach ChatMatchTickRequest as request, client, connection type, retry count,
        // timeout, priority and tag.
        return FlowKt.flow(
                new app.proto.ChatMatchTickRequest(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag)
        );
    }

    /**
     * Same shape as chatMatchTick, but builds GetMatchResourceCall. The call object is created
     * eagerly here and reused by every collection of the returned flow.
     */
    @Override
    public final Flow getMatchResource(GetMatchResourceRequest request, int maxApproximateRetry,
                                     ConnectionType requestConnectionType,
                                     Long timeoutMillis,
                                     Priority priority,
                                     String tag) {
        return FlowKt.flow(
                new app.proto.GetMatchResourceCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag)
        );
    }

    /**
     * Builds CancelChatMatchCall. Because the flow is cold, calling this method cancels nothing
     * until the result is collected.
     */
    @Override
    public final Flow cancelChatMatch(CancelReq request, int maxApproximateRetry,
                                               ConnectionType requestConnectionType,
                                               Long timeoutMillis,
                                               Priority priority,
                                               String tag) {
        return FlowKt.flow(
                new app.proto.CancelChatMatchCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag)
        );
    }

    @Override
    public final Flow chatMatchJoin(JoinReq request, int maxApproximateRetry,
                                   ConnectionType requestConnectionType,
                                   Long timeoutMillis,
                                   Priority priority,
                                   String tag) {
        return FlowKt.flow(
                new app.proto.ChatMatchJoinCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag)
        );
    }

    /**
     * Builds CancelGlobalMatchInviteTask from the same seven arguments. A null timeoutMillis
     * passes through untouched because the parameter is a boxed Long.
     */
    @Override
    public final Flow cancelGlobalMatchInvite(CancelGlobalMatchInviteReq request, int maxApproximateRetry,
                                           ConnectionType requestConnectionType,
                                           Long timeoutMillis,
                                           Priority priority,
                                           String tag) {
        return FlowKt.flow(
                new app.proto.CancelGlobalMatchInviteTask(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag)
        );
    }
}
