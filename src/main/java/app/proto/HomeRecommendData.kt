/*
 * Holds a proto3 message with an optional nested user record, a client status enum and two flags,
 * and converts it to and from protobuf bytes through the companion ADAPTER. Instances are
 * immutable, and copy builds a new instance with some fields changed. The adapter's size, forward
 * encode, reverse encode and decode each handle the same four tags. The size and encode methods
 * skip any field still at its default, so a message with every field at default encodes to only
 * its unknown bytes. Tags the decoder does not recognise, and enum numbers it cannot map, are kept
 * in unknownFields and written back out on encode.
 */
package app.proto

import com.dalrarel.biz.proto.ClientStatus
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
 * The constructor parameters are the message fields; unknownFields is handed to Message, which
 * keeps it for equality, hashing and encoding.
 */
public class HomeRecommendData(
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userInfo"
  )
  val user_info: BizUserInfo2? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.ClientStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "clientStatus"
  )
  val client_status: ClientStatus = ClientStatus.CLIENT_STATUS_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isNewUser"
  )
  val is_new_user: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isHaveCall"
  )
  val is_have_call: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HomeRecommendData, Nothing>(ADAPTER, unknownFields) {


  /**
   * Always throws, because this type has no builder; callers must use the constructor or copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two instances are equal only if their unknown bytes and all four fields match. Because
   * unknownFields is compared first, a message decoded with an extra unknown tag differs from one
   * without it, even when the known fields are identical.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HomeRecommendData) return false
    if (unknownFields != other.unknownFields) return false
    if (user_info != other.user_info) return false
    if (client_status != other.client_status) return false
    if (is_new_user != other.is_new_user) return false
    if (is_have_call != other.is_have_call) return false
    return true
  }

  /**
   * Caches the result in the hashCode field inherited from Message, where 0 means not yet
   * computed; a hash that happens to come out as 0 is recomputed on every call. Each step
   * multiplies by 37 before adding the next field, so the order of fields changes the result.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_info?.hashCode() ?: 0)
      result = result * 37 + client_status.hashCode()
      result = result * 37 + is_new_user.hashCode()
      result = result * 37 + is_have_call.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always prints the status and both flags, even at their defaults, but leaves user_info out when
   * it is null. Example: HomeRecommendData{client_status=CLIENT_STATUS_NONE, is_new_user=false,
   * is_have_call=false}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_info != null) result += """user_info=$user_info"""
    result += """client_status=$client_status"""
    result += """is_new_user=$is_new_user"""
    result += """is_have_call=$is_have_call"""
    return result.joinToString(prefix = "HomeRecommendData{", separator = ", ", postfix = "}")
  }

  public fun copy(
    user_info: BizUserInfo2? = this.user_info,
    client_status: ClientStatus = this.client_status,
    is_new_user: Boolean = this.is_new_user,
    is_have_call: Boolean = this.is_have_call,
    unknownFields: ByteString = this.unknownFields
  ): HomeRecommendData = HomeRecommendData(user_info, client_status, is_new_user, is_have_call,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HomeRecommendData> = object :
        ProtoAdapter<HomeRecommendData>(
      FieldEncoding.LENGTH_DELIMITED, 
      HomeRecommendData::class, 
      "type.googleapis.com/api.darling.HomeRecommendData", 
      Syntax.PROTO_3, 
      null, 
      "api/reco.proto"
    ) {
      // Must agree with encode byte for byte, since callers use it to size buffers and length
      // prefixes. Example: with only is_new_user true, this adds 2 to the unknown bytes' length,
      // one key byte for tag 3 plus one byte for the value.
      public override fun encodedSize(`value`: HomeRecommendData): Int {
        var size = value.unknownFields.size
        if (value.user_info != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1,
            value.user_info)
        if (value.client_status != ClientStatus.CLIENT_STATUS_NONE)
            size += ClientStatus.ADAPTER.encodedSizeWithTag(2, value.client_status)
        if (value.is_new_user != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.is_new_user)
        if (value.is_have_call != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.is_have_call)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HomeRecommendData): Unit {
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
        if (value.client_status != ClientStatus.CLIENT_STATUS_NONE)
            ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.client_status)
        if (value.is_new_user != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_new_user)
        if (value.is_have_call != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_have_call)
        // Unknown bytes go after the known fields, so fields that were kept during decoding are
        // passed through when the message is encoded again.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so it writes unknown bytes first and
      // then the fields from the highest tag down. The finished bytes read in the same order as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: HomeRecommendData): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.is_have_call != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.is_have_call)
        if (value.is_new_user != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.is_new_user)
        if (value.client_status != ClientStatus.CLIENT_STATUS_NONE)
            ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.client_status)
        if (value.user_info != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.user_info)
      }

      public override fun decode(reader: ProtoReader): HomeRecommendData {
        var user_info: BizUserInfo2? = null
        var client_status: ClientStatus = ClientStatus.CLIENT_STATUS_NONE
        var is_new_user: Boolean = false
        var is_have_call: Boolean = false
        // forEachTag runs the block once per field read and returns the bytes gathered by
        // readUnknownField and addUnknownField. If a tag appears twice, the later value overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_info = BizUserInfo2.ADAPTER.decode(reader)
            2 ->
              try {
                client_status = ClientStatus.ADAPTER.decode(reader) 
              } catch (e:
                  ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) 
              }
            3 -> is_new_user = ProtoAdapter.BOOL.decode(reader)
            4 -> is_have_call = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HomeRecommendData(
          user_info = user_info,
          client_status = client_status,
          is_new_user = is_new_user,
          is_have_call = is_have_call,
          unknownFields = unknownFields
        )
      }

      // Keeps the status and both flags, redacts the nested user record through its own adapter,
      // and drops all unknown bytes.
      public override fun redact(`value`: HomeRecommendData): HomeRecommendData = value.copy(
        user_info = value.user_info?.let(BizUserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
