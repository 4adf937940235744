/*
 * Holds fourteen values (twelve strings, one int32 and two enums, os_type and gender) and converts
 * them to and from protobuf bytes through the companion ADAPTER. Each field is left off the wire
 * when it equals its default: empty string, 0, OS_TYPE_NONE or GENDER_NONE. encodedSize, both
 * encode paths and decode must stay in step on those checks and on tags 1 to 14. Enum numbers that
 * the adapters do not recognise do not fail the decode. They are kept as unknown varint fields, so
 * they survive a re-encode.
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
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Every constructor argument has a default matching what decode uses for an absent tag, so
 * PubPara() equals the result of decoding an empty byte array. version_code is a plain int32, so a
 * negative number costs 10 bytes on the wire. ext1 to ext4 at tags 11 to 14 are handled exactly
 * like the other strings.
 */
class PubPara(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val version_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val version_code: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val did: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.live.darling.libs.scommon.OSType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val os_type: OSType = OSType.OS_TYPE_NONE,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val device_model: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val os_version: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val lan: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val pkg_name: String = "",
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val country_code: String = "",
  @field:WireField(
    tag = 10,
    adapter = "com.live.darling.libs.scommon.Gender#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val gender: Gender = Gender.GENDER_NONE,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val ext1: String = "",
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val ext2: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val ext3: String = "",
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  val ext4: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PubPara, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so instances can only be made through the constructor or copy.
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError(
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )

  // unknownFields takes part in the comparison. An instance whose unrecognised os_type number was
  // stored as unknown therefore differs from one with no such bytes, even though both show
  // OS_TYPE_NONE.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PubPara) return false
    if (unknownFields != other.unknownFields) return false
    if (version_name != other.version_name) return false
    if (version_code != other.version_code) return false
    if (did != other.did) return false
    if (os_type != other.os_type) return false
    if (device_model != other.device_model) return false
    if (os_version != other.os_version) return false
    if (lan != other.lan) return false
    if (pkg_name != other.pkg_name) return false
    if (country_code != other.country_code) return false
    if (gender != other.gender) return false
    if (ext1 != other.ext1) return false
    if (ext2 != other.ext2) return false
    if (ext3 != other.ext3) return false
    if (ext4 != other.ext4) return false
    return true
  }

  // os_type and gender contribute enum hash codes, which the JVM bases on object identity. The
  // combined value is stable within one process but can differ between runs. A result of 0 is
  // recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version_name.hashCode()
      result = result * 37 + version_code.hashCode()
      result = result * 37 + did.hashCode()
      result = result * 37 + os_type.hashCode()
      result = result * 37 + device_model.hashCode()
      result = result * 37 + os_version.hashCode()
      result = result * 37 + lan.hashCode()
      result = result * 37 + pkg_name.hashCode()
      result = result * 37 + country_code.hashCode()
      result = result * 37 + gender.hashCode()
      result = result * 37 + ext1.hashCode()
      result = result * 37 + ext2.hashCode()
      result = result * 37 + ext3.hashCode()
      result = result * 37 + ext4.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Strings go through sanitize to escape separator characters, and enums print their constant
  // names. Because nothing is marked redacted, every field, did included, appears in full.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version_name=${sanitize(version_name)}"""
    result += """version_code=$version_code"""
    result += """did=${sanitize(did)}"""
    result += """os_type=$os_type"""
    result += """device_model=${sanitize(device_model)}"""
    result += """os_version=${sanitize(os_version)}"""
    result += """lan=${sanitize(lan)}"""
    result += """pkg_name=${sanitize(pkg_name)}"""
    result += """country_code=${sanitize(country_code)}"""
    result += """gender=$gender"""
    result += """ext1=${sanitize(ext1)}"""
    result += """ext2=${sanitize(ext2)}"""
    result += """ext3=${sanitize(ext3)}"""
    result += """ext4=${sanitize(ext4)}"""
    return result.joinToString(prefix = "PubPara{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps the current value, including the unknown bytes.
  fun copy(
    version_name: String = this.version_name,
    version_code: Int = this.version_code,
    did: String = this.did,
    os_type: OSType = this.os_type,
    device_model: String = this.device_model,
    os_version: String = this.os_version,
    lan: String = this.lan,
    pkg_name: String = this.pkg_name,
    country_code: String = this.country_code,
    gender: Gender = this.gender,
    ext1: String = this.ext1,
    ext2: String = this.ext2,
    ext3: String = this.ext3,
    ext4: String = this.ext4,
    unknownFields: ByteString = this.unknownFields,
  ): PubPara = PubPara(version_name, version_code, did, os_type, device_model, os_version, lan, pkg_name, country_code, gender, ext1, ext2, ext3, ext4, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PubPara> = object : ProtoAdapter<PubPara>(
      FieldEncoding.LENGTH_DELIMITED,
      PubPara::class,
      "type.googleapis.com/scommon.PubPara",
      Syntax.PROTO_3,
      null,
      "protobuf/api/common/common.proto"
    ) {
      // Must count exactly what both encode methods write. For example, version_name="1.0",
      // version_code=12, os_type=OS_TYPE_ANDROID gives 5 bytes for tag 1 (key, length, three
      // chars), 2 for tag 2 and 2 for tag 4: 9 in all, plus unknown bytes.
      override fun encodedSize(`value`: PubPara): Int {
        var size = value.unknownFields.size
        if (value.version_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version_name)
        if (value.version_code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version_code)
        if (value.did != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.did)
        // The enum is sized as the varint of its value, so OS_TYPE_ANDROID takes one byte after
        // its key.
        if (value.os_type != OSType.OS_TYPE_NONE) size += OSType.ADAPTER.encodedSizeWithTag(4, value.os_type)
        if (value.device_model != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_model)
        if (value.os_version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.os_version)
        if (value.lan != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.lan)
        if (value.pkg_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.pkg_name)
        if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.country_code)
        // Uses the same default test as encode and decode, so GENDER_NONE never reaches the wire.
        if (value.gender != Gender.GENDER_NONE) size += Gender.ADAPTER.encodedSizeWithTag(10, value.gender)
        if (value.ext1 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.ext1)
        if (value.ext2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.ext2)
        if (value.ext3 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.ext3)
        if (value.ext4 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.ext4)
        return size
      }

      // Writes tags in ascending order and appends unknownFields last, matching the sizes counted
      // above.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: PubPara) {
        if (value.version_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version_name)
        if (value.version_code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version_code)
        if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.did)
        if (value.os_type != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4, value.os_type)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_model)
        if (value.os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_version)
        if (value.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.lan)
        if (value.pkg_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pkg_name)
        if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.country_code)
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, value.gender)
        if (value.ext1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ext1)
        if (value.ext2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.ext2)
        if (value.ext3 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ext3)
        if (value.ext4 != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ext4)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknown bytes first and tag 1
      // last yields the same byte order as the forward encode.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: PubPara) {
        writer.writeBytes(value.unknownFields)
        if (value.ext4 != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ext4)
        if (value.ext3 != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.ext3)
        if (value.ext2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.ext2)
        if (value.ext1 != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ext1)
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, value.gender)
        if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.country_code)
        if (value.pkg_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.pkg_name)
        if (value.lan != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.lan)
        if (value.os_version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.os_version)
        if (value.device_model != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_model)
        if (value.os_type != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4, value.os_type)
        if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.did)
        if (value.version_code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version_code)
        if (value.version_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version_name)
      }

      // Locals start at the defaults, so absent tags keep them. If a tag repeats, the later value
      // overwrites the earlier one.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): PubPara {
        var version_name: String = ""
        var version_code: Int = 0
        var did: String = ""
        var os_type: OSType = OSType.OS_TYPE_NONE
        var device_model: String = ""
        var os_version: String = ""
        var lan: String = ""
        var pkg_name: String = ""
        var country_code: String = ""
        var gender: Gender = Gender.GENDER_NONE
        var ext1: String = ""
        var ext2: String = ""
        var ext3: String = ""
        var ext4: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version_name = ProtoAdapter.STRING.decode(reader)
            2 -> version_code = ProtoAdapter.INT32.decode(reader)
            3 -> did = ProtoAdapter.STRING.decode(reader)
            // When fromValue returns null, for example for wire value 7, the adapter throws
            // EnumConstantNotFoundException. The catch stores 7 as an unknown varint under tag 4,
            // and os_type keeps whatever value it already had.
            4 -> try {
              os_type = OSType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> device_model = ProtoAdapter.STRING.decode(reader)
            6 -> os_version = ProtoAdapter.STRING.decode(reader)
            7 -> lan = ProtoAdapter.STRING.decode(reader)
            8 -> pkg_name = ProtoAdapter.STRING.decode(reader)
            9 -> country_code = ProtoAdapter.STRING.decode(reader)
            // Same fallback for gender: an unrecognised number is stored as an unknown varint
            // under tag 10, and gender keeps its earlier value.
            10 -> try {
              gender = Gender.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> ext1 = ProtoAdapter.STRING.decode(reader)
            12 -> ext2 = ProtoAdapter.STRING.decode(reader)
            13 -> ext3 = ProtoAdapter.STRING.decode(reader)
            14 -> ext4 = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields now holds both the tags outside 1 to 14 and any enum numbers rejected
        // above.
        return PubPara(
          version_name = version_name,
          version_code = version_code,
          did = did,
          os_type = os_type,
          device_model = device_model,
          os_version = os_version,
          lan = lan,
          pkg_name = pkg_name,
          country_code = country_code,
          gender = gender,
          ext1 = ext1,
          ext2 = ext2,
          ext3 = ext3,
          ext4 = ext4,
          unknownFields = unknownFields
        )
      }

      // Drops the unknown bytes, including unrecognised enum numbers captured during decode. Known
      // fields such as did are kept, since none is marked redacted.
      override fun redact(`value`: PubPara): PubPara = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
