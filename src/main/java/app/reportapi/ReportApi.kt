package app.reportapi

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The network report upload (ReportManager): the full report url comes with each call. */
interface ReportApi {
    @FormUrlEncoded
    @POST
    fun report(@Url url: String, @Field("content") content: String, @Field("type") type: String): Call<Unit>
}
