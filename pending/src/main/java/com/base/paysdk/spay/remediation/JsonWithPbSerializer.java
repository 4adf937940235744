package com.base.paysdk.spay.remediation;

import android.util.Base64;

import com.google.protobuf.Message;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

/**
 * JSON序列化protobuf
 */
final class JsonWithPbSerializer implements com.google.gson.JsonSerializer<Object>, com.google.gson.JsonDeserializer<Message> {
    public JsonWithPbSerializer() {
    }

    @Override
    public Message deserialize(
        com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) {
        try {
            // typeOfT must be a plain Class with a no-argument constructor; any other Type fails
            // this cast and is rethrown.
            Class<?> clazz = (Class<?>) typeOfT;
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            // The JSON value holds the message's wire bytes as one Base64 string without line
            // wraps, the form serialize writes.
            String base64PbStr = json.getAsJsonPrimitive().getAsString();
            byte[] pbBytes = Base64.decode(base64PbStr, Base64.NO_WRAP);
            // Bytes are merged into an empty instance, so fields absent from them keep their
            // defaults.
            return ((Message) constructor.newInstance())
                .toBuilder().mergeFrom(pbBytes).build();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @Override
    public com.google.gson.JsonElement serialize(Object src, Type typeOrT, com.google.gson.JsonSerializationContext context) {
        // A null message maps to JsonNull.INSTANCE instead of being encoded.
        if (src == null) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        byte[] pbBytes = ((Message) src).toByteArray();
        byte[] base64PbBytes = Base64.encode(pbBytes, Base64.NO_WRAP);
        String base64PbStr = new String(base64PbBytes, kotlin.text.Charsets.UTF_8);
        return new com.google.gson.JsonPrimitive(base64PbStr);
    }

    // Rethrows the original throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
