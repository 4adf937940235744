/*
 * Pairs a user id with a ClientStatus enum and serializes the pair as a proto3 message through the
 * companion ADAPTER. A uid of 0 and CLIENT_STATUS_NONE are both left off the wire, so an
 * all-default instance encodes to its unknown bytes alone. Decoding starts from those defaults and
 * fills in whichever of tags 1 and 2 appear. Everything else, including status numbers the enum
 * lacks, goes into unknownFields, so encoding writes it out again.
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

class UserClientStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.ClientStatus#ADAPTER",
    jsonName = "clientStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val client_status: ClientStatus = ClientStatus.CLIENT_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserClientStatus, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so copy is the way to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserClientStatus) return false
    // The unknown bytes are part of equality, so two statuses with the same uid and status but
    // different extra fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (client_status != other.client_status) return false
    return true
  }

  public override fun hashCode(): Int {
    // A value of 0 means no hash is cached yet. The first computed result is stored in the base
    // class for later calls.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + client_status.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even at their defaults, so an empty message shows as
    // UserClientStatus{uid=0, client_status=CLIENT_STATUS_NONE}.
    result += """uid=$uid"""
    result += """client_status=$client_status"""
    return result.joinToString(prefix = "UserClientStatus{", separator = ", ", postfix = "}")
  }

  public fun copy(
    uid: Long = this.uid,
    client_status: ClientStatus = this.client_status,
    unknownFields: ByteString = this.unknownFields,
  ): UserClientStatus = UserClientStatus(uid, client_status, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserClientStatus> = object : ProtoAdapter<UserClientStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      UserClientStatus::class,
      "type.googleapis.com/api.darling.UserClientStatus",
      Syntax.PROTO_3,
      null,
      "api/biz_user.proto"
    ) {
      // This must equal the bytes written by either encode method. For uid 300 with status NONE
      // and no unknown bytes the result is 3: one key byte plus a two-byte varint.
      public override fun encodedSize(`value`: UserClientStatus): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.client_status != ClientStatus.CLIENT_STATUS_NONE) size +=
            ClientStatus.ADAPTER.encodedSizeWithTag(2, value.client_status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserClientStatus) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.client_status != ClientStatus.CLIENT_STATUS_NONE) ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.client_status)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are handed over in the opposite order to the forward encode because this writer
      // fills from the end, and the output is the same.
      public override fun encode(writer: ReverseProtoWriter, `value`: UserClientStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.client_status != ClientStatus.CLIENT_STATUS_NONE) ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.client_status)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      public override fun decode(reader: ProtoReader): UserClientStatus {
        var uid: Long = 0L
        var client_status: ClientStatus = ClientStatus.CLIENT_STATUS_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            // When a status number has no matching constant, the catch keeps the raw number as a
            // varint unknown field. client_status then keeps its prior value, which is
            // CLIENT_STATUS_NONE unless an earlier tag 2 set it.
            2 -> try {
              client_status = ClientStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UserClientStatus(
          uid = uid,
          client_status = client_status,
          unknownFields = unknownFields
        )
      }

      // Keeps uid and client_status and drops only the unknown bytes.
      public override fun redact(`value`: UserClientStatus): UserClientStatus = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
