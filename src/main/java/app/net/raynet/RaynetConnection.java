package app.net.raynet;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.ContentType;
import com.live.darling.libs.raynet.base.publish.Priority;

import app.net.PublicParams;
import app.net.RequestControl;
import app.net.Response2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface RaynetConnection {

    /**
     * senderId and receiverId are both bare longs, so swapping them still compiles; the
     * continuation is typed for Response2.
     */
    Object connect(
            long senderId,
            long receiverId,
            String serviceTag,
            String libraryId,
            ConnectionType connectionType,
            String hash,
            PublicParams publicParams,
            RequestControl requestControl,
            byte[] headers,
            ContentType contentType,
            Priority priority,
            Continuation<? super Response2> continuation
    );

    long getId();

    void close();

    /**
     * Takes a raw ArrayList, so element types are not checked.
     */
    void setPending(ArrayList pending);
}
