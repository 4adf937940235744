/*
 * Holds one proto3 message and converts it to and from protobuf bytes through the companion
 * ADAPTER. String, number and enum fields default to an empty string, zero or their NONE constant,
 * and they are left off the wire at those values. Message-typed fields are nullable and are
 * written only when set. room_id and call_id form the scene_info oneof, and the constructor
 * rejects both being set; decode, copy and redact all build through that constructor, so the check
 * runs on each of those paths. encodedSize must match both encode overloads byte for byte, and
 * decode must read what they write, so adding a field touches every member here.
 */
package com.live.darling.libs.scommon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable value whose properties are all constructor vals; unknownFields keeps the bytes of tags
 * this schema does not name, so they survive a decode and re-encode. Tags run 1 to 8, then 10, 11,
 * 20 to 24 and 50 to 52. schemaIndex follows declaration order, not tag number.
 */
public class RspNotifyControl(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.RspNotifyType#ADAPTER",
    jsonName = "msgType",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val msg_type: RspNotifyType = RspNotifyType.MSG_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val service: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val method: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "notifyPkg",
    label = OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val notify_pkg: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val seqid: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val ts: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "bcGroup",
    label = OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val bc_group: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "tsMs",
    label = OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val ts_ms: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val encrypt: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.live.darling.libs.scommon.CompressType#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val compress: CompressType = CompressType.COMPRESS_TYPE_NONE,
  @field:WireField(
    tag = 20,
    adapter = "com.live.darling.libs.scommon.Result#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val result: Result? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.live.darling.libs.scommon.Toast#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 11,
  )
  public val toast: Toast? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.live.darling.libs.scommon.NotifyScene#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 12,
  )
  public val scene: NotifyScene = NotifyScene.NOTIFY_SCENE_NONE,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomId",
    oneofName = "scene_info",
    schemaIndex = 13,
  )
  public val room_id: Long? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "callId",
    oneofName = "scene_info",
    schemaIndex = 14,
  )
  public val call_id: String? = null,
  @field:WireField(
    tag = 50,
    adapter = "com.live.darling.libs.scommon.NotifyFilter#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 15,
  )
  public val deprecated1: NotifyFilter? = null,
  @field:WireField(
    tag = 51,
    adapter = "com.live.darling.libs.scommon.FilterCond#ADAPTER",
    jsonName = "notifyFilterOut",
    label = OMIT_IDENTITY,
    schemaIndex = 16,
  )
  public val notify_filter_out: FilterCond? = null,
  @field:WireField(
    tag = 52,
    adapter = "com.live.darling.libs.scommon.FilterCond#ADAPTER",
    jsonName = "notifyFilterIn",
    label = OMIT_IDENTITY,
    schemaIndex = 17,
  )
  public val notify_filter_in: FilterCond? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RspNotifyControl, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments, so (5L, null) passes and (5L, "x") throws
    // IllegalArgumentException with the message below. A default-looking value still counts:
    // room_id = 0L is non-null and blocks call_id just as any other number would.
    require(countNonNull(room_id, call_id) <= 1) {
      "At most one of room_id, call_id may be non-null"
    }
  }

  // Always throws when reached; Kotlin code changes a message with copy instead. HIDDEN keeps the
  // override out of Kotlin call sites while still satisfying the abstract Message member.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Checks unknownFields first and then each field in declaration order, returning false at the
  // first mismatch. Two messages that differ only in unknown tags are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RspNotifyControl) return false
    if (unknownFields != other.unknownFields) return false
    if (msg_type != other.msg_type) return false
    if (service != other.service) return false
    if (method != other.method) return false
    if (notify_pkg != other.notify_pkg) return false
    if (seqid != other.seqid) return false
    if (ts != other.ts) return false
    if (bc_group != other.bc_group) return false
    if (ts_ms != other.ts_ms) return false
    if (encrypt != other.encrypt) return false
    if (compress != other.compress) return false
    if (result != other.result) return false
    if (toast != other.toast) return false
    if (scene != other.scene) return false
    if (room_id != other.room_id) return false
    if (call_id != other.call_id) return false
    if (deprecated1 != other.deprecated1) return false
    if (notify_filter_out != other.notify_filter_out) return false
    if (notify_filter_in != other.notify_filter_in) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode slot, where 0 means not yet
  // computed. A message whose hash really comes out as 0 is recomputed on every call, which is
  // harmless because all fields are immutable. Each step multiplies the running value by 37 and
  // adds the next field's hash, with a null field adding 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + msg_type.hashCode()
      result = result * 37 + service.hashCode()
      result = result * 37 + method.hashCode()
      result = result * 37 + notify_pkg.hashCode()
      result = result * 37 + seqid.hashCode()
      result = result * 37 + ts.hashCode()
      result = result * 37 + bc_group.hashCode()
      result = result * 37 + ts_ms.hashCode()
      result = result * 37 + encrypt.hashCode()
      result = result * 37 + compress.hashCode()
      // this.result names the property here, because the local var result shadows it.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (toast?.hashCode() ?: 0)
      result = result * 37 + scene.hashCode()
      result = result * 37 + (room_id?.hashCode() ?: 0)
      result = result * 37 + (call_id?.hashCode() ?: 0)
      result = result * 37 + (deprecated1?.hashCode() ?: 0)
      result = result * 37 + (notify_filter_out?.hashCode() ?: 0)
      result = result * 37 + (notify_filter_in?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Strings pass through sanitize before printing. String, number and enum fields always appear,
  // even at their defaults, so a message with only seqid = 3 set still lists
  // msg_type=MSG_TYPE_NONE beside seqid=3. Nullable fields appear only when set.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """msg_type=$msg_type"""
    result += """service=${sanitize(service)}"""
    result += """method=${sanitize(method)}"""
    result += """notify_pkg=${sanitize(notify_pkg)}"""
    result += """seqid=$seqid"""
    result += """ts=$ts"""
    result += """bc_group=${sanitize(bc_group)}"""
    result += """ts_ms=$ts_ms"""
    result += """encrypt=${sanitize(encrypt)}"""
    result += """compress=$compress"""
    // this.result is needed because the local list is also named result.
    if (this.result != null) result += """result=${this.result}"""
    if (toast != null) result += """toast=$toast"""
    result += """scene=$scene"""
    if (room_id != null) result += """room_id=$room_id"""
    if (call_id != null) result += """call_id=${sanitize(call_id)}"""
    if (deprecated1 != null) result += """deprecated1=$deprecated1"""
    if (notify_filter_out != null) result += """notify_filter_out=$notify_filter_out"""
    if (notify_filter_in != null) result += """notify_filter_in=$notify_filter_in"""
    return result.joinToString(prefix = "RspNotifyControl{", separator = ", ", postfix = "}")
  }

  // Builds a new instance through the constructor, so the scene_info check runs again. Copying a
  // message that has room_id set and passing call_id = "x" throws, unless room_id = null is passed
  // in the same call.
  public fun copy(
    msg_type: RspNotifyType = this.msg_type,
    service: String = this.service,
    method: String = this.method,
    notify_pkg: String = this.notify_pkg,
    seqid: Long = this.seqid,
    ts: Long = this.ts,
    bc_group: String = this.bc_group,
    ts_ms: Long = this.ts_ms,
    encrypt: String = this.encrypt,
    compress: CompressType = this.compress,
    result: Result? = this.result,
    toast: Toast? = this.toast,
    scene: NotifyScene = this.scene,
    room_id: Long? = this.room_id,
    call_id: String? = this.call_id,
    deprecated1: NotifyFilter? = this.deprecated1,
    notify_filter_out: FilterCond? = this.notify_filter_out,
    notify_filter_in: FilterCond? = this.notify_filter_in,
    unknownFields: ByteString = this.unknownFields
  ): RspNotifyControl = RspNotifyControl(msg_type, service, method, notify_pkg, seqid, ts, bc_group,
      ts_ms, encrypt, compress, result, toast, scene, room_id, call_id, deprecated1,
      notify_filter_out, notify_filter_in, unknownFields)

  public companion object {
    // Used by the Message superclass and by any parent adapter that embeds this type.
    // LENGTH_DELIMITED means a parent writes this message as a length-prefixed field. The
    // remaining arguments give the type URL, proto3 syntax, no identity value and the source
    // .proto path.
    @JvmField
    public val ADAPTER: ProtoAdapter<RspNotifyControl> = object :
        ProtoAdapter<RspNotifyControl>(
      FieldEncoding.LENGTH_DELIMITED, 
      RspNotifyControl::class, 
      "type.googleapis.com/scommon.RspNotifyControl", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/common/common-net.proto"
    ) {
      // Starts from the raw length of unknownFields and adds each field's tag-plus-value size. It
      // uses the same skip rules as encode, so the length prefix a parent writes matches the bytes
      // actually emitted.
      public override fun encodedSize(`value`: RspNotifyControl): Int {
        var size = value.unknownFields.size
        if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) size +=
            RspNotifyType.ADAPTER.encodedSizeWithTag(1, value.msg_type)
        // A proto3 field equal to its default costs zero bytes, and a reader rebuilds the same
        // default on decode, so skipping "" here loses nothing.
        if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.service)
        if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
        if (value.notify_pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.notify_pkg)
        // INT64 is a plain varint. seqid = 1 costs 2 bytes (1 tag byte and 1 value byte), while
        // seqid = -1 costs 11, because a negative int64 is sign-extended to ten varint bytes.
        if (value.seqid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.seqid)
        if (value.ts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.ts)
        if (value.bc_group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.bc_group)
        if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.ts_ms)
        if (value.encrypt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) size +=
            CompressType.ADAPTER.encodedSizeWithTag(11, value.compress)
        // Message sizes from encodedSizeWithTag include the nested length prefix as well as the
        // nested body.
        if (value.result != null) size += Result.ADAPTER.encodedSizeWithTag(20, value.result)
        if (value.toast != null) size += Toast.ADAPTER.encodedSizeWithTag(21, value.toast)
        if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) size +=
            NotifyScene.ADAPTER.encodedSizeWithTag(22, value.scene)
        // There is no null check because encodedSizeWithTag returns 0 for a null value, so an
        // unset oneof member adds nothing. Given the init check, at most one of these two lines
        // adds bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.room_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.call_id)
        if (value.deprecated1 != null) size +=
            NotifyFilter.ADAPTER.encodedSizeWithTag(50, value.deprecated1)
        if (value.notify_filter_out != null) size +=
            FilterCond.ADAPTER.encodedSizeWithTag(51, value.notify_filter_out)
        if (value.notify_filter_in != null) size +=
            FilterCond.ADAPTER.encodedSizeWithTag(52, value.notify_filter_in)
        return size
      }

      // Writes fields in tag order, except that 50 to 52 come before 23 and 24, then appends
      // unknownFields last. Protobuf readers accept fields in any order, and decode here
      // dispatches on each tag, so this ordering does not change what is read back.
      public override fun encode(writer: ProtoWriter, `value`: RspNotifyControl): Unit {
        if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) RspNotifyType.ADAPTER.encodeWithTag(
            writer, 1, value.msg_type)
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
        if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.notify_pkg)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.seqid)
        if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ts)
        if (value.bc_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bc_group)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ts_ms)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(
            writer, 11, value.compress)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 20, value.result)
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 21, value.toast)
        if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) NotifyScene.ADAPTER.encodeWithTag(writer,
            22, value.scene)
        if (value.deprecated1 != null) NotifyFilter.ADAPTER.encodeWithTag(writer, 50,
            value.deprecated1)
        if (value.notify_filter_out != null) FilterCond.ADAPTER.encodeWithTag(writer, 51,
            value.notify_filter_out)
        if (value.notify_filter_in != null) FilterCond.ADAPTER.encodeWithTag(writer, 52,
            value.notify_filter_in)
        // These calls are unconditional because encodeWithTag writes nothing for null. Presence,
        // not value, decides here: a set room_id of 0 is still written, unlike seqid = 0, which is
        // skipped.
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.room_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.call_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
      // to the forward overload. The finished bytes come out as tags 1 through 22, then 50, 51,
      // 52, 23, 24 and finally unknownFields, the same sequence the other encode produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: RspNotifyControl): Unit {
        // Written first so that the unknown bytes end up last in the output.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 24, value.call_id)
        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.room_id)
        if (value.notify_filter_in != null) FilterCond.ADAPTER.encodeWithTag(writer, 52,
            value.notify_filter_in)
        if (value.notify_filter_out != null) FilterCond.ADAPTER.encodeWithTag(writer, 51,
            value.notify_filter_out)
        if (value.deprecated1 != null) NotifyFilter.ADAPTER.encodeWithTag(writer, 50,
            value.deprecated1)
        if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) NotifyScene.ADAPTER.encodeWithTag(writer,
            22, value.scene)
        if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 21, value.toast)
        if (value.result != null) Result.ADAPTER.encodeWithTag(writer, 20, value.result)
        if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(
            writer, 11, value.compress)
        if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
        if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ts_ms)
        if (value.bc_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bc_group)
        if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ts)
        if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.seqid)
        if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.notify_pkg)
        if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
        if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service)
        if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) RspNotifyType.ADAPTER.encodeWithTag(
            writer, 1, value.msg_type)
      }

      // Starts each local at the default the constructor uses and overwrites it when its tag
      // arrives, so a tag seen twice keeps the later value. forEachTag returns the bytes collected
      // through readUnknownField and addUnknownField, and these become unknownFields.
      public override fun decode(reader: ProtoReader): RspNotifyControl {
        var msg_type: RspNotifyType = RspNotifyType.MSG_TYPE_NONE
        var service: String = ""
        var method: String = ""
        var notify_pkg: String = ""
        var seqid: Long = 0L
        var ts: Long = 0L
        var bc_group: String = ""
        var ts_ms: Long = 0L
        var encrypt: String = ""
        var compress: CompressType = CompressType.COMPRESS_TYPE_NONE
        var result: Result? = null
        var toast: Toast? = null
        var scene: NotifyScene = NotifyScene.NOTIFY_SCENE_NONE
        var room_id: Long? = null
        var call_id: String? = null
        var deprecated1: NotifyFilter? = null
        var notify_filter_out: FilterCond? = null
        var notify_filter_in: FilterCond? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no RspNotifyType constant leaves msg_type at MSG_TYPE_NONE. The
            // raw number is kept as an unknown varint under tag 1, so re-encoding writes it back
            // unchanged.
            1 -> try {
              msg_type = RspNotifyType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> service = ProtoAdapter.STRING.decode(reader)
            3 -> method = ProtoAdapter.STRING.decode(reader)
            4 -> notify_pkg = ProtoAdapter.STRING.decode(reader)
            5 -> seqid = ProtoAdapter.INT64.decode(reader)
            6 -> ts = ProtoAdapter.INT64.decode(reader)
            7 -> bc_group = ProtoAdapter.STRING.decode(reader)
            8 -> ts_ms = ProtoAdapter.INT64.decode(reader)
            10 -> encrypt = ProtoAdapter.STRING.decode(reader)
            // Same handling as tag 1: an unrecognised CompressType number leaves compress at
            // COMPRESS_TYPE_NONE and is kept in unknownFields under tag 11.
            11 -> try {
              compress = CompressType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A nested message tag replaces any earlier value for that field rather than combining
            // with it, because the local is simply reassigned.
            20 -> result = Result.ADAPTER.decode(reader)
            21 -> toast = Toast.ADAPTER.decode(reader)
            // An unrecognised NotifyScene number leaves scene at NOTIFY_SCENE_NONE and keeps the
            // raw varint under tag 22.
            22 -> try {
              scene = NotifyScene.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If the input carries both tag 23 and tag 24, both locals end up non-null. The
            // constructor call below then throws IllegalArgumentException instead of returning a
            // message.
            23 -> room_id = ProtoAdapter.INT64.decode(reader)
            24 -> call_id = ProtoAdapter.STRING.decode(reader)
            50 -> deprecated1 = NotifyFilter.ADAPTER.decode(reader)
            51 -> notify_filter_out = FilterCond.ADAPTER.decode(reader)
            52 -> notify_filter_in = FilterCond.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building through the constructor applies the scene_info check to decoded data as well.
        return RspNotifyControl(
          msg_type = msg_type,
          service = service,
          method = method,
          notify_pkg = notify_pkg,
          seqid = seqid,
          ts = ts,
          bc_group = bc_group,
          ts_ms = ts_ms,
          encrypt = encrypt,
          compress = compress,
          result = result,
          toast = toast,
          scene = scene,
          room_id = room_id,
          call_id = call_id,
          deprecated1 = deprecated1,
          notify_filter_out = notify_filter_out,
          notify_filter_in = notify_filter_in,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each nested message is passed through its own adapter's redact,
      // and unknownFields is dropped. String, number and enum fields, including room_id and
      // call_id, are kept as they are, since none of their WireField annotations sets a redacted
      // flag.
      public override fun redact(`value`: RspNotifyControl): RspNotifyControl = value.copy(
        result = value.result?.let(Result.ADAPTER::redact),
        toast = value.toast?.let(Toast.ADAPTER::redact),
        deprecated1 = value.deprecated1?.let(NotifyFilter.ADAPTER::redact),
        notify_filter_out = value.notify_filter_out?.let(FilterCond.ADAPTER::redact),
        notify_filter_in = value.notify_filter_in?.let(FilterCond.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this message class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
