/*
 * Holds one request's URL, name, body and content type. Subclasses handle encoding in serialize
 * and decoding in parseResponse. Outside code fills info and responseWrapper, and buildResponse
 * then turns them into a SubResponse and caches it.
 */
package app.network4;

import app.net.Response2;

import com.live.darling.libs.raynet.base.publish.ContentType;
import com.live.darling.libs.scommon.Result;
import com.live.darling.libs.scommon.RspNotifyControl;
import com.live.darling.libs.scommon.Toast;

import cproxy.BatchRspItem;

import java.util.Map;

public abstract class BaseRequest<Req, Resp> {

    public Response2 info;
    public BatchRspItem responseWrapper;

    /**
     * Set only on buildResponse's full path. Once set, later calls return it even if info or
     * responseWrapper change afterwards.
     */
    public SubResponse<Resp> cachedResponse;

    public final String url;
    public final String name;
    public final Req requestBody;
    public final ContentType contentType;

    public BaseRequest(String url, String name, Req msg, ContentType contentType) {
        this.url = url;
        this.name = name;
        this.requestBody = msg;
        this.contentType = contentType;
    }

    public abstract Resp parseResponse(byte[] bytes,ContentType contentType);

    public abstract byte[] serialize(Req msg);

    public final SubResponse<Resp> buildResponse() {
        final SubResponse<Resp> cachedResponse = this.cachedResponse;
        if (cachedResponse!= null) {
            return cachedResponse;
        }

        final Response2 response = this.info;
        // Before info arrives, this returns a result with the fixed code 101001 and does not cache
        // it, so a later call can still build the real response.
        if (response== null) {
            return new SubResponse<>(101001, "Please get response in finish callback", -1L, null, null, null);
        }

        final BatchRspItem item = this.responseWrapper;
        // Without a wrapper there is no body to parse, so the result carries only the codes and
        // messages from info and a null body.
        if (item == null) {
            return new SubResponse<>(response.getNetCode(), response.getNetMessage(), response.getCode(), response.getMessage(), null, null);
        }

        // parseResponse runs first. If it throws, nothing is cached.
        Resp t = parseResponse(item.getRsp_body().toByteArray(), contentType);
        int netCode = response.getNetCode();
        String netMsg = response.getNetMessage();
        RspNotifyControl result = item.getResult();
        // When the item has no result, or no inner Result or Toast, code defaults to -1 and
        // message and the toast map default to null.
        long code = -1;
        if (result != null) {
            Result result1 = result.getResult();
            if (result1 != null) {
                code = result1.getCode();
            }
        }
        String message = null;
        if (item.getResult() != null) {
            Result result2 = item.getResult().getResult();
            if (result2 != null) {
                message = result2.getMessage();
            }
        }
        Map<String, String> toastMap = null;
        if (item.getResult() != null) {
            Toast toast1 = item.getResult().getToast();
            if (toast1 != null) {
                toastMap = toast1.getMsg();
            }
        }
        SubResponse<Resp> instance = new SubResponse<Resp>(netCode, netMsg,code, message, toastMap, t);
        //缓存响应对象，保证都是同一个实例，重复调用时更高效
        this.cachedResponse = instance;
        return instance;
    }
}
