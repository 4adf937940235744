/*
 * Models a proto3 response with a remaining play time, a play end time and the
 * is_open_recharge_win flag, and converts it to and from protobuf bytes through the companion
 * ADAPTER. encodedSize and the two encode methods write only fields that differ from their
 * defaults (0, 0, false) and then add unknownFields. decode starts from those same defaults,
 * overwrites each recognized tag it meets and collects every other tag into unknownFields. Because
 * copy can replace only the unknown bytes, redact yields the same three values with nothing
 * unrecognized attached.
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

class FakeCallTickResp2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "playRemainTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val play_remain_time: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "playEndTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val play_end_time: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isOpenRechargeWin",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val is_open_recharge_win: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FakeCallTickResp2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call because no builder exists; new values come from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Used by redact, which passes empty bytes here while keeping the three typed fields.
     */
    fun copy(unknownFields: ByteString): FakeCallTickResp2 =
        FakeCallTickResp2(play_remain_time, play_end_time, is_open_recharge_win, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FakeCallTickResp2) return false
        // Unknown bytes are compared first, so messages that differ only in unrecognized tags are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (play_remain_time != other.play_remain_time) return false
        if (play_end_time != other.play_end_time) return false
        if (is_open_recharge_win != other.is_open_recharge_win) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // A value of 0 in the cached base-class field means the hash is not yet computed. Each
        // field is folded in with multiplier 37 in declaration order, so reordering these lines
        // changes every hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + play_remain_time.hashCode()
            result = result * 37 + play_end_time.hashCode()
            result = result * 37 + is_open_recharge_win.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """play_remain_time=$play_remain_time"""
        result += """play_end_time=$play_end_time"""
        // Prints all three fields even when they hold defaults, although encode omits those.
        result += """is_open_recharge_win=$is_open_recharge_win"""
        return result.joinToString(prefix = "FakeCallTickResp{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Length-delimited encoding lets this message be embedded as a field of another one; the
         * type URL identifies it when it is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FakeCallTickResp2> = object : ProtoAdapter<FakeCallTickResp2>(
            FieldEncoding.LENGTH_DELIMITED, 
            FakeCallTickResp2::class, 
            "type.googleapis.com/api.darling.FakeCallTickResp", 
            Syntax.PROTO_3, 
            null, 
            "api/fake_call.proto"
        ) {
            override fun encodedSize(value: FakeCallTickResp2): Int {
                var size = value.unknownFields.size
                if (value.play_remain_time != 0L) size += INT64.encodedSizeWithTag(1, value.play_remain_time)
                if (value.play_end_time != 0L) size += INT64.encodedSizeWithTag(2, value.play_end_time)
                // Mirrors the skip rules in encode. For instance, remain time 30, end time 0 and
                // flag true give 2 + 0 + 2 = 4 bytes plus any unknown bytes, since each key here
                // fits in one byte and a small varint or a bool takes one more.
                if (value.is_open_recharge_win != false) size += BOOL.encodedSizeWithTag(3, value.is_open_recharge_win)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FakeCallTickResp2) {
                if (value.play_remain_time != 0L) INT64.encodeWithTag(writer, 1, value.play_remain_time)
                if (value.play_end_time != 0L) INT64.encodeWithTag(writer, 2, value.play_end_time)
                if (value.is_open_recharge_win != false) BOOL.encodeWithTag(writer, 3, value.is_open_recharge_win)
                writer.writeBytes(value.unknownFields)
            }
            // Fields go in descending tag order after the unknown bytes because the reverse writer
            // prepends, which gives the same output as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FakeCallTickResp2) {
                writer.writeBytes(value.unknownFields)
                if (value.is_open_recharge_win != false) BOOL.encodeWithTag(writer, 3, value.is_open_recharge_win)
                if (value.play_end_time != 0L) INT64.encodeWithTag(writer, 2, value.play_end_time)
                if (value.play_remain_time != 0L) INT64.encodeWithTag(writer, 1, value.play_remain_time)
            }

            override fun decode(reader: ProtoReader): FakeCallTickResp2 {
                var play_remain_time: Long = 0L
                var play_end_time: Long = 0L
                var is_open_recharge_win: Boolean = false
                // Absent tags leave the defaults in place, and a repeated tag keeps its last
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> play_remain_time = INT64.decode(reader)
                        2 -> play_end_time = INT64.decode(reader)
                        3 -> is_open_recharge_win = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FakeCallTickResp2(
                    play_remain_time = play_remain_time,
                    play_end_time = play_end_time,
                    is_open_recharge_win = is_open_recharge_win,
                    unknownFields = unknownFields
                )
            }

            // Redaction only removes the unknown bytes; all three fields are kept as they are.
            override fun redact(value: FakeCallTickResp2): FakeCallTickResp2 = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
