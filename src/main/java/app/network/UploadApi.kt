package app.network

import app.result3.ApiResponse
import com.live.darling.libs.gartatia.model.UploadData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The APM upload-address request (UploadUrlFetcher): asks the log service for a put url of
 * [path] under [account]. The server's route name is not in the tree; "upload/url" stands for it.
 */
interface UploadApi {
    @FormUrlEncoded
    @POST("upload/url")
    suspend fun uploadUrl(@Field("account") account: String, @Field("path") path: String): ApiResponse<UploadData>
}
