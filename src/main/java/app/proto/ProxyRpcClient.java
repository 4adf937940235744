/*
 * Implements ProfileService with a single operation, loadProfile. It wraps a GetBannersCall, built
 * from the banner request and the caller's options, in a cold kotlinx Flow, so the request runs
 * only when that flow is collected.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * RPC-клиент {@link ProfileService}: оборачивает запрос
 * в объект вызова и возвращает его в {@link Flow}.
 **/
public final class ProxyRpcClient implements ProfileService {

    /**
     * Not read here. GetBannersCall receives the whole client instead.
     */
    public final String address;

    public final String serviceName;

    public final String methodName;

    /**
     * Kept from construction but not read by loadProfile.
     */
    public final ConnectionType connectionType;

    /**
     * Assigns the four fields without checks, so null arguments are stored as null.
     */
    public ProxyRpcClient(String address, String serviceName, String methodName,
                          ConnectionType connectionType) {
        this.address = address;

        this.serviceName = serviceName;

        this.methodName = methodName;

        this.connectionType = connectionType;
    }

    // METHODS

    @Override
    public final Flow loadProfile(GetBannersReq request, int maxApproximateRetry,
                                               ConnectionType requestConnectionType,
                                               Long timeoutMillis,
                                               Priority priority,
                                               String tag) {
        // The connection type comes from the caller rather than the connectionType field.
        return FlowKt.flow(new app.proto.GetBannersCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag));
    }
}
