/*
 * Implements MessageService, and Service directly, by turning gift and configuration calls into
 * cold kotlinx Flows. Each method builds one call object from the request, the client itself and
 * the caller's retry, connection type, timeout, priority and tag, then passes it to FlowKt.flow.
 * The gift calls use types from another package; the version, video-coin and home-tab config calls
 * use types from this one. Only the first three methods are marked @Override, and no method reads
 * the constructor fields.
 */
package app.proto;

import app.gift4.ClaimGiftCoroutine;
import app.gift4.ClaimGiftReq;
import app.gift4.GetGiftPanelCoroutine;
import app.gift4.GiftPanelRequest;
import app.gift4.MessageService;
import app.gift4.SendGiftCall;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.pbrevenue.SendGiftReq;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * RPC-клиент {@link MessageService}: каждый метод оборачивает запрос
 * в объект вызова и возвращает его в {@link Flow}.
 **/
public final class SendGiftRpcClient implements Service, MessageService {
    public final String address;

    public final String serviceName;

    public final String methodName;

    /**
     * The methods ignore this and forward requestConnectionType instead.
     */
    public final ConnectionType connectionType;

    /**
     * No argument checks, and the fields cannot change afterwards.
     */
    public SendGiftRpcClient(String address, String serviceName, String methodName,
                             ConnectionType connectionType) {
        this.address = address;

        this.serviceName = serviceName;

        this.methodName = methodName;

        this.connectionType = connectionType;
    }

    // METHODS

    @Override
    public Flow sendGift(SendGiftReq req, int maxApproximateRetry,
                                ConnectionType requestConnectionType,
                                Long timeoutMillis,
                                Priority priority,
                                String tag) {
        // SendGiftCall is built when sendGift is called, but nothing is sent until the flow is
        // collected. Collecting the flow twice runs this same instance twice.
        return FlowKt.flow(new SendGiftCall(
                req,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag));
    }

    /**
     * These methods are not declared final, but the class is final, so nothing can override them.
     */
    @Override
    public Flow claimGift(ClaimGiftReq request, int maxApproximateRetry,
                                     ConnectionType requestConnectionType,
                                     Long timeoutMillis,
                                     Priority priority,
                                     String tag) {
        return FlowKt.flow(new ClaimGiftCoroutine(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag));
    }

    /**
     * Builds GetGiftPanelCoroutine. It is a read, but it takes the same retry and timeout
     * arguments as the gift writes above.
     */
    @Override
    public Flow getGiftPanel(GiftPanelRequest req, int maxApproximateRetry,
                                                     ConnectionType requestConnectionType,
                                                     Long timeoutMillis,
                                                     Priority priority,
                                                     String tag) {
        return FlowKt.flow(new GetGiftPanelCoroutine(
                req,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag));
    }

    public Flow getVersionConf(GetVersionConfReq request, int maxApproximateRetry,
                                          ConnectionType requestConnectionType,
                                          Long timeoutMillis,
                                          Priority priority,
                                          String tag) {
        return FlowKt.flow(new FetchVersionConf(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag));
    }

    /**
     * This builds GetVideoCoinsConfRequest with the same argument order as the
     * others.
     */
    public Flow getVideoCoinsConf(GetVideoCoinsConfReq request, int maxApproximateRetry,
                                           ConnectionType requestConnectionType,
                                           Long timeoutMillis,
                                           Priority priority,
                                           String tag) {
        return FlowKt.flow(new GetVideoCoinsConfRequest(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag));
    }

    public Flow getHomeTabConf(GetHomeTabConfReq request, int maxApproximateRetry,
                                            ConnectionType requestConnectionType,
                                            Long timeoutMillis,
                                            Priority priority,
                                            String tag) {
        return FlowKt.flow(new GetHomeTabConfCall(
                request,
                this,
                requestConnectionType,
                maxApproximateRetry,
                timeoutMillis,
                priority,
                tag));
    }
}
