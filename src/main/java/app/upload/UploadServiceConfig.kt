/*
 * Carries the upload host and paths; the feedback path has a default when omitted.
 */
package app.upload

data class UploadServiceConfig @JvmOverloads constructor(
    val serviceHost: String?,
    val uploadPath: String?,
    val feedbackPath: String? = "/api/feedback/feedback/add_feedback"
)
