/*
 * Holds a proto3 message with a string bindCode at tag 1, a 64-bit rewardCoins at tag 2 and a
 * string worth at tag 3, and converts it to and from protobuf bytes through the ADAPTER companion
 * object. Instances are immutable, and copy returns altered versions. The adapter's size, encode
 * and decode methods all skip a field that holds its default, so an empty string or zero is never
 * written and reads back the same as an absent field. unknownFields keeps the bytes of tags this
 * class does not list, so they survive a decode followed by a re-encode.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class NotifyBindInviteCodeSuccess(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bindCode",
        schemaIndex = 0
    )
    val bindCode: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "rewardCoins",
        schemaIndex = 1
    )
    val rewardCoins: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val worth: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : com.squareup.wire.Message<NotifyBindInviteCodeSuccess, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must build instances with the constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields first and then each field by value, so two messages that differ only
     * in unrecognised tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NotifyBindInviteCodeSuccess) return false
        if (unknownFields != other.unknownFields) return false
        if (bindCode != other.bindCode) return false
        if (rewardCoins != other.rewardCoins) return false
        if (worth != other.worth) return false
        return true
    }

    /**
     * Caches the hash in the base class field and uses zero to mean not yet computed; a hash that
     * really comes out as zero is recomputed on each call but stays correct.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bindCode.hashCode()
            result = result * 37 + rewardCoins.hashCode()
            result = result * 37 + worth.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three fields are listed even when they hold their defaults, and the two string
        // fields pass through sanitize before joining.
        result += """bind_code=${sanitize(bindCode)}"""
        result += """reward_coins=$rewardCoins"""
        result += """worth=${sanitize(worth)}"""
        return result.joinToString(prefix = "NotifyBindInviteCodeSuccess{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps the current value, including unknownFields.
     */
    fun copy(
        bindCode: String = this.bindCode,
        rewardCoins: Long = this.rewardCoins,
        worth: String = this.worth,
        unknownFields: ByteString = this.unknownFields
    ): NotifyBindInviteCodeSuccess = NotifyBindInviteCodeSuccess(bindCode, rewardCoins, worth, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyBindInviteCodeSuccess> = object : ProtoAdapter<NotifyBindInviteCodeSuccess>(
            FieldEncoding.LENGTH_DELIMITED, 
            NotifyBindInviteCodeSuccess::class, 
            "type.googleapis.com/api.darling.NotifyBindInviteCodeSuccess", 
            Syntax.PROTO_3, 
            null, 
            "api/notify.proto"
        ) {
            override fun encodedSize(value: NotifyBindInviteCodeSuccess): Int {
                var size = value.unknownFields.size
                // Each field is counted under the same condition the encode methods use to write
                // it; if the two drifted apart, the declared length would not match the bytes
                // written.
                if (value.bindCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bindCode)
                if (value.rewardCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.rewardCoins)
                if (value.worth != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.worth)
                return size
            }

            // Writes the known fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: NotifyBindInviteCodeSuccess) {
                if (value.bindCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bindCode)
                if (value.rewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rewardCoins)
                if (value.worth != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.worth)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so writing unknown bytes first and
            // then tags 3, 2 and 1 gives the same final byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: NotifyBindInviteCodeSuccess) {
                writer.writeBytes(value.unknownFields)
                if (value.worth != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.worth)
                if (value.rewardCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.rewardCoins)
                if (value.bindCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bindCode)
            }

            // Starts from proto3 defaults, so absent tags leave an empty string or zero; if a tag
            // repeats, its later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): NotifyBindInviteCodeSuccess {
                var bindCode: String = ""
                var rewardCoins: Long = 0L
                var worth: String = ""
                // forEachTag visits every tag and returns the bytes gathered by readUnknownField;
                // for example, a tag 4 is kept in unknownFields instead of failing the decode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bindCode = ProtoAdapter.STRING.decode(reader)
                        2 -> rewardCoins = ProtoAdapter.INT64.decode(reader)
                        3 -> worth = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NotifyBindInviteCodeSuccess(
                    bindCode = bindCode,
                    rewardCoins = rewardCoins,
                    worth = worth,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; bindCode, rewardCoins and worth are kept as they are.
            override fun redact(value: NotifyBindInviteCodeSuccess): NotifyBindInviteCodeSuccess = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
