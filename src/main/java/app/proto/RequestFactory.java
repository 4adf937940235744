/*
 * Implements HeartbeatService by turning each call into a task object and wrapping it with
 * FlowKt.flow. Every task gets the request, this factory and the per-call parameters, so it can
 * read accountId, token and deviceId. Since flow builders are cold, a task runs only when the
 * returned Flow is collected, and again on each new collection.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * Builds a Flow for each request by wrapping a task. The task gets this factory, so it can
 * read the account and device fields.
 */
public final class RequestFactory implements HeartbeatService {

    public final String accountId;
    public final String token;
    public final String deviceId;
    /**
     * Per-call methods pass their own connectionType parameter to tasks, which shadows this field;
     * tasks can still read the field through the factory.
     */
    public final ConnectionType connectionType;

    public RequestFactory(String accountId, String token, String deviceId, ConnectionType connectionType) {
        this.accountId = accountId;
        this.token = token;
        this.deviceId = deviceId;
        this.connectionType = connectionType;
    }

    @Override
    public final Flow stream(
            AppStateReq request,
            int svcId,
            ConnectionType connectionType,
            Long packetTimeout,
            Priority priority,
            String packetId
    ) {
        // The task constructor takes connectionType before svcId, unlike the method signature;
        // keep that order when adding calls.
        AppStateReportCoroutine task = new AppStateReportCoroutine(request, this, connectionType, svcId, packetTimeout, priority, packetId);
        // Each call returns a fresh Flow, and nothing is sent until it is collected.
        return FlowKt.flow(task);
    }
    @Override
    public final Flow sendAttribution(
            ReportUserChaReq request,
            int svcId,
            ConnectionType connectionType,
            Long packetTimeout,
            Priority priority,
            String packetId
    ) {
        ReportUserChaCall task = new ReportUserChaCall(request, this, connectionType, svcId, packetTimeout, priority, packetId);
        return FlowKt.flow(task);
    }


    @Override
    public final Flow sendHeartbeat(
            HeartbeatReq request,
            int svcId,
            ConnectionType connectionType,
            Long packetTimeout,
            Priority priority,
            String packetId
    ) {
        HeartbeatRequest task = new HeartbeatRequest(request, this, connectionType, svcId, packetTimeout, priority, packetId);
        return FlowKt.flow(task);
    }



    /**
     * Same pattern as the other calls: one task per call, wrapped in a new Flow.
     */
    @Override
    public final Flow sendRoomMetrics(
            HeartTickRequest request,
            int svcId,
            ConnectionType connectionType,
            Long packetTimeout,
            Priority priority,
            String packetId
    ) {
        // Same argument order as the other tasks.
        HeartTickRequestTask task= new HeartTickRequestTask(request, this, connectionType, svcId, packetTimeout, priority, packetId);
        return FlowKt.flow(task);
    }

}
