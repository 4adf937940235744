/*
 * Describes a tagged report event and stamps each instance with the device ID and its creation
 * time.
 */
package app.report

import app.device.JsonUtils
import app.upload.UploadHelper
import com.live.darling.libs.goldeneye.gaze.IGaze
import gartatia.core.GazeManager

class TagEvent constructor(
    val type: Int,
    val tag: String?,
    val content: LinkedHashMap<String, Any>?,
    val gaze: IGaze?,
) {
    val deviceId: String? =
        UploadHelper.deviceId(GazeManager.getInstance().application)
    val timestamp = System.currentTimeMillis()

    /**
     * Equality includes the creation timestamp, so two events built from the same arguments in
     * different milliseconds are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagEvent) return false
        return type == other.type &&
            tag == other.tag &&
            content == other.content &&
            gaze == other.gaze &&
            deviceId == other.deviceId &&
            timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = type
        result = result * 31 + (tag?.hashCode() ?: 0)
        result = result * 31 + (content?.hashCode() ?: 0)
        result = result * 31 + (gaze?.hashCode() ?: 0)
        result = result * 31 + (deviceId?.hashCode() ?: 0)
        // Folds the 64-bit timestamp into an Int by XOR of its high and low halves.
        return result * 31 + (timestamp xor (timestamp ushr 32)).toInt()
    }

    /**
     * type is printed in hex, so type 26 appears as type[1a].
     */
    override fun toString(): String =
        String.format("tag[%s]type[%x];content[%s];", tag, type, JsonUtils.toJson(content))
}
