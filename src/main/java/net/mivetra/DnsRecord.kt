/*
 * Holds one DNS lookup's host and start time. endNanos stays -1 until the lookup ends, and equals
 * and hashCode include it, so a record compares differently once it is finished.
 */
package net.mivetra

class DnsRecord(val host: String, val startNanos: Long) {
    var endNanos: Long = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DnsRecord) return false
        if (host != other.host) return false
        if (startNanos != other.startNanos) return false
        if (endNanos != other.endNanos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + startNanos.hashCode()
        result = 31 * result + endNanos.hashCode()
        return result
    }

    /**
     * Before endNanos is set, use is -1 minus startNanos, a negative number.
     */
    override fun toString() = "DNS($host, use=${endNanos - startNanos})"
}
