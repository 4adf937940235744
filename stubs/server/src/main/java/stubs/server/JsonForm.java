/*
 * Stand-in for the app's server (no server can be had here): the JSON form of the messages the app sends as JSON (the
 * web bridge's netRequest: a page's call, its control over HTTP and the long link), as Gson writes the app's Wire
 * classes: fields by their proto names (a page's camelCase JSON names are read too), enums by name, repeated fields as
 * arrays, every field that is not a message written. Read into a Proto by tag number and written back from one.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.Map;
import okio.ByteString;

final class JsonForm {
    /**
     * Each message's fields, "name tag type": s a string, n a number, b a bool, a form's name a message, else an enum's
     * constants by number (A|B|C); a trailing * marks a repeated field.
     */
    private static final Map<String, String> FORMS = Map.of(
            "ReqControl", "service 1 s, method 2 s, seqid 3 n, route_key 4 s, timeout 5 n, encrypt 10 s, compress 11 COMPRESS_TYPE_NONE|COMPRESS_TYPE_GZIP, background 20 b",
            "RspNotifyControl", "msg_type 1 MSG_TYPE_NONE|MSG_TYPE_RESPONSE|MSG_TYPE_NOTIFY, service 2 s, method 3 s, notify_pkg 4 s, seqid 5 n, ts 6 n,"
                    + " bc_group 7 s, ts_ms 8 n, encrypt 10 s, compress 11 COMPRESS_TYPE_NONE|COMPRESS_TYPE_GZIP, result 20 Result, scene 22 NOTIFY_SCENE_NONE",
            "Result", "code 1 n, message 2 s",
            "RechargeNobilityReq", "level 1 n",
            "RechargeNobilityResp", "privileges 1 NobilityPrivilege*, order_no 2 s",
            "NobilityPrivilege", "id 1 n, name 2 s, pic 3 s, min_nobility_level 4 n, privilege_type 5 n, wear_permission 6 b, wear_status 7 n, bag_id 8 n, order 9 n",
            "CreateFeedbackReq", "target_type 1 FEEDBACK_TARGET_TYPE_NONE|FEEDBACK_TARGET_TYPE_USER|FEEDBACK_TARGET_TYPE_ROOM, target_id 2 s,"
                    + " feedback_category_ids 3 n*, report_img_urls 4 s*, report_description 5 s",
            "CreateFeedbackRsp", "id 1 n");

    /** The calls the stand-in answers in JSON (those the app's web pages make): Svc.Method -> request and reply forms. */
    static final Map<String, List<String>> CALLS = Map.of(
            "Nobility.RechargeNobility", List.of("RechargeNobilityReq", "RechargeNobilityResp"),
            "Feedback.CreateFeedback", List.of("CreateFeedbackReq", "CreateFeedbackRsp"));

    private record Field(String name, int tag, String type, boolean repeated) {}

    private static List<Field> fields(String form) {
        return java.util.Arrays.stream(FORMS.get(form).split(", ")).map(f -> f.split(" "))
                .map(f -> new Field(f[0], Integer.parseInt(f[1]), f[2].replace("*", ""), f[2].endsWith("*"))).toList();
    }

    /** JSON text of the form (empty text: no field) as a Proto; a RuntimeException when it isn't one. */
    static Proto read(String form, String json) {
        JsonElement parsed = JsonParser.parseString(json);
        return read(form, parsed.isJsonNull() ? new JsonObject() : parsed.getAsJsonObject());
    }

    private static Proto read(String form, JsonObject json) {
        Proto p = new Proto();
        for (Field f : fields(form)) {
            // The proto name, else the camelCase JSON name (order_no: orderNo).
            JsonElement v = json.has(f.name()) ? json.get(f.name()) : json.get(java.util.regex.Pattern.compile("_(.)")
                    .matcher(f.name()).replaceAll(m -> m.group(1).toUpperCase()));
            if (v == null || v.isJsonNull()) continue;
            for (JsonElement e : v.isJsonArray() && f.repeated() ? v.getAsJsonArray().asList() : List.of(v)) {
                switch (f.type()) {
                    case "s" -> p.put(f.tag(), e.getAsString());
                    case "n" -> p.put(f.tag(), e.getAsLong());
                    case "b" -> p.put(f.tag(), e.getAsBoolean());
                    default -> {
                        int constant = List.of(f.type().split("\\|")).indexOf(e.isJsonPrimitive() ? e.getAsString() : "");
                        if (FORMS.containsKey(f.type())) p.put(f.tag(), read(f.type(), e.getAsJsonObject()));
                        else if (e.getAsJsonPrimitive().isNumber()) p.put(f.tag(), e.getAsLong());
                        else if (constant >= 0) p.put(f.tag(), constant);
                        else throw new IllegalArgumentException("no " + f.name() + " " + e);
                    }
                }
            }
        }
        return Proto.decode(p.encode());
    }

    /** A protobuf message of the form as JSON text, characters past ASCII escaped (it may go in a header). */
    static String write(String form, byte[] proto) {
        StringBuilder out = new StringBuilder();
        for (char c : write(form, Proto.decode(proto)).toString().toCharArray()) out.append(c < 0x7f ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        return out.toString();
    }

    private static JsonObject write(String form, Proto p) {
        JsonObject o = new JsonObject();
        for (Field f : fields(form)) {
            JsonArray values = new JsonArray();
            for (Object v : p.fields.getOrDefault(f.tag(), List.of())) values.add(value(f, v));
            if (f.repeated()) o.add(f.name(), values);
            else if (!values.isEmpty()) o.add(f.name(), values.get(values.size() - 1));
            else if (!FORMS.containsKey(f.type())) o.add(f.name(), value(f, null)); // a scalar's default
        }
        return o;
    }

    /** One value (a Long, a ByteString, or null for the default) as JSON. */
    private static JsonElement value(Field f, Object v) {
        return switch (f.type()) {
            case "s" -> new JsonPrimitive(v == null ? "" : ((ByteString) v).utf8());
            case "n" -> new JsonPrimitive(v == null ? 0L : (Long) v);
            case "b" -> new JsonPrimitive(v != null && (Long) v != 0L);
            default -> FORMS.containsKey(f.type()) ? write(f.type(), Proto.decode(((ByteString) v).toByteArray()))
                    : new JsonPrimitive(f.type().split("\\|")[v == null ? 0 : (int) (long) (Long) v]);
        };
    }
}
