/*
 * Gathers what one grid measurement pass needs: orientation, child measurables, span sizes,
 * spanCount, the reverse flag and both arrangement functions. The constructor also looks up each
 * child's GridParentData once. The nested types carry per-item data through the pass:
 * PlaceableData for a measured item, PlaceableInfo for placement details, and GridLines for
 * grouping items into lines.
 */
package grid;

import androidx.compose.ui.layout.e1_2;
import androidx.compose.ui.layout.i0_2;
import androidx.compose.ui.unit.LayoutDirection;

import app.flow2.Alignment;
import app.ui.density.Density;

import com.live.darling.design.compose.grid.LayoutOrientation;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;

import java.util.ArrayList;
import java.util.List;

public final class GridMeasureInput {
    public final LayoutOrientation orientation;
    public final List<i0_2> items;
    public final boolean reverse;
    public final int spanCount;
    public final List<Integer> spans;
    public final Function5<Integer, int[], LayoutDirection, Density, int[], Unit> crossAxisArrangement;
    public final Function5<Integer, int[], LayoutDirection, Density, int[], Unit> mainAxisArrangement;
    public final GridParentData[] parentData;

    public GridMeasureInput(LayoutOrientation layoutOrientation, List measurables, List spanList, boolean reverse, int spanCount, Function5 crossAxisArrangement, float crossAxisSpacing, Function5 mainAxisArrangement, float mainAxisSpacing) {
        this.orientation = layoutOrientation;
        this.items = measurables;
        this.spans = spanList;
        this.reverse = reverse;
        this.spanCount = spanCount;
        this.crossAxisArrangement = crossAxisArrangement;
        this.mainAxisArrangement = mainAxisArrangement;
        int size = measurables.size();
        GridParentData[] dataArray = new GridParentData[size];
        // Keep each item's parent data only when it belongs to this grid.
        for (int i = 0; i < size; i++) {
            // The value from A() is kept only if it is a GridParentData; anything else, null
            // included, leaves a null slot. parentData therefore always has exactly one entry per
            // item, at the same index as in items.
            Object data = this.items.get(i).A();
            dataArray[i] = data instanceof GridParentData ? (GridParentData) data : null;
        }
        this.parentData = dataArray;
    }

    /**
     * One measured item: its placeable, its index in the item list, its span and the constraints
     * it was resolved with, stored as a long.
     */
    public static final class PlaceableData {
        public final e1_2 placeable;
        public final int index;
        public final int span;
        public final long resolvedConstraints;

        public PlaceableData(e1_2 placeable, int index, int span, long resolvedConstraints) {
            this.placeable = placeable;
            this.index = index;
            this.span = span;
            this.resolvedConstraints = resolvedConstraints;
        }
    }

    /**
     * Placement details for one item: its placeable, the row it falls in, its alignment and a
     * spacing value.
     */
    public static final class PlaceableInfo {
        public final Alignment alignment;
        public final e1_2 placeable;
        public final int rowIndex;
        public final int spacing;

        public PlaceableInfo(e1_2 placeable, int rowIndex, Alignment alignment, int spacing) {
            this.placeable = placeable;
            this.rowIndex = rowIndex;
            this.alignment = alignment;
            this.spacing = spacing;
        }
    }

    public static final class GridLines {
        public final List<List<PlaceableData>> lines;

        /**
         * Each inner list holds the PlaceableData of one line; the two int arguments are not
         * stored.
         */
        public GridLines(int i, int j, ArrayList lines) {
            this.lines = lines;
        }
    }
}
