/*
 * Retrofit endpoint that POSTs a log string as the form field log_data to a URL the caller
 * supplies.
 */
package app.network5;

import network.response.ApiResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LogApi {
    @FormUrlEncoded
    @POST
    Call<ApiResponse<Object>> fetchLog(@Url String url, @Field("log_data") String logData);
}
