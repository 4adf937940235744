package app.tabs

import android.graphics.Color
import android.view.ViewGroup

/** How CustomTabLayout's TabAdapter draws each tab (sizes in dp, colours as ints, item size in px or a LayoutParams constant). */
class IndicatorStyle {
    var selectedTextColor = Color.BLACK
    var normalTextColor = Color.GRAY
    var selectedTextSize = 16f
    var normalTextSize = 14f
    var boldSelected = false
    var itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    var itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
}
