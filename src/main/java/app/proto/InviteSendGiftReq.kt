/*
 * Models a gift-sending request made of an invitee user id, a gift id and a count, and converts it
 * to and from protobuf bytes through the ADAPTER companion, which the Message superclass binds to
 * every instance. Each field uses proto3 identity omission: a zero is never written, and a missing
 * field decodes back to zero, so an explicit zero cannot be told apart from an absent one. Tags
 * other than 1 to 3 are kept as unknown bytes, written back after the known fields and counted in
 * equality and hashing.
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

public class InviteSendGiftReq(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "inviteUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val invite_uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "giftId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val gift_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "giftCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val gift_count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InviteSendGiftReq, Nothing>(ADAPTER, unknownFields) {
  public fun copy(unknownFields: ByteString): InviteSendGiftReq =
      InviteSendGiftReq(invite_uid, gift_id, gift_count, unknownFields)

  /**
   * Always throws, so changed values are made with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InviteSendGiftReq) return false
    // Unknown bytes take part, so two requests with equal fields still differ when only one was
    // decoded with extra tags.
    return unknownFields == other.unknownFields
        && invite_uid == other.invite_uid
        && gift_id == other.gift_id
        && gift_count == other.gift_count
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 marks the cached hash as not yet computed, so a hash that is truly 0 is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + invite_uid.hashCode()
      result = result * 37 + gift_id.hashCode()
      result = result * 37 + gift_count.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the encoder, which skips zeros, the string form prints all three fields even when
    // they are zero.
    result += "invite_uid=$invite_uid"
    result += "gift_id=$gift_id"
    result += "gift_count=$gift_count"
    return result.joinToString(prefix = "InviteSendGiftReq{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InviteSendGiftReq> = object : ProtoAdapter<InviteSendGiftReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      InviteSendGiftReq::class, 
      "type.googleapis.com/api.darling.InviteSendGiftReq", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      override fun encodedSize(`value`: InviteSendGiftReq): Int {
        var size = value.unknownFields.size
        // Sizes follow varint length: an invite_uid of 5 costs 1 tag byte + 1 = 2 bytes, a
        // gift_count of 300 costs 1 + 2 = 3, and a negative gift_count is written as a 10-byte
        // varint, 11 bytes with its tag.
        if (value.invite_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.invite_uid)
        if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.gift_id)
        if (value.gift_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.gift_count)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InviteSendGiftReq) {
        if (value.invite_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.invite_uid)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
        if (value.gift_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gift_count)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: InviteSendGiftReq) {
        // The writer fills back to front, so writing the unknown bytes first and the tags in
        // descending order yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.gift_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gift_count)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
        if (value.invite_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.invite_uid)
      }

      override fun decode(reader: ProtoReader): InviteSendGiftReq {
        var invite_uid: Long = 0L
        var gift_id: Long = 0L
        var gift_count: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            1 -> invite_uid = ProtoAdapter.INT64.decode(reader)
            2 -> gift_id = ProtoAdapter.INT64.decode(reader)
            3 -> gift_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InviteSendGiftReq(
          invite_uid = invite_uid,
          gift_id = gift_id,
          gift_count = gift_count,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the two ids and the count are kept.
      override fun redact(`value`: InviteSendGiftReq): InviteSendGiftReq =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
