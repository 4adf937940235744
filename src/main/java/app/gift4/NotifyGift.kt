/*
 * Models a proto3 notification that wraps one optional NotifySendGift message under tag 1, with
 * unrecognized bytes kept alongside. The companion ADAPTER hands the nested value to
 * NotifySendGift.ADAPTER for sizing, writing, reading and redaction, and treats null as absent in
 * each step.
 */
package app.gift4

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
 * A message built without sendGift holds null, encodes to just its unknown bytes, and prints as
 * Notify{}.
 */
class NotifyGift(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbrevenue.NotifySendGift#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "sendGift",
    )
    public val sendGift: NotifySendGift? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyGift, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing =
        throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyGift) return false
        if (unknownFields != other.unknownFields) return false
        if (sendGift != other.sendGift) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null sendGift contributes 0, so the hash of an empty message depends only on its
            // unknown bytes.
            result = result * 37 + (sendGift?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (sendGift != null) result += """send_gift=$sendGift"""
        return result.joinToString(prefix = "Notify{", separator = ", ", postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<NotifyGift> = object : ProtoAdapter<NotifyGift>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotifyGift::class, 
            "type.googleapis.com/pbrevenue.Notify", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/revenue/gift.proto"
        ) {
            override fun encodedSize(value: NotifyGift): Int {
                var size = value.unknownFields.size
                // The nested message is length-delimited, so its size includes the tag key, a
                // length prefix and the NotifySendGift encoding.
                if (value.sendGift != null) size += NotifySendGift.ADAPTER.encodedSizeWithTag(1, value.sendGift)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NotifyGift) {
                if (value.sendGift != null) NotifySendGift.ADAPTER.encodeWithTag(writer, 1, value.sendGift)
                writer.writeBytes(value.unknownFields)
            }

            // With only one field, this path writes the unknown bytes first. Once the writer has
            // prepended the field, the layout matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: NotifyGift) {
                writer.writeBytes(value.unknownFields)
                if (value.sendGift != null) NotifySendGift.ADAPTER.encodeWithTag(writer, 1, value.sendGift)
            }

            override fun decode(reader: ProtoReader): NotifyGift {
                var sendGift: NotifySendGift? = null
                // A repeated tag 1 replaces the earlier value rather than merging the two
                // messages. Any other tag is kept in unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sendGift = NotifySendGift.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyGift(
                    sendGift = sendGift,
                    unknownFields = unknownFields
                )
            }

            // Builds a fresh instance instead of a copy. The nested message is redacted by its own
            // adapter when present, null stays null, and the unknown bytes are dropped.
            override fun redact(value: NotifyGift): NotifyGift = NotifyGift(
                sendGift = value.sendGift?.let(NotifySendGift.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
