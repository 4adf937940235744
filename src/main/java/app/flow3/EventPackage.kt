/*
 * Value holder that pairs an event with an optional room id and call id, and compares and hashes
 * by all three fields.
 */
package app.flow3

class EventPackage<Event>(val event: Event?, val roomId: Long?, val callId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventPackage<*>) return false

        if (event != other.event) return false
        if (roomId != other.roomId) return false
        if (callId != other.callId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and each field is folded in with factor 31, so equal packages
        // always get equal hash codes.
        var result = event?.hashCode() ?: 0
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (callId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventPackage(event=$event, roomId=$roomId, callId=$callId)"
    }


}
