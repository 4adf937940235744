/*
 * Gson model for a log retrieval request, holding a nullable time range, task id, uid and extend
 * string, all under snake_case keys.
 */
package app.fentanex

import com.google.gson.annotations.SerializedName

data class LogRetrieveContent(
    @SerializedName("start_time") var startTime: Long? = null,
    @SerializedName("end_time") var endTime: Long? = null,
    @SerializedName("task_id") var taskId: String? = null,
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("extend") var extend: String? = null
)
