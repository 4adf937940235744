/*
 * Implements UserInfoService by turning each call into a cold Flow whose block is a new call
 * object, built from the request, this factory and the per-call arguments. Nothing runs when a
 * method returns; the call object is invoked only when the Flow is collected. The name, service,
 * method and connectionType fields are fixed at construction and reach each call object through
 * the factory reference.
 */
package app.proto;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

public final class RpcCallFactory implements UserInfoService {
    public final String name;

    public final String service;

    public final String method;

    public final ConnectionType connectionType;

    /**
     * Every method wraps a new call object in kotlinx.coroutines.flow.Flow. It passes this factory and the caller's
     * arguments, with connectionType moved ahead of timeout. The per-call
     * connectionType argument is passed, not the field.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow fetchUserInfo(FollowReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String description) {
        // fetchUserInfo takes a FollowReq and builds a FollowCall from it.
        return kotlinx.coroutines.flow.FlowKt.flow(new FollowCall(request, this, connectionType, timeout, jobId, priority, description));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchUserAvatar(FollowRoomListRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String description) {
        return kotlinx.coroutines.flow.FlowKt.flow(new GetFollowRoomListCall(request, this, connectionType, timeout, jobId, priority, description));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchVisitorNum(GetVisitorNumReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String description) {
        return kotlinx.coroutines.flow.FlowKt.flow(new GetVisitorNumCoroutine(request, this,
                connectionType, timeout, jobId, priority, description));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchUserLevel(UnFollowReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String description) {
        // fetchUserLevel pairs UnFollowReq with UnFollowCall. Each collection of the returned Flow
        // invokes this same UnFollowCall object again, and a new object is made only once per
        // method call.
        return kotlinx.coroutines.flow.FlowKt.flow(new UnFollowCall(request, this, connectionType, timeout, jobId, priority, description));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchUserNickname(GetBrowseRoomListRequest request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String description) {
        // fetchUserNickname builds a FollowBrowseRoomListCall from a GetBrowseRoomListRequest.
        return kotlinx.coroutines.flow.FlowKt.flow(new FollowBrowseRoomListCall(request, this, connectionType, timeout, jobId, priority, description));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchUserBio(GetVisitorListReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String description) {
        // fetchUserBio builds a GetVisitorListAction from a GetVisitorListReq, and fetchUserCover
        // below builds a GetRedPointInfoCall from a GetRedPointInfoReq.
        return kotlinx.coroutines.flow.FlowKt.flow(new GetVisitorListAction(request, this, connectionType, timeout, jobId, priority, description));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow fetchUserCover(GetRedPointInfoReq request, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String description) {
        return kotlinx.coroutines.flow.FlowKt.flow(new GetRedPointInfoCall(request, this, connectionType, timeout, jobId, priority, description));
    }

    /**
     * Stores all four values as given, with no null checks; they are final, so every call object
     * built by this factory sees the same values.
     */
    public RpcCallFactory(String name, String service, String method, ConnectionType connectionType) {

    this.name = name;
    this.service = service;
    this.method = method;
    this.connectionType = connectionType;
}
}
