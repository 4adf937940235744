/*
 * Callback for a Graph request that keeps the token, accumulator and events captured at
 * construction and hands them, together with the response, to GetInitInfoResponse.handleResponse.
 * The request argument is not stored.
 */
package appevents;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class GraphCallback implements GraphRequest.b_2 {

    public final AccessToken token;
    public final FakeCallEvent accumulator;
    public final PendingEvents events;

    public GraphCallback(AccessToken token, GraphRequest request, FakeCallEvent accumulator, PendingEvents events) {
        this.token = token;
        this.accumulator = accumulator;
        this.events = events;
    }

    @Override
    public final void a(GraphResponse response) {
        AccessToken accessToken = this.token;
        FakeCallEvent flushState = this.accumulator;
        PendingEvents appEvents = this.events;
        if (!hi.a_2.b(GetInitInfoResponse.class)) {
            try {
                // The argument order differs from the constructor: events come before the
                // accumulator here.
                GetInitInfoResponse.handleResponse(response, accessToken, appEvents, flushState);
            } catch (Throwable throwable) {
                hi.a_2.a(GetInitInfoResponse.class, throwable);
            }
        }
    }
}
