/*
 * Holds a proto3 request with one string, game_code, and converts it to and from protobuf bytes
 * through the companion ADAPTER. encode and encodedSize leave game_code out when it is empty, and
 * decode restores the empty default when tag 1 is missing. Tags the reader does not recognise are
 * kept in unknownFields, so they survive a decode and re-encode. equals, hashCode and copy all
 * take unknownFields into account.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Because game_code defaults to the empty string, a message without tag 1 decodes equal to
 * MatchReq().
 */
class MatchReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameCode",
        schemaIndex = 0,
    )
    val game_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws; derive changed instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchReq) return false
        if (unknownFields != other.unknownFields) return false
        if (game_code != other.game_code) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, with zero meaning not yet computed, so
     * a hash that works out to zero is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + game_code.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """game_code=${sanitize(game_code)}"""
        return result.joinToString(prefix = "MatchReq{", separator = ", ", postfix = "}")
    }

    fun copy(
        game_code: String = this.game_code,
        unknownFields: ByteString = this.unknownFields,
    ): MatchReq = MatchReq(game_code, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MatchReq> = object : ProtoAdapter<MatchReq>(
            FieldEncoding.LENGTH_DELIMITED,
            MatchReq::class,
            "type.googleapis.com/api.darling.MatchReq",
            Syntax.PROTO_3,
            null,
            "api/game.proto",
        ) {
            // Must agree with encode. For game_code = "ab" this is 4 bytes (one key byte for tag
            // 1, one length byte and two data bytes), plus the unknown bytes.
            override fun encodedSize(value: MatchReq): Int {
                var size = value.unknownFields.size
                if (value.game_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.game_code)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MatchReq) {
                if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_code)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so unknownFields is written first
            // to land after game_code, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MatchReq) {
                writer.writeBytes(value.unknownFields)
                if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.game_code)
            }

            override fun decode(reader: ProtoReader): MatchReq {
                var game_code = ""
                // If tag 1 appears more than once, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> game_code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MatchReq(
                    game_code = game_code,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped, because game_code carries no redaction marking and is
            // kept.
            override fun redact(value: MatchReq): MatchReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
