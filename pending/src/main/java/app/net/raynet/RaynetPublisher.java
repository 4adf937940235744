package app.net.raynet;

import android.content.Context;

import app.continuation.DelayedCallContinuation;
import app.net.DnsProvider;
import app.net.RaynetListener;
import com.live.darling.libs.raynet.base.publish.ContentType;
import callback.PushMessageCodec;
import kotlin.coroutines.Continuation;

import java.io.IOException;

public interface RaynetPublisher {

    void init(Context context, boolean debug, DnsProvider dnsProvider, long timeout);

    void setListener(PushMessageCodec pushMessageCodec);

    void subscribe(String event, RaynetListener raynetListener);

    /**
     * Returns nothing and takes no continuation, so no reply reaches the caller here.
     */
    void send(String serviceTag, String eventCode, ContentType contentType, byte[] headers, byte[] body);

    /**
     * The awaited form adds topics and a continuation, and may throw IOException.
     */
    Object sendAndAwait(
            String serviceTag,
            String eventCode,
            ContentType contentType,
            byte[] headers,
            byte[] body,
            byte[] topics,
            DelayedCallContinuation continuation
    ) throws IOException;

    Object upload(
            String topic,
            ContentType contentType,
            byte[] headers,
            byte[] body,
            Continuation continuation
    );

    /**
     * Returns an Enum directly while also taking a continuation.
     */
    Enum getState(
            String serviceTag,
            IsConnectedContinuation continuation
    );

    void stop();
}
