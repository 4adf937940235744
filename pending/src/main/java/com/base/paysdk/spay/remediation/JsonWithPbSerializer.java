package com.base.paysdk.spay.remediation;

import android.util.Base64;

import com.google.gson.l_2;
import com.google.gson.m_2;
import com.google.gson.n_2;
import com.google.gson.q_2;
import com.google.gson.r_2;
import com.google.gson.s_2;
import com.google.protobuf.Message;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

/**
 * JSON序列化protobuf
 */
final class JsonWithPbSerializer implements s_2, l_2<Message> {
    public JsonWithPbSerializer() {
    }

    @Override
    public Message a(
        m_2 json, Type typeOfT) {
        try {
            // typeOfT must be a plain Class with a no-argument constructor; any other Type fails
            // this cast and is rethrown.
            Class<?> clazz = (Class<?>) typeOfT;
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            // The JSON value holds the message's wire bytes as one Base64 string without line
            // wraps, the form serialize writes.
            String base64PbStr = json.l().m();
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
    public m_2 serialize(Object src, Type typeOrT, r_2 context) {
        // A null message maps to n_2.a instead of being encoded.
        if (src == null) {
            return n_2.a;
        }
        byte[] pbBytes = ((Message) src).toByteArray();
        byte[] base64PbBytes = Base64.encode(pbBytes, Base64.NO_WRAP);
        String base64PbStr = new String(base64PbBytes, p20.a_2.b);
        return new q_2(base64PbStr);
    }

    // Rethrows the original throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
