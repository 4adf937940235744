/*
 * Models a proto3 panel response: a repeated list of GiftTab2 under tag 1, an int64 version under
 * tag 2 and a repeated list of GiftBag2 under tag 3, with unrecognized bytes kept alongside. The
 * companion ADAPTER hands each list element to GiftTab2.ADAPTER or GiftBag2.ADAPTER, so nested
 * messages are sized, written, read and redacted by their own adapters. The lists are stored as
 * unmodifiable copies, which keeps the cached hash stable after construction.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The positional order is giftTabs, version, giftBags, unknownFields. copy relies on this order
 * when it passes arguments without names.
 */
class GiftPanelResponse(
    giftTabs: List<GiftTab2> = emptyList(),
    version: Long = 0L,
    giftBags: List<GiftBag2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPanelResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val version: Long = version

    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbrevenue.ZalnoZo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        jsonName = "giftTabs",
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not
     * reach this message.
     */
    public val giftTabs: List<GiftTab2> = immutableCopyOf("gift_tabs", giftTabs)

    @field:WireField(
        tag = 3,
        adapter = "com.live.darling.libs.pbrevenue.GiftBag#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
        jsonName = "giftBags",
    )
    public val giftBags: List<GiftBag2> = immutableCopyOf("gift_bags", giftBags)

    /** Copies this message with the given lists and unknown fields, keeping [version]. */
    fun copy(giftTabs: List<GiftTab2>, giftBags: List<GiftBag2>, unknownFields: ByteString): GiftPanelResponse =
        GiftPanelResponse(giftTabs, version, giftBags, unknownFields)

    override fun newBuilder(): Nothing =
        throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftPanelResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (giftTabs != other.giftTabs) return false
        if (version != other.version) return false
        if (giftBags != other.giftBags) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + giftTabs.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + giftBags.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are left out of the text, but version is printed even when it is zero, so a
        // default instance prints as GetGiftPanelRsp{version=0}.
        if (giftTabs.isNotEmpty()) result += """gift_tabs=$giftTabs"""
        result += """version=$version"""
        if (giftBags.isNotEmpty()) result += """gift_bags=$giftBags"""
        return result.joinToString(prefix = "GetGiftPanelRsp{", separator = ", ", postfix = "}")
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GiftPanelResponse> = object : ProtoAdapter<GiftPanelResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftPanelResponse::class, 
            "type.googleapis.com/pbrevenue.GetGiftPanelRsp", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/revenue/gift.proto"
        ) {
            override fun encodedSize(value: GiftPanelResponse): Int {
                var size = value.unknownFields.size
                // The repeated adapter writes one tag-1 entry per element and sizes an empty list
                // as zero. The lists therefore need no emptiness check, unlike version.
                size += GiftTab2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.giftTabs)
                if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
                size += GiftBag2.ADAPTER.asRepeated().encodedSizeWithTag(3, value.giftBags)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftPanelResponse) {
                GiftTab2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.giftTabs)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                GiftBag2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.giftBags)
                writer.writeBytes(value.unknownFields)
            }

            // This path runs in the reverse order of encode: unknown bytes, then tag 3, tag 2 and
            // tag 1. Because the reverse writer prepends, the final bytes match the forward path.
            override fun encode(writer: ReverseProtoWriter, value: GiftPanelResponse) {
                writer.writeBytes(value.unknownFields)
                GiftBag2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.giftBags)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                GiftTab2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.giftTabs)
            }

            override fun decode(reader: ProtoReader): GiftPanelResponse {
                val giftTabs = mutableListOf<GiftTab2>()
                var version: Long = 0L
                val giftBags = mutableListOf<GiftBag2>()
                // Each tag-1 or tag-3 entry appends one decoded element, so element order from the
                // input is kept. For example, tags 1, 3, 1 give two tabs and one bag. Version
                // takes the last tag-2 value seen.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> giftTabs.add(GiftTab2.ADAPTER.decode(reader))
                        2 -> version = ProtoAdapter.INT64.decode(reader)
                        3 -> giftBags.add(GiftBag2.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftPanelResponse(
                    giftTabs = giftTabs,
                    version = version,
                    giftBags = giftBags,
                    unknownFields = unknownFields
                )
            }

            // Each element is passed through its own adapter's redact, and the unknown bytes are
            // cleared. copy carries version over unchanged.
            override fun redact(value: GiftPanelResponse): GiftPanelResponse = value.copy(
                giftTabs = value.giftTabs.redactElements(GiftTab2.ADAPTER),
                giftBags = value.giftBags.redactElements(GiftBag2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
