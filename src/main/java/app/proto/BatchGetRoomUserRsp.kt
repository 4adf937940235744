/*
 * Defines a protocol buffer response holding a map from 64-bit keys to RoomUserInfo2 values, plus
 * the raw bytes of any fields the decoder did not recognise. The class only holds immutable state.
 * The companion ADAPTER does all the wire work: it sizes, encodes in forward and reverse order,
 * decodes entry by entry and redacts. The hash code is computed once and cached in the Message
 * base class.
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

/**
 * Both parameters default to empty, so BatchGetRoomUserRsp() is the empty message. unknownFields
 * is kept so that re-encoding a decoded message writes back tags this class does not model.
 */
class BatchGetRoomUserRsp(
    users: Map<Long, RoomUserInfo2> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetRoomUserRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is a map whose keys are written as INT64. immutableCopyOf copies the caller's map, so
     * changing that map after construction does not change the message.
     */
    @field:WireField(
        tag =
            1,
        keyAdapter =
            "com.squareup.wire.ProtoAdapter#INT64",
        adapter =
            "com.dalrarel.biz.proto.RoomUserInfo#ADAPTER",
        schemaIndex =
            0,
    ) val users:
        Map<Long,
        RoomUserInfo2> = immutableCopyOf("users", users)

    /**
     * Always throws AssertionError, so the constructor is the only way to create an instance.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated " +
            "and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")



    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchGetRoomUserRsp) return false
        // Two messages with equal users but different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (users != other.users) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty. The value is unknownFields.hashCode() * 37 +
        // users.hashCode(), and a result that happens to be 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result *
                    37 + users.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is left out, so an empty message prints as BatchGetRoomUserRsp{}.
        if (users.isNotEmpty()) result += "users=$users"
        return result.joinToString(prefix = "BatchGetRoomUserRsp{", separator = ", ", postfix = "}")
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BatchGetRoomUserRsp>
                = object :
            ProtoAdapter<BatchGetRoomUserRsp>(
                FieldEncoding.LENGTH_DELIMITED,
                BatchGetRoomUserRsp::
                class,
                "type.googleapis.com/api.darling.BatchGetRoomUserRsp",
                Syntax.PROTO_3,
                null,
                "api/room.proto"
            ) {

            // The map adapter writes each entry as a nested key and value. It is lazy, so it is
            // built only on first use.
            private val usersAdapter by lazy { newMapAdapter(ProtoAdapter.INT64, RoomUserInfo2.ADAPTER) }

            override fun encodedSize(value: BatchGetRoomUserRsp): Int {
                var size = value.unknownFields.size
                size += usersAdapter.encodedSizeWithTag(1,
                    value.users)
                return size
            }

            override fun encode(writer:
                                ProtoWriter,
                                value: BatchGetRoomUserRsp) {
                usersAdapter.encodeWithTag(writer, 1,
                    value.users)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing unknownFields first
            // therefore places them after the map entries, which gives the same byte order as the
            // forward encode above.
            override fun encode(writer:
                                ReverseProtoWriter,
                                value: BatchGetRoomUserRsp) {
                writer.writeBytes(value.unknownFields)
                usersAdapter.encodeWithTag(writer, 1,
                    value.users)
            }

            override fun decode(reader:
                                ProtoReader): BatchGetRoomUserRsp {
                val users =
                        mutableMapOf<Long,
                                RoomUserInfo2>()

                // Each map entry arrives as its own tag-1 field, so entries are accumulated.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // putAll lets a later entry with the same key replace an earlier one.
                    1 -> users.putAll(
                        usersAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                } }
                return BatchGetRoomUserRsp(
                    users = users,
                    unknownFields =
                        unknownFields
                )
            }

            // Keys are kept and each value is replaced by its redacted form. Unrecognised fields
            // are dropped entirely.
            override fun redact(value: BatchGetRoomUserRsp): BatchGetRoomUserRsp = BatchGetRoomUserRsp(
                users = value.users.redactElements(RoomUserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID:
                Long = 0L
    }    }
