package app.network4;

import android.app.Application;

import app.cache.AppSettings;
import app.net.PushListener;
import app.startup.TagListener;

import com.live.darling.data.network.BatchResponseHandler;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.ContentType;
import com.live.darling.libs.raynet.base.publish.HttpMethod;
import com.live.darling.libs.raynet.base.publish.Priority;

import g20.l_2;

import java.util.List;
import java.util.Map;

import net.solrarix.IpResponseHandler;

import app.coroutines.l0_2;
import app.coroutines.m1_2;

/**
 * Network client: request sends one message, batchRequest sends a list, and sendRequest is what
 * RequestApiDefaults.sendDefault calls.
 */
public interface RequestApi {

    l0_2 request(final String url,
                            String name,
                            int handle,
                            String action,
                            final HttpMethod method,
                            Map headers,
                            byte[] message,
                            final ConnectionType type,
                            final ContentType contentType,
                            Long expiry,
                            final Priority priority,
                            String tag,
                            IpResponseHandler listener);

    l0_2 batchRequest(final String url,
                            String name,
                            int handle,
                            List requests,
                            final ConnectionType type,
                            Long expiry,
                            final Priority priority,
                            String tag,
                            BatchResponseHandler listener);

    void init(Application context, AppSettings storage);

    void registerPush(String what, PushListener listener);

    long getServerTime();

    void addListener(String tag, TagListener listener);

    int cancelRequest(String tag);

    void initialize();

    l0_2 sendRequest(String url, String name, ConnectionType type, String statLabel, String handle, int retries, byte[] message,
                           ContentType contentType, Long expiry, Priority priority, String tag, l_2 listener);

    /**
     * Fills in defaulted arguments for sendRequest; each mask bit is checked on its own, so any
     * combination works.
     */
    final class RequestApiDefaults {
        // mask 中置位的参数使用默认值
        public static m1_2 sendDefault(RequestApi thisObj, String url, String name, ConnectionType type, String statLabel, String handle, int retries, byte[] message,
                                             ContentType contentType, Long expiry, Priority priority, String tag, l_2 listener, int mask){
            // Set bits replace an argument: 1 url→null, 2 name→null, 4 type→PERSISTENT_PRECEDE,
            // 128 contentType→PROTOBUF, 256 expiry→null, 512 priority→MIDDLE, 1024 tag→"". Bits 8
            // to 64 and 2048 are never read, so statLabel, handle, retries, message and listener
            // always pass through. Example: mask 5 sends a null url and PERSISTENT_PRECEDE, with
            // everything else as given.
            return thisObj.sendRequest((mask & 1) != 0 ? (String)null : url,
                    (mask & 2) != 0 ? (String)null : name,
                    (mask & 4) != 0 ? ConnectionType.PERSISTENT_PRECEDE : type
                    , statLabel,
                    handle,
                    retries,
                    message,
                    (mask & 128) != 0 ? ContentType.PROTOBUF : contentType,
                    (mask & 256) != 0 ? (Long)null : expiry,
                    (mask & 512) != 0 ? Priority.MIDDLE : priority,
                    (mask & 1024) != 0 ? "" : tag,
                    listener);

        }
    }

}
