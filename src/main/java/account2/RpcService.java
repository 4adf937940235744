/*
 * Wire service contract of ten request methods, each taking one request message, a timeout in
 * milliseconds, a connection type, a Long param, a priority and a tags string, and returning a
 * Flow. RpcServiceClient implements it, and the nested SendHelper gives a shorter route into
 * requestMessageSend.
 */
package account2;

import kotlinx.coroutines.flow.Flow;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

public interface RpcService extends Service
{
    Flow requestGroupInfo( WithdrawCancelRequest request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestRoomInfo( RefreshTokenReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestMemberList( WithdrawReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestMessageHistory( SendCodeReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestUserProfile( CheckVerificationCodeReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestSessionList( ResetPasswordReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestOrderStatus( ListCountryReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    /**
     * Takes a LoginReq; SendHelper.send below is the shortcut into this method.
     */
    Flow requestMessageSend( LoginReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestGiftList( UsePasswordReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestTokenRefresh( LogoutReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    public static final class SendHelper
    {
        /**
         * Calls requestMessageSend with connectionType and param fixed to null and tags to the
         * empty string, so only the request, timeout and priority vary per call.
         */
        public static Flow send( RpcService service, LoginReq request, int timeoutMs, Priority priority )
        {
            return service.requestMessageSend( request, timeoutMs, null, null, priority, "" );
        }
    }
}
