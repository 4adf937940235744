/*
 * Holds one report that a simulated call has ended: a call ID, start and end timestamps, and a
 * video identifier. It converts to and from proto3 bytes through the shared ADAPTER in the
 * companion object. The class itself only stores, compares, hashes and prints these values. Fields
 * left at their defaults (an empty sid or zero longs) are never written. Tags the reader does not
 * recognise are kept in unknownFields, so they survive a decode followed by a re-encode.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * 模拟通话结束上报
 */
class FakeCallEndReq(
    /**
     * 模拟通话的ID
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val sid: String = "",
    /**
     * 通话开始的时间戳
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "startTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val startTime: Long = 0L,
    /**
     *  通话结束的时间戳
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "closeTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val closeTime: Long = 0L,
    /**
     * 视频的标识
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "fakeVideoId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val fakeVideoId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FakeCallEndReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so there is no builder; make changed instances with copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new message in which any argument left out keeps this instance's value, including
     * its unknownFields bytes.
     */
    public fun copy(
        sid: String = this.sid,
        startTime: Long = this.startTime,
        closeTime: Long = this.closeTime,
        fakeVideoId: Long = this.fakeVideoId,
        unknownFields: ByteString = this.unknownFields,
    ): FakeCallEndReq = FakeCallEndReq(sid, startTime, closeTime, fakeVideoId, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FakeCallEndReq) return false
        // Unknown bytes take part in equality, so two messages with the same four fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (sid != other.sid) return false
        if (startTime != other.startTime) return false
        if (closeTime != other.closeTime) return false
        if (fakeVideoId != other.fakeVideoId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class field, with 0 meaning not yet computed; a message
        // whose hash really is 0 is recomputed on every call, which still gives the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sid.hashCode()
            result = result * 37 + startTime.hashCode()
            result = result * 37 + closeTime.hashCode()
            result = result * 37 + fakeVideoId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """sid=${sanitize(sid)}"""
        result += """start_time=${startTime}"""
        result += """close_time=${closeTime}"""
        result += """fake_video_id=${fakeVideoId}"""
        return result.joinToString(prefix = "FakeCallEndReq{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<FakeCallEndReq> = object : ProtoAdapter<FakeCallEndReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            FakeCallEndReq::class, 
            "type.googleapis.com/api.darling.FakeCallEndReq", 
            PROTO_3, 
            null, 
            "api/fake_call.proto"
        ) {
            // Sums only the fields that encode will write, plus the kept unknown bytes. For
            // example, startTime = 5 with every other field at its default costs one tag byte and
            // one varint byte, giving 2 plus unknownFields.size. A negative long such as -1 takes
            // a ten-byte varint.
            public override fun encodedSize(`value`: FakeCallEndReq): Int {
                var size = value.unknownFields.size
                if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
                if (value.startTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.startTime)
                if (value.closeTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.closeTime)
                if (value.fakeVideoId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.fakeVideoId)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last; the skip
            // conditions here must match encodedSize so that the size reported for this message
            // agrees with the bytes written.
            public override fun encode(writer: ProtoWriter, `value`: FakeCallEndReq) {
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startTime)
                if (value.closeTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.closeTime)
                if (value.fakeVideoId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.fakeVideoId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end backwards, so these steps run
            // opposite to the forward encode and the final bytes come out in the same order: tags
            // 1 to 4, then the unknown fields.
            public override fun encode(writer: ReverseProtoWriter, `value`: FakeCallEndReq) {
                writer.writeBytes(value.unknownFields)
                if (value.fakeVideoId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.fakeVideoId)
                if (value.closeTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.closeTime)
                if (value.startTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startTime)
                if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
            }

            // Every field starts at its proto3 default, so a tag missing from the input leaves 0
            // or an empty sid; if a tag appears more than once, the last value read wins.
            public override fun decode(reader: ProtoReader): FakeCallEndReq {
                var sid: String = ""
                var startTime: Long = 0L
                var closeTime: Long = 0L
                var fakeVideoId: Long = 0L
                // forEachTag visits each tag in the message and returns the bytes of the tags
                // handed to readUnknownField, which become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> sid = ProtoAdapter.STRING.decode(reader)
                        2 -> startTime = ProtoAdapter.INT64.decode(reader)
                        3 -> closeTime = ProtoAdapter.INT64.decode(reader)
                        4 -> fakeVideoId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FakeCallEndReq(
                    sid = sid,
                    startTime = startTime,
                    closeTime = closeTime,
                    fakeVideoId = fakeVideoId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; all four known fields are kept as they are.
            public override fun redact(`value`: FakeCallEndReq): FakeCallEndReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
