/*
 * Defines a proto3 response holding a list of user records and a map from 64-bit ids to privilege
 * messages, plus unrecognised field bytes. The companion ADAPTER writes every list element under
 * tag 1 and every map entry under tag 2, using a lazily built map adapter. decode collects these
 * back into a mutable list and map before handing them to the constructor. Both collections are
 * exposed read-only, and the hash, once computed, is cached in the base class.
 */
package app.proto

import privilege.UsingPrivilege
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

class GetHistoryVideoUsersResp(
  userInfos: List<BizUserInfo2> = emptyList(),
  userPrivileges: Map<Long, UsingPrivilege> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHistoryVideoUsersResp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.BizUserInfo#ADAPTER",
    jsonName = "userInfos",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The constructor argument is exposed through immutableCopyOf with its proto field name, so code
   * reading the property cannot modify the list.
   */
  public val userInfos: List<BizUserInfo2> = immutableCopyOf("user_infos", userInfos)

  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
    adapter = "com.live.darling.libs.api.privilege.v2.UsingPrivilege#ADAPTER",
    jsonName = "userPrivileges",
    schemaIndex = 1
  )
  /**
   * A map field carries no label; the key and value adapters in the annotation describe each
   * entry, and the map is wrapped the same way as the list.
   */
  public val userPrivileges: Map<Long, UsingPrivilege> = immutableCopyOf("user_privileges", userPrivileges)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHistoryVideoUsersResp) return false
    if (unknownFields != other.unknownFields) return false
    if (userInfos != other.userInfos) return false
    if (userPrivileges != other.userPrivileges) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 doubles as the not-yet-computed marker, so the fold runs again on each call whenever the
    // real hash happens to be 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + userInfos.hashCode()
      result = result * 37 + userPrivileges.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty collections are left out, so a message with both empty prints as
    // GetHistoryVideoUsersResp{}.
    if (userInfos.isNotEmpty()) result += """user_infos=$userInfos"""
    if (userPrivileges.isNotEmpty()) result += """user_privileges=$userPrivileges"""
    return result.joinToString(prefix = "GetHistoryVideoUsersResp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetHistoryVideoUsersResp> = object : 
        ProtoAdapter<GetHistoryVideoUsersResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHistoryVideoUsersResp::class, 
      "type.googleapis.com/api.darling.GetHistoryVideoUsersResp", 
      Syntax.PROTO_3, 
      null, 
      "api/chat_im.proto"
    ) {
      // Built on first use and then reused by size, encode and decode. It treats each map entry as
      // a small message with the key at 1 and the value at 2.
      private val userPrivilegesAdapter by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UsingPrivilege.ADAPTER)
      }

      override fun encodedSize(value: GetHistoryVideoUsersResp): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag 1 record, so an empty list adds 0 bytes and
        // three users add three length-prefixed records.
        size += BizUserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.userInfos)
        size += userPrivilegesAdapter.encodedSizeWithTag(2, value.userPrivileges)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetHistoryVideoUsersResp) {
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.userInfos)
        userPrivilegesAdapter.encodeWithTag(writer, 2, value.userPrivileges)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode. With the reverse writer, unknown bytes go first and the map
      // goes before the list, so the final bytes come out in ascending tag order.
      override fun encode(writer: ReverseProtoWriter, value: GetHistoryVideoUsersResp) {
        writer.writeBytes(value.unknownFields)
        userPrivilegesAdapter.encodeWithTag(writer, 2, value.userPrivileges)
        BizUserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.userInfos)
      }

      override fun decode(reader: ProtoReader): GetHistoryVideoUsersResp {
        val userInfos = mutableListOf<BizUserInfo2>()
        val userPrivileges = mutableMapOf<Long, UsingPrivilege>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record appends one user, preserving wire order.
            1 -> userInfos.add(BizUserInfo2.ADAPTER.decode(reader))
            // Each tag 2 occurrence decodes one entry as a single-element map, and putAll merges
            // it, so a key sent twice keeps its later value.
            2 -> userPrivileges.putAll(userPrivilegesAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHistoryVideoUsersResp(
          userInfos = userInfos,
          userPrivileges = userPrivileges,
          unknownFields = unknownFields
        )
      }

      // Builds a new response rather than using a copy method. Each user record and each privilege
      // value goes through its own adapter's redact, map keys stay, and unknown bytes are dropped.
      override fun redact(value: GetHistoryVideoUsersResp): GetHistoryVideoUsersResp = GetHistoryVideoUsersResp(
        userInfos = value.userInfos.redactElements(BizUserInfo2.ADAPTER),
        userPrivileges = value.userPrivileges.redactElements(UsingPrivilege.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
