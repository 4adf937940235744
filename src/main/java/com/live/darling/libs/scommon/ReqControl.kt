/*
 * Holds the control data sent with an RPC request as an immutable proto3 message: service and
 * method names, sequence id, route key, timeout, encryption and compression choices, a background
 * flag and a reason. The companion ADAPTER does all byte work. encodedSize, both encode overloads
 * and decode skip any field still at its default, so a default-built instance encodes to nothing
 * but its unknown fields. decode starts from those defaults and overwrites them tag by tag. It
 * hands unrecognised tags and unrecognised compress or reason numbers back as unknownFields, which
 * encode writes out again. Changed instances come only from copy, since newBuilder always throws.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.io.IOException
import okio.ByteString

/**
 * 请求控制
 */
class ReqControl(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val service: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val method: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val seqid: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    jsonName = "routeKey",
  )
  val route_key: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val timeout: Long = 0L,
  /**
   * 用于指定当前连接的加密方式
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val encrypt: String = "",
  /**
   * 用于指定当前的压缩方式
   */
  @field:WireField(
    tag = 11,
    adapter = "com.live.darling.libs.scommon.CompressType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val compress: CompressType = CompressType.COMPRESS_TYPE_NONE,
  /**
   * 用于指定当前请求是后台还是前台请求
   */
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val background: Boolean = false,
  @field:WireField(
    tag = 21,
    adapter = "com.live.darling.libs.scommon.RPCReason#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val reason: RPCReason = RPCReason.RPC_REASON_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReqControl, Nothing>(ADAPTER, unknownFields) {
  // Calling this always throws AssertionError, so derive changed instances with copy instead.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when every declared field and the raw unknownFields bytes all
  // match. A decoded message carrying extra unrecognised tags therefore differs from one built
  // with the same field values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReqControl) return false
    if (unknownFields != other.unknownFields) return false
    if (service != other.service) return false
    if (method != other.method) return false
    if (seqid != other.seqid) return false
    if (route_key != other.route_key) return false
    if (timeout != other.timeout) return false
    if (encrypt != other.encrypt) return false
    if (compress != other.compress) return false
    if (background != other.background) return false
    if (reason != other.reason) return false
    return true
  }

  // The hash is computed once and cached in the base class's hashCode field, where 0 means not yet
  // computed. If the mix itself comes out as 0, it is recomputed on every call. It folds in
  // unknownFields and then each field in declaration order with multiplier 37, covering exactly
  // what equals compares.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + service.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + seqid.hashCode()
      result = result * 37 + route_key.hashCode()
      result = result * 37 + timeout.hashCode()
      result = result * 37 + encrypt.hashCode()
      result = result * 37 + compress.hashCode()
      result = result * 37 + background.hashCode()
      result = result * 37 + reason.hashCode()
      super.hashCode = result
    }
    return result
  }

  // String fields pass through sanitize, while numbers, enums and the flag print directly.
  // unknownFields are left out, so two unequal messages can print identically.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """service=${sanitize(service)}"""
    result += """method=${sanitize(method)}"""
    result += """seqid=$seqid"""
    result += """route_key=${sanitize(route_key)}"""
    result += """timeout=$timeout"""
    result += """encrypt=${sanitize(encrypt)}"""
    result += """compress=$compress"""
    result += """background=$background"""
    result += """reason=$reason"""
    return result.joinToString(prefix = "ReqControl{", separator = ", ", postfix = "}")
  }

  // Builds a new instance in which any omitted argument, unknownFields included, keeps this
  // message's value. For example, copy(seqid = 7) changes only the sequence id.
  fun copy(
    service: String = this.service,
    method: String = this.method,
    seqid: Long = this.seqid,
    route_key: String = this.route_key,
    timeout: Long = this.timeout,
    encrypt: String = this.encrypt,
    compress: CompressType = this.compress,
    background: Boolean = this.background,
    reason: RPCReason = this.reason,
    unknownFields: ByteString = this.unknownFields,
  ): ReqControl = ReqControl(service, method, seqid, route_key, timeout, encrypt, compress, background, reason, unknownFields)

  companion object {
    // The constructor hands this adapter to the Message base, and all sizing, encoding, decoding
    // and redaction of ReqControl goes through it.
    @JvmField
    val ADAPTER: ProtoAdapter<ReqControl> = object : ProtoAdapter<ReqControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReqControl::class, 
      "type.googleapis.com/scommon.ReqControl", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/common-net.proto"
    ) {
      // The result must agree byte for byte with both encode overloads, because writers use it to
      // size buffers and length prefixes. Each non-default field adds its key plus its value. For
      // example, seqid = 5 adds 2 bytes (one key byte for tag 3, one varint byte), while
      // background = true adds 3 bytes because a tag-20 key needs two varint bytes.
      override fun encodedSize(value: ReqControl): Int {
        var size = value.unknownFields.size
        if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.service)
        if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
        if (value.seqid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seqid)
        if (value.route_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.route_key)
        // A negative timeout or seqid is not skipped and costs ten value bytes as INT64, so
        // timeout = -1 adds 11 bytes.
        if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.timeout)
        if (value.encrypt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) size += CompressType.ADAPTER.encodedSizeWithTag(11, value.compress)
        if (value.background != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.background)
        if (value.reason != RPCReason.RPC_REASON_NONE) size += RPCReason.ADAPTER.encodedSizeWithTag(21, value.reason)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: ReqControl) {
        // Fields go out in ascending tag order, and each is skipped at its default. On the wire, a
        // default field and an absent one look identical.
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
        if (value.background != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
        if (value.reason != RPCReason.RPC_REASON_NONE) RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
        // Unknown fields captured by decode are appended last, so tags this type does not
        // recognise survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: ReqControl) {
        // A reverse writer fills its buffer from the end. Writing unknownFields first and then the
        // fields from tag 21 down to tag 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.reason != RPCReason.RPC_REASON_NONE) RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
        if (value.background != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
        if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ReqControl {
        // Locals start at the proto3 defaults, so a field missing from the input keeps its
        // default. If a tag repeats, the later value overwrites the earlier one.
        var service: String = ""
        var method: String = ""
        var seqid: Long = 0L
        var route_key: String = ""
        var timeout: Long = 0L
        var encrypt: String = ""
        var compress: CompressType = CompressType.COMPRESS_TYPE_NONE
        var background: Boolean = false
        var reason: RPCReason = RPCReason.RPC_REASON_NONE
        // forEachTag visits every tag in the input and returns, as a ByteString, whatever
        // readUnknownField and addUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> service = ProtoAdapter.STRING.decode(reader)
            2 -> method = ProtoAdapter.STRING.decode(reader)
            3 -> seqid = ProtoAdapter.INT64.decode(reader)
            4 -> route_key = ProtoAdapter.STRING.decode(reader)
            5 -> timeout = ProtoAdapter.INT64.decode(reader)
            10 -> encrypt = ProtoAdapter.STRING.decode(reader)
            // An enum number CompressType.ADAPTER does not know leaves compress at
            // COMPRESS_TYPE_NONE and is kept as a tag-11 varint in unknownFields. For example, a 9
            // read here reads back as no compression, yet reappears unchanged when the message is
            // encoded.
            11 -> try {
              compress = CompressType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            20 -> background = ProtoAdapter.BOOL.decode(reader)
            // reason gets the same treatment: an unrecognised number leaves it at RPC_REASON_NONE
            // and is preserved under tag 21.
            21 -> try {
              reason = RPCReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ReqControl(
          service = service,
          method = method,
          seqid = seqid,
          route_key = route_key,
          timeout = timeout,
          encrypt = encrypt,
          compress = compress,
          background = background,
          reason = reason,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, and every declared field, encrypt included, is kept
      // because none is marked redacted.
      override fun redact(value: ReqControl): ReqControl = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
