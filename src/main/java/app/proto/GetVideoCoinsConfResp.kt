/*
 * Carries eleven numeric settings for video, match-video and chat coin amounts, expiry times and
 * day limits, and converts them to and from protobuf wire bytes via the Wire library. Callers
 * build an instance with the constructor or with copy, and the companion ADAPTER sizes, encodes
 * and decodes it. Every field follows proto3 identity rules: a zero is never written and a missing
 * tag decodes to zero, so zero and absent cannot be told apart. Tags the decoder does not
 * recognize are kept in unknownFields, written back on encode and included in equals and hashCode.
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
 * All fields default to zero and are read-only. Tags 1 to 5 and 7 to 11 are 64-bit Longs, while
 * video_gear_limit_day at tag 6 is a 32-bit Int, unlike chat_gear_limit_day, which is a Long.
 */
public class GetVideoCoinsConfResp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "videoCoins",
        schemaIndex = 0,
    )
    public val video_coins: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "videoIncomeCoins",
        schemaIndex = 1,
    )
    public val video_income_coins: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "matchVideoCoins",
        schemaIndex = 2,
    )
    public val match_video_coins: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "matchVideoIncomeCoins",
        schemaIndex = 3,
    )
    public val match_video_income_coins: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gearExpireTime",
        schemaIndex = 4,
    )
    public val gear_expire_time: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "videoGearLimitDay",
        schemaIndex = 5,
    )
    public val video_gear_limit_day: Int = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatCoins",
        schemaIndex = 6,
    )
    public val chat_coins: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatIncomeCoins",
        schemaIndex = 7,
    )
    public val chat_income_coins: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatGearExpireTime",
        schemaIndex = 8,
    )
    public val chat_gear_expire_time: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatGearLimitDay",
        schemaIndex = 9,
    )
    public val chat_gear_limit_day: Long = 0L,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatIncomeExpireSecs",
        schemaIndex = 10,
    )
    public val chat_income_expire_secs: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVideoCoinsConfResp, Nothing>(ADAPTER, unknownFields) {
    // Always throws; use the constructor or copy to get a changed instance.
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Returns a new instance with the named arguments replaced and every other field, including
    // the unknown bytes, taken from this one; copy(chat_coins = 50) keeps the other ten values.
    public fun copy(
        video_coins: Long = this.video_coins,
        video_income_coins: Long = this.video_income_coins,
        match_video_coins: Long = this.match_video_coins,
        match_video_income_coins: Long = this.match_video_income_coins,
        gear_expire_time: Long = this.gear_expire_time,
        video_gear_limit_day: Int = this.video_gear_limit_day,
        chat_coins: Long = this.chat_coins,
        chat_income_coins: Long = this.chat_income_coins,
        chat_gear_expire_time: Long = this.chat_gear_expire_time,
        chat_gear_limit_day: Long = this.chat_gear_limit_day,
        chat_income_expire_secs: Long = this.chat_income_expire_secs,
        unknownFields: ByteString = this.unknownFields,
    ): GetVideoCoinsConfResp = GetVideoCoinsConfResp(
        video_coins = video_coins,
        video_income_coins = video_income_coins,
        match_video_coins = match_video_coins,
        match_video_income_coins = match_video_income_coins,
        gear_expire_time = gear_expire_time,
        video_gear_limit_day = video_gear_limit_day,
        chat_coins = chat_coins,
        chat_income_coins = chat_income_coins,
        chat_gear_expire_time = chat_gear_expire_time,
        chat_gear_limit_day = chat_gear_limit_day,
        chat_income_expire_secs = chat_income_expire_secs,
        unknownFields = unknownFields
    )

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetVideoCoinsConfResp) return false
        // Compares the unknown bytes first, then all eleven fields by value. A message decoded
        // with extra unrecognized tags is therefore not equal to one built with the same field
        // values.
        return unknownFields == other.unknownFields && video_coins == other.video_coins &&
            video_income_coins == other.video_income_coins && match_video_coins ==
                other.match_video_coins && match_video_income_coins ==
                other.match_video_income_coins && gear_expire_time == other.gear_expire_time &&
            video_gear_limit_day == other.video_gear_limit_day && chat_coins == other.chat_coins &&
            chat_income_coins == other.chat_income_coins && chat_gear_expire_time ==
                other.chat_gear_expire_time && chat_gear_limit_day == other.chat_gear_limit_day &&
            chat_income_expire_secs == other.chat_income_expire_secs
    }

    public override fun hashCode(): Int {
        // The computed hash is stored in super.hashCode and reused, which is sound because no
        // field can change. Because 0 marks "not computed", a hash that is itself 0 is rebuilt on
        // each call. Each step multiplies by 37 and adds the next field's hash in tag order,
        // overflowing Int silently. A Long's hash is its high and low 32 bits XORed, so 5L
        // contributes 5.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + video_coins.hashCode()
            result = result * 37 + video_income_coins.hashCode()
            result = result * 37 + match_video_coins.hashCode()
            result = result * 37 + match_video_income_coins.hashCode()
            result = result * 37 + gear_expire_time.hashCode()
            result = result * 37 + video_gear_limit_day.hashCode()
            result = result * 37 + chat_coins.hashCode()
            result = result * 37 + chat_income_coins.hashCode()
            result = result * 37 + chat_gear_expire_time.hashCode()
            result = result * 37 + chat_gear_limit_day.hashCode()
            result = result * 37 + chat_income_expire_secs.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Lists all eleven fields in tag order, zeros included, but leaves out the unknown bytes.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """video_coins=$video_coins"""
        result += """video_income_coins=$video_income_coins"""
        result += """match_video_coins=$match_video_coins"""
        result += """match_video_income_coins=$match_video_income_coins"""
        result += """gear_expire_time=$gear_expire_time"""
        result += """video_gear_limit_day=$video_gear_limit_day"""
        result += """chat_coins=$chat_coins"""
        result += """chat_income_coins=$chat_income_coins"""
        result += """chat_gear_expire_time=$chat_gear_expire_time"""
        result += """chat_gear_limit_day=$chat_gear_limit_day"""
        result += """chat_income_expire_secs=$chat_income_expire_secs"""
        return result.joinToString(prefix = "GetVideoCoinsConfResp{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        /**
         * Fixed version id used when an instance goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Shared encoder and decoder for this type. LENGTH_DELIMITED means that when this message
         * sits inside another one, it is written as a byte length followed by these bytes.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<GetVideoCoinsConfResp> = object :
                ProtoAdapter<GetVideoCoinsConfResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetVideoCoinsConfResp::class, 
            "type.googleapis.com/api.darling.GetVideoCoinsConfResp", 
            Syntax.PROTO_3, 
            null, 
            "api/client_conf.proto"
        ) {
            // Sums the bytes encode will write and must skip the same zero fields, or a length
            // prefix would not match the body. Each present field costs one tag byte, since tags 1
            // to 11 all fit in one, plus its varint; for example, 300 in video_coins gives 1 + 2 =
            // 3 bytes.
            public override fun encodedSize(`value`: GetVideoCoinsConfResp): Int {
                var size = value.unknownFields.size
                // A non-zero value takes 1 to 10 varint bytes, and every negative value takes the
                // full 10.
                if (value.video_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.video_coins)
                if (value.video_income_coins != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(2, value.video_income_coins)
                if (value.match_video_coins != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(3, value.match_video_coins)
                if (value.match_video_income_coins != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(4, value.match_video_income_coins)
                if (value.gear_expire_time != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(5, value.gear_expire_time)
                // A negative INT32 is sign-extended to 64 bits on the wire, so -1 here takes 10
                // varint bytes plus the tag, the same as a negative INT64.
                if (value.video_gear_limit_day != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(6, value.video_gear_limit_day)
                if (value.chat_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7,
                        value.chat_coins)
                if (value.chat_income_coins != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(8, value.chat_income_coins)
                if (value.chat_gear_expire_time != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(9, value.chat_gear_expire_time)
                if (value.chat_gear_limit_day != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(10, value.chat_gear_limit_day)
                if (value.chat_income_expire_secs != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(11, value.chat_income_expire_secs)
                return size
            }

            // Writes present fields in ascending tag order, then appends the unknown bytes
            // unchanged.
            public override fun encode(writer: ProtoWriter, `value`: GetVideoCoinsConfResp) {
                if (value.video_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.video_coins)
                if (value.video_income_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.video_income_coins)
                if (value.match_video_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.match_video_coins)
                if (value.match_video_income_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.match_video_income_coins)
                if (value.gear_expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                        value.gear_expire_time)
                if (value.video_gear_limit_day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
                        value.video_gear_limit_day)
                if (value.chat_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
                        value.chat_coins)
                if (value.chat_income_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.chat_income_coins)
                if (value.chat_gear_expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
                        value.chat_gear_expire_time)
                if (value.chat_gear_limit_day != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
                        value.chat_gear_limit_day)
                if (value.chat_income_expire_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer,
                        11, value.chat_income_expire_secs)
                // Unknown bytes go last, after all known fields, so re-encoding a decoded message
                // keeps the unrecognized tags.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end backward, so the steps here run in
            // the opposite order to the forward encode: unknown bytes first, then tags 11 down to
            // 1. The finished bytes come out in the same order as the ProtoWriter version. A new
            // field must be added at mirrored positions in both methods and in encodedSize.
            public override fun encode(writer: ReverseProtoWriter, `value`: GetVideoCoinsConfResp) {
                writer.writeBytes(value.unknownFields)
                if (value.chat_income_expire_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11,
                        value.chat_income_expire_secs)
                if (value.chat_gear_limit_day != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
                        value.chat_gear_limit_day)
                if (value.chat_gear_expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
                        value.chat_gear_expire_time)
                if (value.chat_income_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.chat_income_coins)
                if (value.chat_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7,
                        value.chat_coins)
                if (value.video_gear_limit_day != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
                        value.video_gear_limit_day)
                if (value.gear_expire_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
                        value.gear_expire_time)
                if (value.match_video_income_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.match_video_income_coins)
                if (value.match_video_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.match_video_coins)
                if (value.video_income_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                        value.video_income_coins)
                if (value.video_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.video_coins)
            }

            // Starts every field at its zero default and overwrites it only when its tag is read,
            // so absent tags yield zero.
            public override fun decode(reader: ProtoReader): GetVideoCoinsConfResp {
                var video_coins: Long = 0L
                var video_income_coins: Long = 0L
                var match_video_coins: Long = 0L
                var match_video_income_coins: Long = 0L
                var gear_expire_time: Long = 0L
                // Declared Int to match the INT32 adapter used for tag 6.
                var video_gear_limit_day: Int = 0
                var chat_coins: Long = 0L
                var chat_income_coins: Long = 0L
                var chat_gear_expire_time: Long = 0L
                var chat_gear_limit_day: Long = 0L
                var chat_income_expire_secs: Long = 0L
                // forEachTag runs the block once per tag in stream order and returns the bytes
                // gathered by readUnknownField. A tag seen twice keeps its last value. A tag
                // outside 1 to 11 is stored as raw bytes rather than rejected.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> video_coins = ProtoAdapter.INT64.decode(reader)
                        2 -> video_income_coins = ProtoAdapter.INT64.decode(reader)
                        3 -> match_video_coins = ProtoAdapter.INT64.decode(reader)
                        4 -> match_video_income_coins = ProtoAdapter.INT64.decode(reader)
                        5 -> gear_expire_time = ProtoAdapter.INT64.decode(reader)
                        // Tag 6 is read as INT32 into an Int; all other known tags are read as
                        // INT64.
                        6 -> video_gear_limit_day = ProtoAdapter.INT32.decode(reader)
                        7 -> chat_coins = ProtoAdapter.INT64.decode(reader)
                        8 -> chat_income_coins = ProtoAdapter.INT64.decode(reader)
                        9 -> chat_gear_expire_time = ProtoAdapter.INT64.decode(reader)
                        10 -> chat_gear_limit_day = ProtoAdapter.INT64.decode(reader)
                        11 -> chat_income_expire_secs = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Built once after the whole stream is consumed, so no caller ever sees a
                // half-filled instance.
                return GetVideoCoinsConfResp(
                    video_coins = video_coins,
                    video_income_coins = video_income_coins,
                    match_video_coins = match_video_coins,
                    match_video_income_coins = match_video_income_coins,
                    gear_expire_time = gear_expire_time,
                    video_gear_limit_day = video_gear_limit_day,
                    chat_coins = chat_coins,
                    chat_income_coins = chat_income_coins,
                    chat_gear_expire_time = chat_gear_expire_time,
                    chat_gear_limit_day = chat_gear_limit_day,
                    chat_income_expire_secs = chat_income_expire_secs,
                    unknownFields = unknownFields
                )
            }

            // No field carries a redaction mark, so only the unknown bytes are cleared and all
            // eleven numbers stay as they are.
            public override fun redact(`value`: GetVideoCoinsConfResp): GetVideoCoinsConfResp =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
