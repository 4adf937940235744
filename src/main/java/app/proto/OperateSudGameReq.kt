/*
 * Holds four proto3 fields as a message: a GameBehavior, a target_uid, a game_code string and an
 * is_audience flag. The companion ADAPTER does all wire conversion. Its size step and both encode
 * directions skip any field that holds its proto3 default, and decode rebuilds an instance from
 * tags 1 to 4. Unrecognised tags, and enum numbers that GameBehavior does not define, end up in
 * unknownFields and are written back on encode. The class exposes no setters, and copy can only
 * swap unknownFields.
 */
package app.proto

import com.dalrarel.biz.proto.GameBehavior
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class OperateSudGameReq(
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.GameBehavior#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val behavior: GameBehavior = GameBehavior.GAMEBEHAVIOR_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "targetUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val target_uid: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "gameCode",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val game_code: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isAudience",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val is_audience: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OperateSudGameReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Only unknownFields can be changed; the four known fields are always taken from this
     * instance, which is all redact needs.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): OperateSudGameReq =
        OperateSudGameReq(behavior, target_uid, game_code, is_audience, unknownFields)

    /**
     * unknownFields is compared first, so messages with identical known fields but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OperateSudGameReq) return false
        if (unknownFields != other.unknownFields) return false
        if (behavior != other.behavior) return false
        if (target_uid != other.target_uid) return false
        if (game_code != other.game_code) return false
        if (is_audience != other.is_audience) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that truly works out to 0 is recomputed on every call. Each step multiplies by 37
     * before adding the next field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + behavior.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + game_code.hashCode()
            result = result * 37 + is_audience.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """behavior=$behavior"""
        result += """target_uid=$target_uid"""
        // game_code goes through Wire's sanitize before printing, while the other fields are
        // printed as they are. Every field is printed even when it holds its default.
        result += """game_code=${sanitize(game_code)}"""
        result += """is_audience=$is_audience"""
        return result.joinToString(prefix = "OperateSudGameReq{", separator = ", ", postfix = "}")
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OperateSudGameReq> = object : ProtoAdapter<OperateSudGameReq>(
            FieldEncoding.LENGTH_DELIMITED,
            OperateSudGameReq::class,
            "type.googleapis.com/api.darling.OperateSudGameReq",
            Syntax.PROTO_3,
            null,
            "api/game.proto",
        ) {
            // Each default check here mirrors one in both encode methods, so the size reported
            // always equals the bytes written. Example: behavior GAMEBEHAVIOR_NONE, target_uid 0,
            // an empty game_code and is_audience false give a size equal to unknownFields.size
            // alone.
            override fun encodedSize(`value`: OperateSudGameReq): Int {
                var size = value.unknownFields.size
                if (value.behavior != GameBehavior.GAMEBEHAVIOR_NONE)
                    size += GameBehavior.ADAPTER.encodedSizeWithTag(1, value.behavior)
                // A target_uid of 0 is treated as unset and is not written. A negative id is
                // written as an INT64 varint, which takes ten bytes plus its tag.
                if (value.target_uid != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.target_uid)
                if (value.game_code != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.game_code)
                if (value.is_audience != false)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_audience)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: OperateSudGameReq) {
                if (value.behavior != GameBehavior.GAMEBEHAVIOR_NONE)
                    GameBehavior.ADAPTER.encodeWithTag(writer, 1, value.behavior)
                if (value.target_uid != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
                if (value.game_code != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.game_code)
                if (value.is_audience != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_audience)
                writer.writeBytes(value.unknownFields)
            }

            // The field steps run in descending tag order because the reverse writer prepends. The
            // resulting bytes match the forward encode, with unknownFields at the end.
            override fun encode(writer: ReverseProtoWriter, `value`: OperateSudGameReq) {
                writer.writeBytes(value.unknownFields)
                if (value.is_audience != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_audience)
                if (value.game_code != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.game_code)
                if (value.target_uid != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.target_uid)
                if (value.behavior != GameBehavior.GAMEBEHAVIOR_NONE)
                    GameBehavior.ADAPTER.encodeWithTag(writer, 1, value.behavior)
            }

            // The locals start at the proto3 defaults, so any field absent from the input decodes
            // to its default, and a repeated tag keeps the last value read.
            override fun decode(reader: ProtoReader): OperateSudGameReq {
                var behavior: GameBehavior = GameBehavior.GAMEBEHAVIOR_NONE
                var target_uid: Long = 0L
                var game_code: String = ""
                var is_audience: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When GameBehavior has no constant for the number read,
                        // EnumConstantNotFoundException is thrown. The number is then stored as an
                        // unknown VARINT field under tag 1 and behavior keeps its earlier value,
                        // so the number is written again on encode instead of being lost.
                        1 -> try {
                            behavior = GameBehavior.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        2 -> target_uid = ProtoAdapter.INT64.decode(reader)
                        3 -> game_code = ProtoAdapter.STRING.decode(reader)
                        4 -> is_audience = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OperateSudGameReq(
                    behavior = behavior,
                    target_uid = target_uid,
                    game_code = game_code,
                    is_audience = is_audience,
                    unknownFields = unknownFields
                )
            }

            // None of the WireField annotations here is marked redacted, so redaction only removes
            // unrecognised bytes.
            override fun redact(`value`: OperateSudGameReq): OperateSudGameReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
