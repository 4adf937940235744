/*
 * Retrofit API with one form-encoded POST whose target URL and form fields are supplied per call,
 * answering with an ApiResponse of raw JSON.
 */
package app.api;


import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

import network.response.ApiResponse;

public interface FormApi {
    @FormUrlEncoded
    @POST
    Call<ApiResponse<com.google.gson.JsonElement>> postForm(@Url String str, @FieldMap Map<String, Object> map);
}
