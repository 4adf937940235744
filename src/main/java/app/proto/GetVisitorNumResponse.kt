/*
 * Holds a proto3 response carrying a single 64-bit count, visitorNum, and converts it to and from
 * protobuf bytes through the companion ADAPTER. The field is declared directly in the constructor,
 * with 0 as its default. Encoding writes tag 1 only when the count is non-zero, and decoding
 * returns 0 when the tag is absent, so zero and "not sent" cannot be told apart. Tags other than 1
 * are kept in unknownFields so that re-encoding preserves them.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * visitorNum is tag 1, encoded as an INT64 varint, and OMIT_IDENTITY leaves out the value 0.
 */
class GetVisitorNumResponse(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "visitorNum", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val visitorNum: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVisitorNumResponse, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetVisitorNumResponse) return false
        if (unknownFields != other.unknownFields) return false
        
        return visitorNum == other.visitorNum
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The cached hash folds in unknownFields first and then visitorNum, using a multiplier
            // of 37.
            result = result * 37 + visitorNum.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
            // Unlike the absent fields in the other responses, visitor_num is always printed, even
            // when it is 0.
            add("visitor_num=$visitorNum")
    }.joinToString(prefix = "GetVisitorNumResp{", separator = ", ", postfix = "}")

    fun copy(visitorNum: Long = this.visitorNum, unknownFields: ByteString = this.unknownFields): GetVisitorNumResponse =
        GetVisitorNumResponse(visitorNum, unknownFields)

            companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<GetVisitorNumResponse> = object : ProtoAdapter<GetVisitorNumResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GetVisitorNumResponse::class,
                "type.googleapis.com/api.darling.GetVisitorNumResp",
                Syntax.PROTO_3,
                null,
                "api/follow.proto"
            ) {
                override fun encodedSize(value: GetVisitorNumResponse): Int {
                    var size = value.unknownFields.size
                    // Example: 0 adds nothing, while 5 adds 2 bytes (a 1-byte tag plus a 1-byte
                    // varint). A negative count sign-extends to a 10-byte varint, so -1 adds 11
                    // bytes.
                    if (value.visitorNum != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.visitorNum)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: GetVisitorNumResponse) {
                    if (value.visitorNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.visitorNum)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills from the end, so unknown fields are written first to
                // come out last.
                override fun encode(writer: ReverseProtoWriter, value: GetVisitorNumResponse) {
                    writer.writeBytes(value.unknownFields)
                    if (value.visitorNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.visitorNum)
                }

                override fun decode(reader: ProtoReader): GetVisitorNumResponse {
                    var visitorNum = 0L
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 repeats, the last value read wins.
                            1 -> visitorNum = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GetVisitorNumResponse(visitorNum, unknownFields)
                }

                // redact keeps the count unchanged and removes only the unknown fields.
                override fun redact(value: GetVisitorNumResponse): GetVisitorNumResponse = value.copy(
                    visitorNum = value.visitorNum,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        }
