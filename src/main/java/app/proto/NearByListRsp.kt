/*
 * Models a proto3 response with an optional Page at tag 1 and a repeated list of nested NearUser2
 * records at tag 2. Each NearUser2 carries an optional BizUserInfo2, a ClientStatus enum and an
 * int32 distance. Each class has its own companion ADAPTER, and the outer adapter hands every list
 * element to NearUser2.ADAPTER for sizing, encoding, decoding and redaction. In both classes,
 * fields at their default are omitted from the wire, and unrecognised tags are kept as raw bytes
 * and written after the known fields. Equality and hashing include those bytes.
 */
package app.proto

import com.dalrarel.biz.proto.ClientStatus
import com.live.darling.libs.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class NearByListRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val page: Page? = null,
  nearUsers: List<NearUser2> = kotlin.collections.emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NearByListRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.GetNearByListRsp${'$'}NearUser#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
    jsonName = "nearUsers",
  )
  /**
   * The constructor argument is copied into an immutable list. Later changes to the caller's list,
   * such as the mutable list that decode builds, therefore cannot alter the message.
   */
  val nearUsers: List<NearUser2> = immutableCopyOf("near_users", nearUsers)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NearByListRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (nearUsers != other.nearUsers) return false
    return true
  }

  /**
   * A null page contributes 0. The hash is cached the same way as in NearUser2: a result of 0 is
   * recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + nearUsers.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null page and an empty list are left out of the text, so a fully default message prints with
   * nothing between the braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    if (nearUsers.isNotEmpty()) result += """near_users=$nearUsers"""
    return result.joinToString(prefix = "GetNearByListRsp{", separator = ", ", postfix = "}")
  }

  /**
   * Nested entry type for the repeated tag-2 field. It has the same default-omission,
   * unknown-field and hash-caching rules as the outer message.
   */
  class NearUser2(
    @field:WireField(
      tag = 1,
      adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "userInfo",
    )
    val userInfo: BizUserInfo2? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.dalrarel.biz.proto.ClientStatus#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "clientStatus",
    )
    val clientStatus: ClientStatus = ClientStatus.CLIENT_STATUS_NONE,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val distance: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NearUser2, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NearUser2) return false
      if (unknownFields != other.unknownFields) return false
      if (userInfo != other.userInfo) return false
      if (clientStatus != other.clientStatus) return false
      if (distance != other.distance) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (userInfo?.hashCode() ?: 0)
        result = result * 37 + clientStatus.hashCode()
        result = result * 37 + distance.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Unlike the outer toString, client_status and distance are printed even when they hold their
     * defaults; only a null userInfo is skipped.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (userInfo != null) result += """user_info=$userInfo"""
      result += """client_status=$clientStatus"""
      result += """distance=$distance"""
      return result.joinToString(prefix = "NearUser{", separator = ", ", postfix = "}")
    }

    fun copy(
      userInfo: BizUserInfo2? = this.userInfo,
      clientStatus: ClientStatus = this.clientStatus,
      distance: Int = this.distance,
      unknownFields: ByteString = this.unknownFields,
    ): NearUser2 = NearUser2(userInfo, clientStatus, distance, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NearUser2> = object : ProtoAdapter<NearUser2>(
        FieldEncoding.LENGTH_DELIMITED, 
        NearUser2::class, 
        "type.googleapis.com/api.darling.GetNearByListRsp.NearUser", 
        Syntax.PROTO_3, 
        null, 
        "api/nearby.proto"
      ) {
        // Example: only distance = 100 gives a 1-byte tag plus a 1-byte varint, so 2 bytes. A
        // negative distance is sign-extended to a 10-byte varint, so it costs 11 bytes.
        override fun encodedSize(`value`: NearUser2): Int {
          var size = value.unknownFields.size
          if (value.userInfo != null) size += BizUserInfo2.ADAPTER.encodedSizeWithTag(1, value.userInfo)
          if (value.clientStatus != ClientStatus.CLIENT_STATUS_NONE) size +=
              ClientStatus.ADAPTER.encodedSizeWithTag(2, value.clientStatus)
          if (value.distance != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.distance)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: NearUser2) {
          if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
          if (value.clientStatus != ClientStatus.CLIENT_STATUS_NONE) ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.clientStatus)
          if (value.distance != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.distance)
          writer.writeBytes(value.unknownFields)
        }

        // Fields are written in reverse tag order (3, 2, 1) because the reverse writer prepends.
        // The final byte order matches the forward encoder.
        override fun encode(writer: ReverseProtoWriter, `value`: NearUser2) {
          writer.writeBytes(value.unknownFields)
          if (value.distance != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.distance)
          if (value.clientStatus != ClientStatus.CLIENT_STATUS_NONE) ClientStatus.ADAPTER.encodeWithTag(writer, 2, value.clientStatus)
          if (value.userInfo != null) BizUserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
        }

        // Absent tags keep their defaults. If tag 1 appears twice, the second decoded userInfo
        // replaces the first rather than being merged with it.
        override fun decode(reader: ProtoReader): NearUser2 {
          var userInfo: BizUserInfo2? = null
          var clientStatus: ClientStatus = ClientStatus.CLIENT_STATUS_NONE
          var distance: Int = 0
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> userInfo = BizUserInfo2.ADAPTER.decode(reader)
              // An unknown ClientStatus number leaves clientStatus at CLIENT_STATUS_NONE but is
              // stored as an unknown varint field, so it survives re-encoding.
              2 -> try {
                clientStatus = ClientStatus.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> distance = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NearUser2(
            userInfo = userInfo,
            clientStatus = clientStatus,
            distance = distance,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into userInfo through its own adapter and drops this entry's unknown
        // bytes. clientStatus and distance are kept as they are.
        override fun redact(`value`: NearUser2): NearUser2 = value.copy(
          userInfo = value.userInfo?.let(BizUserInfo2.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NearByListRsp> = object : ProtoAdapter<NearByListRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      NearByListRsp::class, 
      "type.googleapis.com/api.darling.GetNearByListRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/nearby.proto"
    ) {
      override fun encodedSize(`value`: NearByListRsp): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        // The repeated adapter sizes each element as its own tag-2 length-delimited record. An
        // empty list adds 0 bytes.
        size += NearUser2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.nearUsers)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NearByListRsp) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        // Each list element is written as a separate tag-2 record, in list order. Nothing is
        // written for an empty list, which keeps the default omitted.
        NearUser2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.nearUsers)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: NearByListRsp) {
        writer.writeBytes(value.unknownFields)
        // The list goes in before page here because the reverse writer prepends. The final output
        // still starts with page.
        NearUser2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.nearUsers)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      // Every tag-2 record read is appended in turn, so the list keeps wire order. A tag-1 value
      // that repeats replaces the earlier page.
      override fun decode(reader: ProtoReader): NearByListRsp {
        var page: Page? = null
        val nearUsers = mutableListOf<NearUser2>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            2 -> nearUsers.add(NearUser2.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return NearByListRsp(
          page = page,
          nearUsers = nearUsers,
          unknownFields = unknownFields
        )
      }

      // A new instance is built rather than using copy. The page is redacted, each list element is
      // redacted through NearUser2.ADAPTER, and the unknown bytes are dropped.
      override fun redact(`value`: NearByListRsp): NearByListRsp = NearByListRsp(
        page = value.page?.let(Page.ADAPTER::redact),
        nearUsers = value.nearUsers.redactElements(NearUser2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
