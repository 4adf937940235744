/*
 * Stand-in for the app's stat log server (the statistics host's api/log/addlogs): a POST's form
 * field log_data holds records "key=value`key=value…|#|"; each record is kept in the log as
 * "statlog <record>", and the upload is answered status 1.
 */
package stubs.server;

import java.util.Map;

final class Logs {
    /** The answer to a log upload, or null when [path] is not the log path. */
    static String upload(String path, Map<String, String> form) {
        if (!path.endsWith("api/log/addlogs")) return null;
        for (String record : form.getOrDefault("log_data", "").split("\\|#\\|")) {
            if (!record.isBlank()) StandInServer.log("statlog " + record);
        }
        return "{\"status\":1,\"msg\":\"ok\",\"data\":null}";
    }
}
