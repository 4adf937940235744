/*
 * Carries one photo reference made of a photo type, a URL string and a file path string, and maps
 * it to and from protobuf bytes through the companion ADAPTER. encodedSize, both encode overloads
 * and decode must agree on tags 1 to 3 and on skipping any field still at its default, the NONE
 * type or an empty string. Unrecognised tags, and type numbers the PhotoType enum cannot map, are
 * kept in unknownFields so that encoding the instance again writes them back.
 */
package app.proto

// 图片信息
class PhotoUrl2(
    @field:com.squareup.wire.WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.PhotoType#ADAPTER",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val ptype: com.dalrarel.biz.proto.PhotoType = com.dalrarel.biz.proto.PhotoType.PhotoType_NONE,
    @field:com.squareup.wire.WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        jsonName = "getUrl",
        schemaIndex = 1
    )
    val get_url: kotlin.String = "",
    @field:com.squareup.wire.WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        jsonName = "filePath",
        schemaIndex = 2
    )
    val file_path: kotlin.String = "",
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<PhotoUrl2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; instances come only from the constructor, copy or decode.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in equality, so an instance that kept an unmapped photo type number
     * differs from one decoded without it even when all three properties match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhotoUrl2) return false
        if (unknownFields != other.unknownFields) return false
        if (ptype != other.ptype) return false
        if (get_url != other.get_url) return false
        if (file_path != other.file_path) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // The hash is computed once and stored in the base class; a computed value of 0 cannot be
        // told apart from no cached value, so that case is recomputed each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ptype.hashCode()
            result = result * 37 + get_url.hashCode()
            result = result * 37 + file_path.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): kotlin.String {
        val result = mutableListOf<kotlin.String>()
        // All three fields are printed even at their defaults, under the label PhotoUrl{ rather
        // than the class name.
        result += """ptype=$ptype"""
        result += """get_url=${com.squareup.wire.internal.sanitize(get_url)}"""
        result += """file_path=${com.squareup.wire.internal.sanitize(file_path)}"""
        return result.joinToString(
            prefix = "PhotoUrl{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Omitted arguments keep the current values, unknown bytes included.
     */
    fun copy(
        ptype: com.dalrarel.biz.proto.PhotoType = this.ptype,
        get_url: kotlin.String = this.get_url,
        file_path: kotlin.String = this.file_path,
        unknownFields: okio.ByteString = this.unknownFields
    ): PhotoUrl2 = PhotoUrl2(ptype, get_url, file_path, unknownFields)

    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<PhotoUrl2> =
            object : com.squareup.wire.ProtoAdapter<PhotoUrl2>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED,
                PhotoUrl2::class,
                "type.googleapis.com/api.darling.PhotoUrl",
                com.squareup.wire.Syntax.PROTO_3,
                null,
                "api/comm.proto"
            ) {
                // Adds a key byte plus encoded value for each non-default field. Example: get_url
                // of ten ASCII characters costs one key byte, one length byte and ten bytes, 12 in
                // total; characters outside ASCII take more than one UTF-8 byte each.
                override fun encodedSize(value: PhotoUrl2): kotlin.Int {
                    var size = value.unknownFields.size
                    if (value.ptype != com.dalrarel.biz.proto.PhotoType.PhotoType_NONE) size += com.dalrarel.biz.proto.PhotoType.ADAPTER.encodedSizeWithTag(
                        1,
                        value.ptype
                    )
                    if (value.get_url != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(
                        2,
                        value.get_url
                    )
                    if (value.file_path != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(
                        3,
                        value.file_path
                    )
                    return size
                }

                // Known fields go out in ascending tag order, followed by the retained unknown
                // bytes.
                override fun encode(writer: com.squareup.wire.ProtoWriter, value: PhotoUrl2) {
                    if (value.ptype != com.dalrarel.biz.proto.PhotoType.PhotoType_NONE) com.dalrarel.biz.proto.PhotoType.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.ptype
                    )
                    if (value.get_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        2,
                        value.get_url
                    )
                    if (value.file_path != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        3,
                        value.file_path
                    )
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encode in reverse order because the reverse writer prepends,
                // so both overloads produce identical bytes.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: PhotoUrl2) {
                    writer.writeBytes(value.unknownFields)
                    if (value.file_path != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        3,
                        value.file_path
                    )
                    if (value.get_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.get_url)
                    if (value.ptype != com.dalrarel.biz.proto.PhotoType.PhotoType_NONE) com.dalrarel.biz.proto.PhotoType.ADAPTER.encodeWithTag(
                        writer,
                        1,
                        value.ptype
                    )
                }

                // Starts from the proto3 defaults, so an absent tag leaves its field at NONE or an
                // empty string; a repeated tag keeps only its last value.
                override fun decode(reader: com.squareup.wire.ProtoReader): PhotoUrl2 {
                    var ptype: com.dalrarel.biz.proto.PhotoType =
                        com.dalrarel.biz.proto.PhotoType.PhotoType_NONE
                    var url: kotlin.String = ""
                    var filePath: kotlin.String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A number PhotoType cannot map throws EnumConstantNotFoundException;
                            // the raw number is then stored as an unknown varint under tag 1 and
                            // ptype keeps its earlier value, NONE unless an earlier tag 1 set it.
                            // Re-encoding skips the NONE ptype but writes the stored number from
                            // unknownFields.
                            1 -> try {
                                ptype = com.dalrarel.biz.proto.PhotoType.ADAPTER.decode(reader)
                            } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
                            }

                            2 -> url = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            3 -> filePath = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return PhotoUrl2(
                        ptype = ptype,
                        get_url = url,
                        file_path = filePath,
                        unknownFields = unknownFields
                    )
                }

                // No property is redacted, so only unknownFields is cleared, which also drops any
                // unmapped photo type number kept there.
                override fun redact(value: PhotoUrl2): PhotoUrl2 = value.copy(
                    unknownFields = okio.ByteString.EMPTY
                )
            }

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: kotlin.Long = 0L
    }
}
