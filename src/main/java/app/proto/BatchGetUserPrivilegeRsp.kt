/*
 * Holds a map from 64-bit keys to UserPrivilege2 values as an immutable proto3 message, with a
 * companion ADAPTER that sizes, writes, reads and redacts it. Encoding and decoding of the map go
 * through one map adapter built on first use, which treats each entry as its own tag-1 record.
 * Decoding merges every tag-1 record into a single local map before the constructor stores it.
 * Bytes under other tags are kept in unknownFields and written back, so they survive a decode and
 * re-encode. hashCode is cached in the Message base class after the first call.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Response mapping INT64 keys to UserPrivilege2 values at tag 1. An empty map is the default and
 * writes no bytes.
 */
class BatchGetUserPrivilegeRsp(
  user_privilege_map: Map<Long, UserPrivilege2> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchGetUserPrivilegeRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.UserPrivilege#ADAPTER",
    jsonName = "userPrivilegeMap",
    keyAdapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
  )
  /**
   * The field is filled from the constructor argument through Wire's immutableCopyOf, with the
   * field name passed along, rather than by assigning the argument directly.
   */
  public val user_privilege_map: Map<Long, UserPrivilege2> =
      immutableCopyOf("user_privilege_map", user_privilege_map)

  /**
   * Always throws, so instances can only be made through the constructor.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Unknown bytes count toward equality, so two messages with the same map but different unknown
   * bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetUserPrivilegeRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (user_privilege_map != other.user_privilege_map) return false
    return true
  }

  /**
   * A stored value of 0 means "not computed yet", so a hash that really is 0 is recomputed on
   * every call. Example: unknown-bytes hash h and map hash m give h * 37 + m.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + user_privilege_map.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty map is left out, so an empty message prints as "BatchGetUserPrivilegeRsp{}".
    if (user_privilege_map.isNotEmpty()) result += """user_privilege_map=$user_privilege_map"""
    return result.joinToString(prefix = "BatchGetUserPrivilegeRsp{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchGetUserPrivilegeRsp> = object :
        ProtoAdapter<BatchGetUserPrivilegeRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetUserPrivilegeRsp::class, 
      "type.googleapis.com/api.darling.BatchGetUserPrivilegeRsp", 
      PROTO_3, 
      null, 
      "api/nobility.proto"
    ) {
      // Created on the first encode, size or decode call rather than when the companion is
      // initialised.
      private val userPrivilegeMap: ProtoAdapter<Map<Long, UserPrivilege2>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.INT64, UserPrivilege2.ADAPTER)
      }

      // The total is the unknown bytes plus the size of every tag-1 entry record.
      public override fun encodedSize(`value`: BatchGetUserPrivilegeRsp): Int {
        var size = value.unknownFields.size
        size += userPrivilegeMap.encodedSizeWithTag(1, value.user_privilege_map)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BatchGetUserPrivilegeRsp): Unit {
        userPrivilegeMap.encodeWithTag(writer, 1, value.user_privilege_map)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so writing the unknown bytes
      // first places them after the map, giving the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: BatchGetUserPrivilegeRsp):
          Unit {
        writer.writeBytes(value.unknownFields)
        userPrivilegeMap.encodeWithTag(writer, 1, value.user_privilege_map)
      }

      public override fun decode(reader: ProtoReader): BatchGetUserPrivilegeRsp {
        val userPrivilegeMap = mutableMapOf<Long, UserPrivilege2>()
        // forEachTag returns the bytes collected by readUnknownField, so tags other than 1 end up
        // in the new message.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // this.userPrivilegeMap is the map adapter, not the local map
            1 -> userPrivilegeMap.putAll(this.userPrivilegeMap.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchGetUserPrivilegeRsp(
          user_privilege_map = userPrivilegeMap,
          unknownFields = unknownFields
        )
      }

      // Keys are kept unchanged. Each UserPrivilege2 value is passed through its own redact, and
      // unknown bytes are dropped.
      public override fun redact(`value`: BatchGetUserPrivilegeRsp): BatchGetUserPrivilegeRsp =
          BatchGetUserPrivilegeRsp(
        user_privilege_map =
            value.user_privilege_map.redactElements(UserPrivilege2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the Serializable Message base.
     */
    private const val serialVersionUID: Long = 0L
  }
}
