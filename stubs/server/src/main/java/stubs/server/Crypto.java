/*
 * Stand-in for the app's server (no server can be had here): the server's half of the app's
 * encryption. It makes an RSA key pair whose public half the run hands to the client in the form
 * the client parses (Base64 DER SEQUENCE of modulus and public exponent), takes the client's
 * 16-byte AES key from "publicKeyNo,rsaCipherBase64", and en/decrypts bodies with AES/CBC/PKCS5
 * (the key is also the IV), as EncryptInterceptor and PushHandler do; gzip as GzipCompressInterceptor.
 */
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HexFormat;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    private final KeyPair pair;
    final String publicKeyBase64;
    final String publicKeyNo;

    Crypto() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            pair = gen.generateKeyPair();
            RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
            byte[] der = derSequence(derInteger(pub.getModulus()), derInteger(pub.getPublicExponent()));
            publicKeyBase64 = Base64.getEncoder().encodeToString(der);
            publicKeyNo = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(der), 0, 4);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The AES key the client sent as "publicKeyNo,base64(rsa(key))"; null when it names another key. */
    byte[] clientKey(String cryptoInfo) throws GeneralSecurityException {
        int comma = cryptoInfo.indexOf(',');
        if (comma < 0 || !cryptoInfo.substring(0, comma).equals(publicKeyNo)) return null;
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        return rsa.doFinal(Base64.getDecoder().decode(cryptoInfo.substring(comma + 1)));
    }

    static byte[] aes(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return c.doFinal(data);
    }

    static byte[] gzip(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static byte[] gunzip(byte[] data) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] derInteger(BigInteger v) {
        return der(0x02, v.toByteArray());
    }

    private static byte[] derSequence(byte[] a, byte[] b) {
        byte[] both = new byte[a.length + b.length];
        System.arraycopy(a, 0, both, 0, a.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return der(0x30, both);
    }

    private static byte[] der(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = content.length;
        if (n < 0x80) {
            out.write(n);
        } else {
            int bytes = n > 0xFFFF ? 3 : n > 0xFF ? 2 : 1;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) out.write(n >>> (8 * i));
        }
        out.writeBytes(content);
        return out.toByteArray();
    }
}
