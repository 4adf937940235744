package app.network

import app.result3.ApiResponse
import com.live.darling.libs.gartatia.model.FeedbackEntry
import com.live.darling.libs.gartatia.model.UploadData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The APM upload-address request (UploadUrlFetcher): asks the log service for a put url of
 * [path] under [account]. The server's route name is not in the tree; "upload/url" stands for it.
 */
interface UploadApi {
    @FormUrlEncoded
    @POST("upload/url")
    suspend fun uploadUrl(@Field("account") account: String, @Field("path") path: String): ApiResponse<UploadData>

    /**
     * The log upload's feedback record (LogUploader, LogRetrieveTask): the uploaded archives' paths
     * and names ([ext], the Ext / LogPathConfig JSON) under [name] ("normal_log_<id>",
     * "retrieve_log_<id>"), posted to the full feedback [url]. The form field names are a reading.
     */
    @FormUrlEncoded
    @POST
    suspend fun postFeedback(@Url url: String, @Field("ext") ext: String, @Field("name") name: String): ApiResponse<FeedbackEntry>
}
