// Stand-in for MagicIndicator's pager title view (bundled library, not served): a text (or
// drawable) title that takes the selected or normal colour, weight and size.
package com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalrarel.live.gift.common.view.magicindicator.commonnavigator.abs.IPagerTitleView;

public class PagerTitleView extends TextView implements IPagerTitleView {
    public boolean selectBold;
    public boolean unselectedBold;
    /** Text sizes in sp; 0 keeps the current size. */
    public float selectedTextSize;
    public float normalTextSize;
    /** Horizontal padding in dp on each side. */
    public int paddingStartDp;
    public int paddingEndDp;
    private int normalColor;
    private int selectedColor;

    public PagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** Shows the drawable resource as the title. */
    public void setDrawable(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    private void apply(int color, boolean bold, float size) {
        setTextColor(color);
        setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
        if (size > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        apply(selectedColor, selectBold, selectedTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        apply(normalColor, unselectedBold, normalTextSize);
    }
}
