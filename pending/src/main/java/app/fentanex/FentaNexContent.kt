package app.fentanex

import serialization.FieldKey

/**
 * Every field defaults to null. extend is held as a String, not an Extend.
 */
data class FentaNexContent(
    @FieldKey("start_time") var startTime: Long? = null,
    @FieldKey("end_time") var endTime: Long? = null,
    @FieldKey("task_id") var taskId: String? = null,
    @FieldKey("uid") var uid: String? = null,
    @FieldKey("extend") var extend: String? = null
)
