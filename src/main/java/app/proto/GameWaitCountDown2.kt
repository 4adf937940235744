/*
 * Holds a proto3 Wire message with three int64 fields: start_time (tag 1), now_ts (tag 2) and
 * count_down (tag 3). The companion ADAPTER sizes, writes and reads the message. Any field equal
 * to 0 is skipped on write and comes back as 0 on read, so an explicit 0 cannot be told apart from
 * an absent field. Unrecognised tags met while decoding are kept as raw bytes in unknownFields.
 * Encoding writes them back after the known fields, so a decode followed by an encode keeps them.
 * Equality and the cached hash cover the three fields plus unknownFields.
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
 * Each field defaults to 0L. OMIT_IDENTITY marks 0 as the value that is left out of the encoding.
 */
public class GameWaitCountDown2(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "startTime", schemaIndex = 0)
    public val start_time: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "nowTs", schemaIndex = 1)
    public val now_ts: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "countDown", schemaIndex = 2)
    public val count_down: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameWaitCountDown2, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameWaitCountDown2) return false
        // Two messages with equal fields but different retained unknown bytes compare as not
        // equal.
        if (unknownFields != other.unknownFields) return false
        if (start_time != other.start_time) return false
        if (now_ts != other.now_ts) return false
        return count_down == other.count_down
    }

    public override fun hashCode(): Int {
        // Cached in the inherited hashCode field; 0 means not yet computed
        var result = super.hashCode
        // If the computed hash itself comes out as 0, the cache never sticks and the hash is
        // recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash folds each field in with multiplier 37. For example, with an unknownFields
            // hash h, start_time 5 and the other fields 0, the result is ((h*37+5)*37+0)*37+0,
            // using Int overflow arithmetic.
            result = result * 37 + start_time.hashCode()
            result = result * 37 + now_ts.hashCode()
            result = result * 37 + count_down.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All three fields are printed, including zeros, so the output does not show which ones would
     * actually be encoded.
     */
    public override fun toString(): String {
        val result = ArrayList<String>()
        result += "start_time=$start_time"
        result += "now_ts=$now_ts"
        result += "count_down=$count_down"
        return result.joinToString(prefix = "GameWaitCountDown{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GameWaitCountDown2> = object : ProtoAdapter<GameWaitCountDown2>(
            FieldEncoding.LENGTH_DELIMITED,
            GameWaitCountDown2::class,
            "type.googleapis.com/api.darling.GameWaitCountDown",
            Syntax.PROTO_3,
            null,
            "api/game.proto"
        ) {
            // This must apply the same zero checks as both encode methods, or the length prefixes
            // will not match the bytes written. For example, start_time = 1 alone costs 2 bytes:
            // one tag byte and a one-byte varint. A negative value costs 11 bytes, because an
            // int64 varint is 10 bytes.
            public override fun encodedSize(`value`: GameWaitCountDown2): Int {
                var size = value.unknownFields.size
                if (value.start_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time)
                if (value.now_ts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.now_ts)
                if (value.count_down != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.count_down)
                return size
            }

            // The forward writer emits tags in ascending order and then appends the retained
            // unknown bytes.
            public override fun encode(writer: ProtoWriter, `value`: GameWaitCountDown2) {
                if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time)
                if (value.now_ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.now_ts)
                if (value.count_down != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.count_down)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and
            // the tags in descending order therefore yields the same byte layout as the forward
            // encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: GameWaitCountDown2) {
                writer.writeBytes(value.unknownFields)
                if (value.count_down != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.count_down)
                if (value.now_ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.now_ts)
                if (value.start_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time)
            }

            // Locals start at 0, so any tag missing from the input leaves its field at the proto3
            // default.
            public override fun decode(reader: ProtoReader): GameWaitCountDown2 {
                var start_time: Long = 0L
                var now_ts: Long = 0L
                var count_down: Long = 0L
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, the last value read wins, because each
                        // occurrence overwrites the local.
                        1 -> start_time = ProtoAdapter.INT64.decode(reader)
                        2 -> now_ts = ProtoAdapter.INT64.decode(reader)
                        3 -> count_down = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameWaitCountDown2(
                    start_time = start_time,
                    now_ts = now_ts,
                    count_down = count_down,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction only drops unknownFields. None of the three fields is marked redacted, so
            // all are kept.
            public override fun redact(`value`: GameWaitCountDown2): GameWaitCountDown2 = copy(value, ByteString.EMPTY)
        }

        /**
         * Builds a new instance with the same field values but with the unknownFields supplied by
         * the caller.
         */
        @JvmStatic
        public fun copy(message: GameWaitCountDown2, unknownFields: ByteString): GameWaitCountDown2 =
            GameWaitCountDown2(message.start_time, message.now_ts, message.count_down, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
