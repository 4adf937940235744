/*
 * Builds one rule from a JSON object: name, value, path type and a list of PathComponent. "name"
 * is required, and getString throws JSONException when it is absent. "value" falls back to an
 * empty string and "path_type" to "absolute".
 */
package app.thirdparty.facebook;

import com.facebook.appevents.codeless.internal.PathComponent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewPathRule {
    public final String name;
    public final String pathType;
    public final ArrayList path;
    public final String value;

    public ViewPathRule(JSONObject json) throws JSONException {
        this.name = json.getString("name");
        this.value = json.optString("value");
        this.pathType = json.optString("path_type", "absolute");
        ArrayList<PathComponent> list = new ArrayList<>();
        JSONArray jSONArrayOptJSONArray = json.optJSONArray("path");
        // A missing "path" array leaves an empty list. Otherwise each element is parsed into a
        // PathComponent in array order, and a non-object element makes getJSONObject throw.
        if (jSONArrayOptJSONArray != null) {
            int length = jSONArrayOptJSONArray.length();
            if (length > 0) {
                int i = 0;
                do {
                    i++;
                    list.add(new PathComponent(jSONArrayOptJSONArray.getJSONObject(i - 1)));
                } while (i < length);
            }
        }
        this.path = list;
    }
}
