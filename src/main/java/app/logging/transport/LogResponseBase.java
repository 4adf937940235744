/*
 * fromJson reads one top-level JSON object, skips every key other than nextRequestWaitMillis, and
 * returns that value as a LogResponse. It throws IOException if the key never appears.
 */
package app.logging.transport;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.BufferedReader;
import java.io.IOException;

@AutoValue
public abstract class LogResponseBase {
    public static LogResponse fromJson(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Returns at the first nextRequestWaitMillis key without reading the rest of the
                // object. For {"a":1,"nextRequestWaitMillis":"500"} the value of a is skipped and
                // 500 is returned.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    long waitMillis;
                    // Both a quoted string and a bare number are accepted; a non-numeric string
                    // makes Long.parseLong throw NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        waitMillis = Long.parseLong(jsonReader.nextString());
                    } else {
                        waitMillis = jsonReader.nextLong();
                    }
                    return new LogResponse(waitMillis);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the BufferedReader passed in, on success and on
            // failure alike.
            jsonReader.close();
        }
    }

    public abstract long getNextRequestWaitMillis();
}
