/*
 * Holds one generated secret as plaintext bytes and encrypted base64 text, with the number of the
 * public key used and a fixed validity of 604,800,000 ms.
 */
package app.codec

class ServerCryptoKeyInfo(
    val publicKeyNo: String,
    val key: ByteArray,
    val cache: String
) {
    // 7 days
    val validMs = (1000 * 60 * 10080).toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServerCryptoKeyInfo

        if (publicKeyNo != other.publicKeyNo) return false
        // contentEquals compares array elements; != on arrays would compare references, and
        // hashCode matches this with contentHashCode.
        if (!key.contentEquals(other.key)) return false
        if (cache != other.cache) return false
        if (validMs != other.validMs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = publicKeyNo.hashCode()
        result = 31 * result + key.contentHashCode()
        result = 31 * result + cache.hashCode()
        result = 31 * result + validMs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServerCryptoKeyInfo(publicKeyNo='$publicKeyNo', key=${key.contentToString()}, cache='$cache', validMs=$validMs)"
    }


}
