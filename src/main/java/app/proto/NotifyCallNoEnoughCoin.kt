/*
 * Carries a notice, made of a string sid and the 64-bit uid of the user who lacks coins, and
 * converts it to and from protobuf bytes through the companion ADAPTER. encodedSize and the two
 * encode overloads skip an empty sid and a zero uid. decode restores those defaults when the tags
 * are absent. Tags outside 1 and 2 pass through in unknownFields, so decoding and then re-encoding
 * keeps them.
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
 * 呼叫时 余额不足的提示
 */
class NotifyCallNoEnoughCoin(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val sid: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "noEnoughCoinUid",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val no_enough_coin_uid: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyCallNoEnoughCoin, Nothing>(ADAPTER, unknownFields) {

  /**
   * Instances are made with the constructor or copy; this builder call always fails.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyCallNoEnoughCoin) return false
    // Comparison includes the preserved unknown bytes as well as both declared fields.
    if (unknownFields != other.unknownFields) return false
    if (sid != other.sid) return false
    if (no_enough_coin_uid != other.no_enough_coin_uid) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 marks it as not yet computed, so a real hash
    // of 0 is simply recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sid.hashCode()
      result = result * 37 + no_enough_coin_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The sid goes through Wire's sanitize instead of being printed raw, while the numeric uid is
    // printed as is.
    result += """sid=${sanitize(sid)}"""
    result += """no_enough_coin_uid=$no_enough_coin_uid"""
    return result.joinToString(prefix = "NotifyCallNoEnoughCoin{", separator = ", ", postfix = "}")
  }

  fun copy(
    sid: String = this.sid,
    no_enough_coin_uid: Long = this.no_enough_coin_uid,
    unknownFields: ByteString = this.unknownFields
  ): NotifyCallNoEnoughCoin = NotifyCallNoEnoughCoin(sid, no_enough_coin_uid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyCallNoEnoughCoin> = object : ProtoAdapter<NotifyCallNoEnoughCoin>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyCallNoEnoughCoin::class, 
      "type.googleapis.com/api.darling.NotifyCallNoEnoughCoin", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(value: NotifyCallNoEnoughCoin): Int {
        var size = value.unknownFields.size
        // The string size counts UTF-8 bytes, not characters. For example, sid "ab" takes one tag
        // byte, one length byte and two data bytes, 4 in all, and each CJK character adds three
        // bytes.
        if (value.sid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
        if (value.no_enough_coin_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.no_enough_coin_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NotifyCallNoEnoughCoin) {
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
        if (value.no_enough_coin_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.no_enough_coin_uid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the end, so unknown bytes are written first and
      // tag 1 last, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NotifyCallNoEnoughCoin) {
        writer.writeBytes(value.unknownFields)
        if (value.no_enough_coin_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.no_enough_coin_uid)
        if (value.sid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid)
      }

      override fun decode(reader: ProtoReader): NotifyCallNoEnoughCoin {
        var sid: String = ""
        var no_enough_coin_uid: Long = 0
        // Each recognized tag assigns its variable; when a tag repeats, the later value replaces
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sid = ProtoAdapter.STRING.decode(reader)
            2 -> no_enough_coin_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyCallNoEnoughCoin(
          sid = sid,
          no_enough_coin_uid = no_enough_coin_uid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; sid and uid are kept as they are.
      override fun redact(value: NotifyCallNoEnoughCoin): NotifyCallNoEnoughCoin = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
