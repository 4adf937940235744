/*
 * Holds a proto3 response whose only field is a map from Long keys to RoomInfo2 messages, and
 * converts it to and from protobuf bytes through the companion ADAPTER. The map is stored through
 * immutableCopyOf. On the wire it travels as repeated tag-1 entries, each pairing an INT64 key
 * with a RoomInfo2 value, and a lazily created map adapter does the sizing, encoding and decoding.
 * Decoding merges the entries back into one map, and redact delegates to RoomInfo2's adapter for
 * each value.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class GetRoomByUidRsp(
    roomMap: Map<Long, RoomInfo2> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRoomByUidRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * This is a map field, so it carries no OMIT_IDENTITY label: an empty map simply produces no
     * entries.
     */
    @field:WireField(tag = 1, adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER", jsonName = "roomMap", keyAdapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0)
    val roomMap: Map<Long, RoomInfo2> = immutableCopyOf("room_map", roomMap)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRoomByUidRsp) return false
        if (unknownFields != other.unknownFields) return false
        
        return roomMap == other.roomMap
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roomMap.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
            // An empty map is left out, so the result prints as GetRoomByUidRsp{}.
            if (roomMap.isNotEmpty()) add("room_map=$roomMap")
    }.joinToString(prefix = "GetRoomByUidRsp{", separator = ", ", postfix = "}")

    fun copy(roomMap: Map<Long, RoomInfo2> = this.roomMap, unknownFields: ByteString = this.unknownFields): GetRoomByUidRsp =
        GetRoomByUidRsp(roomMap, unknownFields)

            companion object {
            private const val serialVersionUID: Long = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<GetRoomByUidRsp> = object : ProtoAdapter<GetRoomByUidRsp>(
                FieldEncoding.LENGTH_DELIMITED,
                GetRoomByUidRsp::class,
                "type.googleapis.com/api.darling.GetRoomByUidRsp",
                Syntax.PROTO_3,
                null,
                "api/room.proto"
            ) {
                // The map adapter is built on first use rather than when ADAPTER is constructed,
                // pairing INT64 keys with RoomInfo2 values.
                private val mapAdapter: ProtoAdapter<Map<Long, RoomInfo2>> by
                    lazy {
                        ProtoAdapter.newMapAdapter(
                            ProtoAdapter.INT64,
                            RoomInfo2.ADAPTER
                        )
                    }

                override fun encodedSize(value: GetRoomByUidRsp): Int {
                    var size = value.unknownFields.size
                    // Each map entry is sized as a separate length-delimited tag-1 record, and an
                    // empty map adds 0 bytes.
                    size += mapAdapter.encodedSizeWithTag(1, value.roomMap)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: GetRoomByUidRsp) {
                    mapAdapter.encodeWithTag(writer, 1, value.roomMap)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown fields go first because the reverse writer fills from the end, which
                // gives the same layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: GetRoomByUidRsp) {
                    writer.writeBytes(value.unknownFields)
                    mapAdapter.encodeWithTag(writer, 1, value.roomMap)
                }

                override fun decode(reader: ProtoReader): GetRoomByUidRsp {
                    val roomMap = mutableMapOf<Long, RoomInfo2>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag-1 record decodes to one key/value entry that is merged in
                            // with +=, so a key that appears again replaces its earlier value.
                            1 -> roomMap += mapAdapter.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GetRoomByUidRsp(roomMap, unknownFields)
                }

                // redact keeps every key and redacts each RoomInfo2 value through its adapter, and
                // also drops unknown fields.
                override fun redact(value: GetRoomByUidRsp): GetRoomByUidRsp = value.copy(
                    roomMap = value.roomMap.redactElements(RoomInfo2.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        }
