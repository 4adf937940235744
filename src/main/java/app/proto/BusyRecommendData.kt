/*
 * Pairs an optional user-info message with a client-status enum as a proto3 message, and the
 * companion ADAPTER does all serialization. Values go out through encodedSize and one of the two
 * encode methods, and come back through decode, which rebuilds the object from tagged fields. A
 * field equal to its proto3 default (null userInfo, CLIENT_STATUS_NONE) is never written, so
 * decoding a missing field gives back that same default and a round trip keeps equals true. Bytes
 * for tags this class does not know are kept in unknownFields and written back unchanged.
 */
package app.proto

import com.dalrarel.biz.proto.ClientStatus
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class BusyRecommendData(

    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0
    )
    val userInfo: BizUserInfo2? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.dalrarel.biz.proto.ClientStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clientStatus",
        schemaIndex = 1
    )
    val clientStatus: ClientStatus = ClientStatus.CLIENT_STATUS_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BusyRecommendData, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builds a new instance that always keeps this object's clientStatus. Only userInfo and
     * unknownFields can be swapped, which is all that redact uses.
     */
    fun copy(userInfo: BizUserInfo2? = this.userInfo, unknownFields: ByteString = this.unknownFields): BusyRecommendData =
        BusyRecommendData(userInfo, clientStatus, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BusyRecommendData) return false
        // unknownFields is compared as well, so two messages with the same known fields but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (userInfo != other.userInfo) return false
        if (clientStatus != other.clientStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, and 0 means it has not been computed
        // yet. A message whose hash really is 0 therefore recomputes it on every call. A null
        // userInfo adds 0 through Kotlin's nullable hashCode.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + userInfo.hashCode()
            result = result * 37 + clientStatus.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * There is no builder here, so any call ends in an AssertionError; create instances with the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun toString(): String {
        val result = mutableListOf<String>()
        // userInfo is left out of the text when it is null, but client_status is always printed,
        // even at CLIENT_STATUS_NONE.
        if (userInfo != null) result += """user_info=$userInfo"""
        result += "client_status=$clientStatus"
        return result.joinToString(prefix = "BusyRecommendData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BusyRecommendData> = object : ProtoAdapter<BusyRecommendData>(
            FieldEncoding.LENGTH_DELIMITED, 
            BusyRecommendData::class, 
            "type.googleapis.com/api.darling.BusyRecommendData", 
            Syntax.PROTO_3, 
            null, 
            "api/reco.proto"
        ) {
            // Must match encode byte for byte. The same default checks skip the same fields, and
            // unknownFields counts in full because encode writes it raw.
            override fun encodedSize(value: BusyRecommendData): Int {
                var size = value.unknownFields.size
                if (value.userInfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.userInfo)
                if (value.clientStatus != ClientStatus.CLIENT_STATUS_NONE) size += ClientStatus.ADAPTER.encodedSizeWithTag(2, value.clientStatus)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BusyRecommendData) {
                if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                if (value.clientStatus != ClientStatus.CLIENT_STATUS_NONE) ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.clientStatus)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run backwards:
            // unknownFields first and tag 1 last. The result has the same byte order as the
            // forward encode: tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: BusyRecommendData) {
                writer.writeBytes(value.unknownFields)
            if (value.clientStatus != ClientStatus.CLIENT_STATUS_NONE) ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.clientStatus)
            if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
            }

            override fun decode(reader: ProtoReader): BusyRecommendData {
                var userInfo: BizUserInfo2? = null 
                var clientStatus: ClientStatus = ClientStatus.CLIENT_STATUS_NONE 
                // forEachTag calls the lambda once for each tag it reads. It returns the bytes of
                // every field handed to readUnknownField or addUnknownField. If tag 1 appears more
                // than once, userInfo is simply overwritten, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
                    // The ClientStatus adapter throws on an enum number it does not know, and that
                    // raw number is then kept as a varint unknown field under tag 2. Example: a
                    // wire value of 9 with no matching constant leaves clientStatus at
                    // CLIENT_STATUS_NONE. Re-encoding writes no tag 2 of its own but does write
                    // unknownFields, so the 9 is preserved.
                    2 -> try { clientStatus = ClientStatus.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    else -> reader.readUnknownField(tag)
                } }
                return BusyRecommendData(
                    userInfo = userInfo, 
                    clientStatus = clientStatus, 
                    unknownFields = unknownFields
                )
            }

            // The nested userInfo is redacted through its own adapter and the unknown bytes are
            // dropped; copy carries clientStatus over unchanged.
            override fun redact(value: BusyRecommendData): BusyRecommendData = value.copy(
                userInfo = value.userInfo?.let{ BizUserInfo2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
