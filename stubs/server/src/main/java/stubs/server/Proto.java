/*
 * Stand-in for the app's server (no server can be had here): protobuf fields of one message, read
 * and written with Wire's ProtoReader/ProtoWriter by tag number, as the app's own Wire classes
 * (scommon, cproxy, account2, ...) number them. Only the wire types those messages use.
 */
package stubs.server;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.Buffer;
import okio.ByteString;

final class Proto {
    /** tag -> values in order: Long for varints, ByteString for length-delimited fields. */
    final Map<Integer, List<Object>> fields = new LinkedHashMap<>();

    static Proto decode(byte[] bytes) {
        Proto p = new Proto();
        if (bytes == null) return p;
        try {
            ProtoReader reader = new ProtoReader(new Buffer().write(bytes));
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding enc = reader.peekFieldEncoding();
                Object v = switch (enc) {
                    case VARINT -> reader.readVarint64();
                    case LENGTH_DELIMITED -> reader.readBytes();
                    case FIXED32 -> (long) reader.readFixed32();
                    case FIXED64 -> reader.readFixed64();
                };
                p.fields.computeIfAbsent(tag, k -> new ArrayList<>()).add(v);
            }
            reader.endMessageAndGetUnknownFields(token);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p;
    }

    String str(int tag) {
        ByteString b = bytes(tag);
        return b == null ? "" : b.utf8();
    }

    ByteString bytes(int tag) {
        List<Object> v = fields.get(tag);
        return v == null ? null : (ByteString) v.get(v.size() - 1);
    }

    long num(int tag) {
        List<Object> v = fields.get(tag);
        return v == null ? 0L : (Long) v.get(v.size() - 1);
    }

    Proto msg(int tag) {
        ByteString b = bytes(tag);
        return b == null ? null : decode(b.toByteArray());
    }

    List<Proto> msgs(int tag) {
        List<Proto> out = new ArrayList<>();
        for (Object o : fields.getOrDefault(tag, List.of())) out.add(decode(((ByteString) o).toByteArray()));
        return out;
    }

    // Writing: proto3 style, identity values are left out as the Wire classes do.
    private final Buffer out = new Buffer();
    private final ProtoWriter writer = new ProtoWriter(out);

    Proto put(int tag, long value) {
        if (value == 0L) return this;
        try {
            writer.writeTag(tag, FieldEncoding.VARINT);
            writer.writeVarint64(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Proto put(int tag, boolean value) {
        return put(tag, value ? 1L : 0L);
    }

    Proto put(int tag, String value) {
        return value == null || value.isEmpty() ? this : putBytes(tag, value.getBytes(StandardCharsets.UTF_8));
    }

    Proto put(int tag, Proto message) {
        return message == null ? this : putBytes(tag, message.encode());
    }

    Proto putBytes(int tag, byte[] value) {
        if (value == null) return this;
        try {
            writer.writeTag(tag, FieldEncoding.LENGTH_DELIMITED);
            writer.writeVarint32(value.length);
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** A map<string,string> entry, as Wire writes map fields. */
    Proto putEntry(int tag, String key, String value) {
        return put(tag, new Proto().putBytes(1, key.getBytes(StandardCharsets.UTF_8)).put(2, value));
    }

    byte[] encode() {
        return out.snapshot().toByteArray();
    }
}
