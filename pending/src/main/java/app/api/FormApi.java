package app.api;


import http.FieldMap;
import http.FormUrlEncoded;
import http.POST;
import http.Url;

import java.util.Map;

import net.ServiceCall;

import network.response.ApiResponse;

/**
 * One generic form POST; the target URL is passed per call.
 */
public interface FormApi {
    @FormUrlEncoded
    @POST
    ServiceCall<ApiResponse<com.google.gson.JsonElement>> postForm(@Url String str, @FieldMap Map<String, Object> map);
}
