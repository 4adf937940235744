/*
 * Parses the "i" index and turns each object in "obj" into a FrameItem, then sorts the items by
 * ascending z; one bad item's JSONException aborts the whole list.
 */
package animation2;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FrameList {
      public final int index;
      public final ArrayList<FrameItem> items;

      public FrameList(JSONObject json) throws JSONException {
            this.items = new ArrayList();
            this.index = json.getInt("i");
            JSONArray objArray = json.getJSONArray("obj");
            int i = 0;
            int count = objArray != null ? objArray.length() : 0;

            while (i < count) {
                  if (objArray != null) {
                        JSONObject itemJson = objArray.getJSONObject(i);
                        if (itemJson != null) {
                              this.items.add(new FrameItem(itemJson));
                        }
                  }
                  ++i;
            }

            // Kotlin's sortWith is stable, so items with equal z keep their JSON order; lists of
            // zero or one item stay as built.
            if (this.items.size() > 1) {
                  kotlin.collections.CollectionsKt.sortWith(this.items, new FrameOrderComparator());
            }

      }
}
