/*
 * Reads one frame entry from JSON: "srcId", the "z" stacking order, two four-number rectangles
 * from "frame" and "mFrame", and "mt"; a missing key throws JSONException.
 */
package animation2;

import kz.x_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FrameItem {
      public String srcId;
      public final int zOrder;
      public final x_2 frame;
      public final x_2 maskFrame;
      public final int motionType;

      public FrameItem(JSONObject json) throws JSONException {
            this.srcId = "";
            this.srcId = json.getString("srcId");
            zOrder = json.getInt("z");
            JSONArray frameArray = json.getJSONArray("frame");
            // Only the first four array elements are read; a shorter array throws JSONException,
            // and any extra elements are ignored.
            frame = new x_2(frameArray.getInt(0), frameArray.getInt(1), frameArray.getInt(2), frameArray.getInt(3));
            JSONArray maskFrameArray = json.getJSONArray("mFrame");
            maskFrame = new x_2(maskFrameArray.getInt(0), maskFrameArray.getInt(1), maskFrameArray.getInt(2), maskFrameArray.getInt(3));
            motionType = json.getInt("mt");
      }
}
