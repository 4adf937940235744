/*
 * Holds a proto3 response with three string fields and one boolean, and converts it to and from
 * protobuf bytes through the companion ADAPTER. A field equal to its default (the empty string or
 * false) is neither sized nor written, and decoding fills absent fields with the same defaults. As
 * a result, an empty string and an absent field cannot be told apart after a round trip. Unknown
 * tags met while decoding are kept as raw bytes and appended after the known fields when encoding.
 * The Kotlin property isThirdSkuList corresponds to tag 3, whose JSON name is thirdSkuList.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetRechargeTypeCtrlResp(
    @field:WireField(tag = 1,adapter = "com.squareup.wire.ProtoAdapter#STRING",jsonName = "retainPicUrl",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 0) val retainPicUrl: String = "",
    @field:WireField(tag = 2,adapter = "com.squareup.wire.ProtoAdapter#STRING",jsonName = "retainVideoUrl",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 1) val retainVideoUrl: String = "",
    @field:WireField(tag = 3,adapter = "com.squareup.wire.ProtoAdapter#BOOL",jsonName = "thirdSkuList",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 2) val isThirdSkuList: Boolean = false,
    @field:WireField(tag = 4,adapter = "com.squareup.wire.ProtoAdapter#STRING",jsonName = "jumpUrl",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 3) val jumpUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY,

    ) : Message<GetRechargeTypeCtrlResp, Nothing>(ADAPTER, unknownFields){
    /**
     * Always throws; build changed values with copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetRechargeTypeCtrlResp) return false
        if (unknownFields != other.unknownFields) return false
        if (retainPicUrl != other.retainPicUrl) return false
        if (retainVideoUrl != other.retainVideoUrl) return false
        if (isThirdSkuList != other.isThirdSkuList) return false
        if (jumpUrl != other.jumpUrl) return false
        return true
    }

    /**
     * Computed once and stored in the hash field inherited from Message. Each string contributes
     * its own hashCode and the boolean its hashCode, and each step multiplies the running value by
     * 37 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + retainPicUrl.hashCode()
            result = result * 37 + retainVideoUrl.hashCode()
            result = result * 37 + isThirdSkuList.hashCode()
            result = result * 37 + jumpUrl.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Every field is printed even when empty, and each string passes through Wire's sanitize
     * before being inserted.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """retain_pic_url=${sanitize(retainPicUrl)}"""
        result += """retain_video_url=${sanitize(retainVideoUrl)}"""
        result += """third_sku_list=$isThirdSkuList"""
        result += """jump_url=${sanitize(jumpUrl)}"""
        return result.joinToString(prefix = "GetRechargeTypeCtrlResp{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out takes this instance's value, including unknownFields, so copies keep
     * unrecognised tags unless told otherwise.
     */
    fun copy(
        retainPicUrl: String = this.retainPicUrl,
        retainVideoUrl: String = this.retainVideoUrl,
        isThirdSkuList: Boolean = this.isThirdSkuList,
        jumpUrl: String = this.jumpUrl,
        unknownFields: ByteString = this.unknownFields
    ): GetRechargeTypeCtrlResp = GetRechargeTypeCtrlResp(retainPicUrl, retainVideoUrl, isThirdSkuList, jumpUrl, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetRechargeTypeCtrlResp> = object : ProtoAdapter<GetRechargeTypeCtrlResp>(FieldEncoding.LENGTH_DELIMITED, GetRechargeTypeCtrlResp::class, "type.googleapis.com/api.darling.GetRechargeTypeCtrlResp", Syntax.PROTO_3, null, "api/recharge_ctrl.proto") {
            // A string costs a one-byte key, a varint length and its UTF-8 bytes, so retainPicUrl
            // = "abc" adds 5. These default checks must mirror the ones in both encode methods.
            public override fun encodedSize(value: GetRechargeTypeCtrlResp): Int {
                var size = value.unknownFields.size
                if (value.retainPicUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,value.retainPicUrl)
                if (value.retainVideoUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,value.retainVideoUrl)
                if (value.isThirdSkuList != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,value.isThirdSkuList)
                if (value.jumpUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,value.jumpUrl)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetRechargeTypeCtrlResp) {
                if (value.retainPicUrl != "") ProtoAdapter.STRING.encodeWithTag(writer,1,value.retainPicUrl)
                if (value.retainVideoUrl != "") ProtoAdapter.STRING.encodeWithTag(writer,2,value.retainVideoUrl)
                if (value.isThirdSkuList != false) ProtoAdapter.BOOL.encodeWithTag(writer,3,value.isThirdSkuList)
                if (value.jumpUrl != "") ProtoAdapter.STRING.encodeWithTag(writer,4,value.jumpUrl)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse tag order with the unknown bytes first, because the reverse
            // writer prepends; the resulting bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetRechargeTypeCtrlResp) {
                writer.writeBytes(value.unknownFields)
                if (value.jumpUrl != "") ProtoAdapter.STRING.encodeWithTag(writer,4,value.jumpUrl)
                if (value.isThirdSkuList != false) ProtoAdapter.BOOL.encodeWithTag(writer,3,value.isThirdSkuList)
                if (value.retainVideoUrl != "") ProtoAdapter.STRING.encodeWithTag(writer,2,value.retainVideoUrl)
                if (value.retainPicUrl != "") ProtoAdapter.STRING.encodeWithTag(writer,1,value.retainPicUrl)
            }

            public override fun decode(reader: ProtoReader): GetRechargeTypeCtrlResp {
                var retainPicUrl: String = ""
                var retainVideoUrl: String = ""
                var thirdSkuList: Boolean = false
                var jumpUrl: String = ""
                // The last occurrence of a tag wins. Unmatched tags go to readUnknownField and
                // come back as the unknownFields bytes, and the local thirdSkuList is handed to
                // isThirdSkuList below.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> retainPicUrl = ProtoAdapter.STRING.decode(reader)
                        2 -> retainVideoUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> thirdSkuList = ProtoAdapter.BOOL.decode(reader)
                        4 -> jumpUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetRechargeTypeCtrlResp(
                    retainPicUrl = retainPicUrl,
                    retainVideoUrl = retainVideoUrl,
                    isThirdSkuList = thirdSkuList,
                    jumpUrl = jumpUrl,
                    unknownFields = unknownFields
                )
            }

            // Keeps all four values, since none is a nested message with its own redaction, and
            // only clears the unknown bytes.
            override fun redact(value: GetRechargeTypeCtrlResp): GetRechargeTypeCtrlResp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
