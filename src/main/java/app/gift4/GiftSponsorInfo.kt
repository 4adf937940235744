/*
 * Immutable proto3 message for pbrevenue.GiftSponsorInfo, with sponsors at tag 1 and start and end
 * times as int64 at tags 2 and 3. ADAPTER sizes, encodes, decodes and redacts it. Bytes from tags
 * it does not recognize are kept in unknownFields and written back on encode. equals, hashCode and
 * copy all cover those bytes along with the three known fields.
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

class GiftSponsorInfo(
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "startTime", schemaIndex = 1) val start_time: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "endTime", schemaIndex = 2) val end_time: Long = 0L,
    sponsors: List<UserInfo2> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftSponsorInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated tag 1, kept as an immutable copy of the passed list so later changes to that list
     * do not reach the message.
     */
    @field:WireField(tag = 1, adapter = "com.live.darling.libs.pbrevenue.UserInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0) val sponsors: List<UserInfo2> = immutableCopyOf("sponsors", sponsors)

    /**
     * Always throws; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")


    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftSponsorInfo) return false
        // Unknown fields take part in equality, so two messages with the same known values but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (sponsors != other.sponsors) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        return true
    }


    override fun hashCode(): Int {
        // hashCode is a cached field inherited from Message, and 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sponsors.hashCode()
            result = result * 37 + start_time.hashCode()
            result = result * 37 + end_time.hashCode()
            hashCode = result
        }
        return result
    }


    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty sponsor list is left out of the text, while both times are always shown, even
        // when they are 0.
        if (sponsors.isNotEmpty()) result += "sponsors=$sponsors"
        result += "start_time=$start_time"
        result += "end_time=$end_time"
        return result.joinToString(prefix = "GiftSponsorInfo{", separator = ", ", postfix = "}")
    }


    fun copy(
        start_time: Long = this.start_time,
        end_time: Long = this.end_time,
        sponsors: List<UserInfo2> = this.sponsors,
        unknownFields: ByteString = this.unknownFields
    ): GiftSponsorInfo = GiftSponsorInfo(start_time, end_time, sponsors, unknownFields)


    companion object {
        @JvmField val ADAPTER = object : ProtoAdapter<GiftSponsorInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftSponsorInfo::class,
            "type.googleapis.com/pbrevenue.GiftSponsorInfo",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            override fun encodedSize(value: GiftSponsorInfo): Int {
                var size = value.unknownFields.size
                // Each sponsor adds its tag, length prefix and body; an empty list adds nothing.
                size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sponsors)
                // Zero times are skipped to match encode, because proto3 does not write default
                // values, so a time of 0 costs no bytes.
                if (value.start_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.start_time)
                if (value.end_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.end_time)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftSponsorInfo) {
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sponsors)
                if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.start_time)
                if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.end_time)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so fields go in the opposite order of the
            // forward encode to give the same byte layout: sponsors, then times, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: GiftSponsorInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.end_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.end_time)
                if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.start_time)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sponsors)
            }

            override fun decode(reader: ProtoReader): GiftSponsorInfo {
                // Defaults mirror the constructor, so tags missing from the input decode as an
                // empty list and 0.
                var list = mutableListOf<UserInfo2>()
                var start_time: Long = 0L
                var end_time: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up, which ends the
                    // loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        // Each tag-1 record is one sponsor message, appended in order of
                        // appearance.
                        1 -> list.add(UserInfo2.ADAPTER.decode(reader))
                        // If a scalar tag appears more than once, the later value overwrites the
                        // earlier, so the last one wins.
                        2 -> start_time = ProtoAdapter.INT64.decode(reader)
                        3 -> end_time = ProtoAdapter.INT64.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // readUnknownField buffered the tags the loop did not recognize;
                // endMessageAndGetUnknownFields returns them so they are written back on encode.
                return GiftSponsorInfo(
                    start_time = start_time,
                    end_time = end_time,
                    sponsors = list,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each sponsor is redacted through its own adapter and unknown fields are dropped,
            // while the two times are kept as they are.
            override fun redact(value: GiftSponsorInfo): GiftSponsorInfo = value.copy(
                sponsors = value.sponsors.redactElements(UserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID = 0L
    }
}
