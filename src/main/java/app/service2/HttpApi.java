/*
 * Declares three form-encoded POST calls for a Retrofit client. Each sends a field map to a full
 * URL given per call and resolves to an ApiResponse of DeviceInfo or DeviceProfile.
 */
package app.service2;

import app.device3.DeviceInfo;
import app.device3.DeviceProfile;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import network.response.ApiResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface HttpApi {

    @FormUrlEncoded
    @POST
    Object postFormData(@Url String body, @FieldMap HashMap<String, String> headers, Continuation<? super ApiResponse<DeviceInfo>> cont);

    @FormUrlEncoded
    @POST
    Object postFormDataRaw(@Url String body, @FieldMap HashMap<String, String> headers, Continuation<? super ApiResponse<DeviceInfo>> continuation);

    /**
     * Same request shape as the two calls above; only the response payload type differs.
     */
    @FormUrlEncoded
    @POST
    Object postFormDataDetail(@Url String body, @FieldMap HashMap<String, String> headers, Continuation<? super ApiResponse<DeviceProfile>> cont);
}
