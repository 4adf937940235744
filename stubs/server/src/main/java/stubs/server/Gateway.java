/*
 * Stand-in for the app's server gateway (no server can be had here): POST {host}/sgw/api and the
 * websocket {host}/sgw/ws, spoken as the client's transport writes and reads them
 * (ConnectionManager, RequestInterceptor, EncryptInterceptor, GzipCompressInterceptor,
 * WebSocketConnection, PushMessageCodec, PushHandler).
 * HTTP: headers X-Pubpara-Bin / X-Reqcontrol-Bin (Base64 of PubPara / ReqControl), X-Token-Bin;
 * the body gzipped when ReqControl.compress says so, then AES under the key named by
 * ReqControl.encrypt ("publicKeyNo,rsaCipher" or a key id this server gave out); the reply body
 * likewise, with X-Rspcontrol-Bin = Base64 of RspNotifyControl (result code and message, ts,
 * encrypt key id, compress). CProxy.Batch and CProxy.SendHTTP carry other calls inside.
 * Websocket frames, both ways: [content type byte][int32 LE control length][control][body];
 * the first frame the server sends is the cproxy.Notify that carries the push key.
 * A call sent as JSON (the web bridge's netRequest: Content-Type application/json, content type byte 1) has its
 * control and body in JSON (JsonForm) and is answered so; a control or body it can't read is answered an error.
 */
package stubs.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Cipher;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

final class Gateway {
    private static final int MSG_TYPE_RESPONSE = 1, MSG_TYPE_NOTIFY = 2, COMPRESS_GZIP = 1;
    private static final String PROTOBUF = "application/protobuf", JSON = "application/json";
    private static final long NOT_READABLE = 103;

    private final Crypto crypto;
    private final Services services;
    private final Configs configs = new Configs(); // the cloud config, asked through SendHTTP
    private final StandInServer server;
    private final Map<String, byte[]> keys = new ConcurrentHashMap<>(); // key id -> AES key
    private final List<Link> links = new CopyOnWriteArrayList<>();
    private final AtomicLong seq = new AtomicLong();
    private final SecureRandom random = new SecureRandom();

    /** One open websocket: its owner, its AES key (from the connect) and its push key. */
    private record Link(long uid, byte[] key, byte[] notifyKey, WebSocket socket) {}

    Gateway(Crypto crypto, Services services, StandInServer server) {
        this.crypto = crypto;
        this.services = services;
        this.server = server;
    }

    private record Keyed(String id, byte[] key) {}

    private Keyed key(String encrypt) throws Services.RpcError {
        try {
            byte[] k = encrypt.contains(",") ? crypto.clientKey(encrypt) : keys.get(encrypt);
            if (k == null) throw new Services.RpcError(100, "unknown encrypt key " + encrypt);
            String id = encrypt.contains(",") ? UUID.randomUUID().toString() : encrypt;
            keys.put(id, k);
            return new Keyed(id, k);
        } catch (GeneralSecurityException e) {
            throw new Services.RpcError(101, "encrypt info not readable: " + e);
        }
    }

    /** A whole call: the plain body in, the plain reply body and its control out. */
    private record Reply(Proto control, byte[] body) {}

    private Reply call(Proto ctl, byte[] plain, Services.Caller caller, boolean json) {
        String method = ctl.str(2).contains(".") ? ctl.str(2) : ctl.str(1) + "." + ctl.str(2);
        Proto control = new Proto().put(1, MSG_TYPE_RESPONSE).put(2, ctl.str(1)).put(3, ctl.str(2))
                .put(5, ctl.num(3)).put(6, System.currentTimeMillis() / 1000).put(8, System.currentTimeMillis());
        List<String> forms = JsonForm.CALLS.get(method); // a JSON call's request and reply forms
        try {
            if (json && forms == null) throw new Services.RpcError(NOT_READABLE, "no JSON form of " + method);
            Proto req = json ? JsonForm.read(forms.get(0), new String(plain, StandardCharsets.UTF_8)) : Proto.decode(plain);
            byte[] body = switch (method) {
                case "CProxy.Batch" -> batch(req, caller);
                case "CProxy.SendHTTP" -> sendHttp(req);
                default -> services.call(method, req, caller);
            };
            StandInServer.log(method + " uid=" + caller.uid() + " ok");
            return new Reply(control.put(20, new Proto()), json ? JsonForm.write(forms.get(1), body).getBytes(StandardCharsets.UTF_8) : body);
        } catch (Services.RpcError | RuntimeException e) {
            long code = e instanceof Services.RpcError r ? r.code : NOT_READABLE; // else a body it can't read
            String message = e instanceof Services.RpcError ? e.getMessage() : "body not readable: " + e;
            StandInServer.log(method + " uid=" + caller.uid() + " -> " + code + " " + message);
            return new Reply(control.put(20, new Proto().put(1, code).put(2, message)), new byte[0]);
        }
    }

    // BatchReq: 1 reqs [BatchReqItem: 1 req_ctrl, 2 req_body]; BatchRsp: 1 rsps [BatchRspItem: 1 result, 2 rsp_body].
    private byte[] batch(Proto req, Services.Caller caller) {
        Proto rsp = new Proto();
        for (Proto item : req.msgs(1)) {
            ByteString body = item.bytes(2);
            Reply r = call(item.msg(1) == null ? new Proto() : item.msg(1), body == null ? new byte[0] : body.toByteArray(), caller, false);
            rsp.put(1, new Proto().put(1, r.control()).putBytes(2, r.body()));
        }
        return rsp.encode();
    }

    // SendHTTPReq: 1 method, 2 url, 3 query map, 4 body; SendHttpResponse: 10 body.
    private byte[] sendHttp(Proto req) throws Services.RpcError {
        if (req.str(2).isEmpty() && "POST".equals(req.str(1))) {
            ByteString config = req.bytes(4);
            return new Proto().putBytes(10, configs.answer(Proto.decode(config == null ? new byte[0] : config.toByteArray()))).encode();
        }
        Map<String, String> query = new java.util.LinkedHashMap<>();
        for (Proto e : req.msgs(3)) query.put(e.str(1), e.str(2));
        ByteString body = req.bytes(4);
        String answer = server.plainHttp(req.str(1), req.str(2), query, body == null ? "" : body.utf8());
        if (answer == null) throw new Services.RpcError(404, "no plain endpoint " + req.str(2));
        return new Proto().putBytes(10, answer.getBytes(StandardCharsets.UTF_8)).encode();
    }

    MockResponse api(RecordedRequest request) {
        String type = String.valueOf(request.getHeader("Content-Type"));
        boolean json = type.startsWith(JSON);
        if (!json && !type.startsWith(PROTOBUF)) {
            return new MockResponse().setResponseCode(415).setBody("the stand-in speaks protobuf and JSON only");
        }
        String token = request.getHeader("X-Token-Bin");
        Services.Caller caller = new Services.Caller(token, services.uidOf(token), did(request));
        Proto ctl = new Proto();
        Keyed keyed;
        Reply reply;
        try {
            String header = String.valueOf(request.getHeader("X-Reqcontrol-Bin"));
            ctl = control(json ? header.getBytes(StandardCharsets.UTF_8) : unbase64(header), json);
            keyed = key(ctl.str(10));
            byte[] plain = open(request.getBody().readByteArray(), keyed.key(), ctl.num(11));
            reply = call(ctl, plain, caller, json);
        } catch (Services.RpcError | GeneralSecurityException | RuntimeException e) {
            long code = e instanceof Services.RpcError r ? r.code : e instanceof GeneralSecurityException ? 102 : NOT_READABLE;
            Proto control = new Proto().put(1, MSG_TYPE_RESPONSE).put(5, ctl.num(3))
                    .put(20, new Proto().put(1, code).put(2, e.getMessage()));
            return new MockResponse().setHeader("Content-Type", json ? JSON : PROTOBUF)
                    .setHeader("X-Rspcontrol-Bin", header(control, json));
        }
        try {
            boolean gzip = reply.body().length > 1024;
            byte[] body = seal(gzip ? Crypto.gzip(reply.body()) : reply.body(), keyed.key());
            Proto control = reply.control().put(10, keyed.id()).put(11, gzip ? COMPRESS_GZIP : 0);
            return new MockResponse().setHeader("Content-Type", json ? JSON : PROTOBUF)
                    .setHeader("X-Rspcontrol-Bin", header(control, json))
                    .setBody(new okio.Buffer().write(body));
        } catch (GeneralSecurityException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    /** A request's control, protobuf or JSON; an error answer when it can't be read. */
    private static Proto control(byte[] bytes, boolean json) throws Services.RpcError {
        try {
            return json ? JsonForm.read("ReqControl", new String(bytes, StandardCharsets.UTF_8)) : Proto.decode(bytes);
        } catch (RuntimeException e) {
            throw new Services.RpcError(NOT_READABLE, "control not readable: " + e);
        }
    }

    /** A reply's control as its header: Base64 of the protobuf, or JSON text. */
    private static String header(Proto control, boolean json) {
        return json ? JsonForm.write("RspNotifyControl", control.encode()) : base64(control.encode());
    }

    /** PubPara.did (tag 3) of the X-Pubpara-Bin header: Base64 of the protobuf, or JSON text. */
    private static String did(RecordedRequest request) {
        String header = request.getHeader("X-Pubpara-Bin");
        if (header == null || header.isEmpty()) return "";
        java.util.regex.Matcher json = java.util.regex.Pattern.compile("\"did\"\\s*:\\s*\"([^\"]*)\"").matcher(header);
        return header.startsWith("{") ? (json.find() ? unescapeJson(json.group(1)) : "") : Proto.decode(unbase64(header)).str(3);
    }

    private static byte[] open(byte[] body, byte[] key, long compress) throws GeneralSecurityException {
        if (body.length == 0) return body;
        byte[] plain = Crypto.aes(Cipher.DECRYPT_MODE, key, body);
        return compress == COMPRESS_GZIP ? Crypto.gunzip(plain) : plain;
    }

    private static byte[] seal(byte[] body, byte[] key) throws GeneralSecurityException {
        return body.length == 0 ? body : Crypto.aes(Cipher.ENCRYPT_MODE, key, body);
    }

    /** The websocket upgrade of /sgw/ws: refused (with a control header) without a known token. */
    MockResponse ws(RecordedRequest request) {
        // The long link's connect sends its control as JSON (NetworkManager.cancelRequest), else as
        // Base64 protobuf like the gateway calls.
        String header = String.valueOf(request.getHeader("X-Reqcontrol-Bin"));
        java.util.regex.Matcher json = java.util.regex.Pattern.compile("\"encrypt\"\\s*:\\s*\"([^\"]*)\"").matcher(header);
        String encrypt = header.startsWith("{") ? (json.find() ? unescapeJson(json.group(1)) : "") : Proto.decode(unbase64(header)).str(10);
        long uid = services.uidOf(request.getHeader("X-Token-Bin"));
        byte[] key;
        try {
            if (uid == 0L) throw new Services.RpcError(401, "the long link needs a logged-in token");
            key = key(encrypt).key();
        } catch (Services.RpcError e) {
            Proto control = new Proto().put(1, MSG_TYPE_RESPONSE).put(20, new Proto().put(1, e.code).put(2, e.getMessage()));
            return new MockResponse().setResponseCode(401).setHeader("X-Rspcontrol-Bin", base64(control.encode()));
        }
        byte[] notifyKey = new byte[16];
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < 16; i++) notifyKey[i] = (byte) alphabet.charAt(random.nextInt(alphabet.length()));
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            private Link link;

            @Override
            public void onOpen(WebSocket socket, Response response) {
                link = new Link(uid, key, notifyKey, socket);
                links.add(link);
                // cproxy.Notify: 1 notify_ent_key, sealed with the key of the connect.
                Proto control = new Proto().put(1, MSG_TYPE_NOTIFY).put(4, "cproxy.Notify")
                        .put(5, seq.incrementAndGet()).put(6, System.currentTimeMillis() / 1000);
                byte[] notify = new Proto().putBytes(1, notifyKey).encode();
                send(socket, control, key, notify, false);
                StandInServer.log("long link open uid=" + uid);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                ByteBuffer in = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
                boolean json = bytes.size() > 0 && in.get() == 1; // content type: 0 protobuf, 1 JSON
                Proto reqCtl = new Proto();
                Reply reply;
                try {
                    byte[] ctlBytes = new byte[in.getInt()];
                    in.get(ctlBytes);
                    byte[] body = new byte[in.remaining()];
                    in.get(body);
                    reqCtl = control(ctlBytes, json);
                    StandInServer.log("long link call " + reqCtl.str(2) + " uid=" + uid);
                    reply = call(reqCtl, open(body, key, reqCtl.num(11)), new Services.Caller(request.getHeader("X-Token-Bin"), uid, did(request)), json);
                } catch (Services.RpcError | GeneralSecurityException | RuntimeException e) {
                    // A frame it can't read is answered, not a reason to drop the link.
                    long code = e instanceof GeneralSecurityException ? 102 : e instanceof Services.RpcError r ? r.code : NOT_READABLE;
                    reply = new Reply(new Proto().put(1, MSG_TYPE_RESPONSE).put(5, reqCtl.num(3))
                            .put(20, new Proto().put(1, code).put(2, e.toString())), new byte[0]);
                }
                send(socket, reply.control(), key, reply.body(), json);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                links.remove(link);
                socket.close(code, reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                links.remove(link);
            }
        });
    }

    /** Sends a push to every long link of uid, sealed with that link's push key; returns how many. */
    int push(long uid, String notifyPkg, byte[] body) {
        return push(uid, notifyPkg, body, 0L);
    }

    /** A push of a room (the control's 23 room_id: the app's room channels take a push by it). */
    int push(long uid, String notifyPkg, byte[] body, long roomId) {
        int sent = 0;
        for (Link link : links) {
            if (link.uid() != uid) continue;
            Proto control = new Proto().put(1, MSG_TYPE_NOTIFY).put(4, notifyPkg)
                    .put(5, seq.incrementAndGet()).put(6, System.currentTimeMillis() / 1000).put(23, roomId);
            if (send(link.socket(), control, link.notifyKey(), body, false)) sent++;
        }
        StandInServer.log("push " + notifyPkg + " to uid=" + uid + " on " + sent + " link(s)");
        return sent;
    }

    private static boolean send(WebSocket socket, Proto control, byte[] key, byte[] body, boolean json) {
        try {
            byte[] c = json ? header(control, true).getBytes(StandardCharsets.UTF_8) : control.encode();
            byte[] b = seal(body, key);
            ByteBuffer frame = ByteBuffer.allocate(5 + c.length + b.length).order(ByteOrder.LITTLE_ENDIAN);
            frame.put((byte) (json ? 1 : 0)).putInt(c.length).put(c).put(b);
            return socket.send(ByteString.of(frame.array()));
        } catch (GeneralSecurityException e) {
            StandInServer.log("frame not sealed: " + e);
            return false;
        }
    }

    /** A JSON string's content as text (the client's Gson writes '=' as \\u003d). */
    private static String unescapeJson(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 == s.length()) {
                out.append(c);
                continue;
            }
            char e = s.charAt(++i);
            switch (e) {
                case 'u' -> {
                    out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                }
                case 'n' -> out.append('\n');
                case 't' -> out.append('\t');
                default -> out.append(e);
            }
        }
        return out.toString();
    }

    private static byte[] unbase64(String s) {
        return s == null ? new byte[0] : Base64.getDecoder().decode(s);
    }

    private static String base64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }
}
