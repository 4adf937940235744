/*
 * Holds one proto3 gender field, tag 10, for a random-nickname request and converts it to and from
 * protobuf bytes through the companion ADAPTER. The constructor also takes the unknown bytes kept
 * from decoding, and equals, hashCode and copy treat those bytes as part of the value. ADAPTER
 * skips gender when it is GENDER_NONE, so a default request encodes to only its unknown bytes,
 * which may be none. Decoding starts at GENDER_NONE and overwrites it for each tag 10 read, so the
 * last one wins.
 */
package account2

import com.live.darling.libs.pbaccount.Gender
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetRandomNicknameReq(
  @field:WireField(
    tag = 10,
    adapter = "com.live.darling.libs.pbaccount.Gender#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val gender: Gender = Gender.GENDER_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRandomNicknameReq, Nothing>(ADAPTER, unknownFields) {

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRandomNicknameReq) return false
    // Unknown bytes count toward equality, so two requests with the same gender but different
    // preserved fields are not equal.
    if (unknownFields != other.unknownFields) return false
    return gender == other.gender
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, where zero means not yet computed,
    // so a message whose hash really is zero recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gender.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>().apply {
      add("gender=$gender")
    }
    return result.joinToString(prefix = "GetRandomNicknameReq{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(gender: Gender = this.gender, unknownFields: ByteString = this.unknownFields): GetRandomNicknameReq =
      GetRandomNicknameReq(gender, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetRandomNicknameReq> =
        object : ProtoAdapter<GetRandomNicknameReq>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetRandomNicknameReq::class, 
          "type.googleapis.com/pbaccount.GetRandomNicknameReq", 
          Syntax.PROTO_3, 
          null, 
          "protobuf/api/account/user.proto"
        ) {
      override fun encodedSize(value: GetRandomNicknameReq): Int {
        var size = value.unknownFields.size
        // Size has to match what encode writes, and the same GENDER_NONE check keeps the two in
        // step.
        if (value.gender != Gender.GENDER_NONE) size += Gender.ADAPTER.encodedSizeWithTag(10, value.gender)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetRandomNicknameReq) {
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, value.gender)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetRandomNicknameReq) {
        // The reverse writer fills from the end, so unknown bytes go first here and land after
        // gender in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, value.gender)
      }

      override fun decode(reader: ProtoReader): GetRandomNicknameReq {
        var gender: Gender = Gender.GENDER_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            10 -> try {
              gender = Gender.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no matching Gender constant is kept as an unknown varint under tag
              // 10 instead of failing, so re-encoding keeps it. In that case gender keeps its
              // previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetRandomNicknameReq(
          gender = gender,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped, and gender is kept as is.
      override fun redact(value: GetRandomNicknameReq): GetRandomNicknameReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
