/*
 * Pairs a TagEvent, which may be null, with a code and a message.
 */
package app.report

data class DetectIssueStatus(
    val issue: TagEvent?,
    val code: Int,
    val msg: String?,
)
