/*
 * Implements RpcService by turning each request into its own call object and returning FlowKt.flow
 * over it. FlowKt.flow yields a cold Flow, so none of that work starts until a caller collects the
 * result. Every method passes the same arguments in the same order: request, this client, the
 * per-call connection type, timeout, param, priority and tags. Since each call object receives
 * this client, it can reach the public host, token, clientId and connectionType fields through
 * that reference.
 */
package account2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * Builds one call object per request and wraps it in a Flow; no request is sent here.
 */
public final class RpcServiceClient implements RpcService
{
    public final ConnectionType connectionType;
    public final String clientId;
    public final String token;
    public final String host;

    /**
     * The parameter order is host, token, clientId, connectionType, which differs from the field
     * declaration order; each argument is stored as given, with no checks, so nulls are kept.
     */
    public RpcServiceClient( String host, String token, String clientId, ConnectionType connectionType )
    {
        this.host = host;
        this.token = token;
        this.clientId = clientId;
        this.connectionType = connectionType;
    }

    public Flow requestGroupInfo( WithdrawCancelRequest request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        // The per-call connectionType argument is passed on, not the field, and it comes before
        // timeoutMs.
        WithdrawCancelCall call = new WithdrawCancelCall( request, this, connectionType, timeoutMs, param, priority, tags );
        // Each collection of the returned Flow runs the block of this same call instance again; a
        // new instance exists only per method invocation.
        return FlowKt.flow(call);
    }

    public Flow requestRoomInfo( RefreshTokenReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        RefreshTokenRequest call = new RefreshTokenRequest( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestMemberList( WithdrawReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        // requestMemberList wraps a WithdrawReq in a WithdrawCall.
        WithdrawCall call = new WithdrawCall( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestMessageHistory( SendCodeReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        SendCodeRequest call = new SendCodeRequest( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestUserProfile( CheckVerificationCodeReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        CheckVerificationCodeRequest call = new CheckVerificationCodeRequest( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestSessionList( ResetPasswordReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        // Builds a ResetPasswordRequest from the ResetPasswordReq.
        ResetPasswordRequest call = new ResetPasswordRequest( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestOrderStatus( ListCountryReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        ListCountryRequest call = new ListCountryRequest( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestMessageSend( LoginReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        // requestMessageSend builds a LoginRequest; RpcService.SendHelper.send reaches this method
        // with a null connection type and param.
        LoginRequest call = new LoginRequest( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestGiftList( UsePasswordReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        UsePasswordCall call = new UsePasswordCall( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }

    public Flow requestTokenRefresh( LogoutReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags )
    {
        // requestTokenRefresh wraps a LogoutReq in a LogoutRequest.
        LogoutRequest call = new LogoutRequest( request, this, connectionType, timeoutMs, param, priority, tags );
        return FlowKt.flow(call);
    }
}
