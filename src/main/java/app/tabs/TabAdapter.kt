/*
 * Shows one tab per title in a RecyclerView and styles the selected tab from IndicatorStyle. A
 * click reports its position through onItemClick, then moves selectedPosition and redraws only the
 * old and new rows. Badge state is read by position from tabBadgeList and showBadgeList. Callers
 * must fill both lists with at least one entry per title before binding.
 */
package app.tabs

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.DimensionUtils
import app.logging.AppLogger
import com.live.darling.R

class TabAdapter(
    private val titles: List<String>,
    private val styles: IndicatorStyle,
    private val onItemClick: (Int) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    // 选中位置
    var selectedPosition = 0
    /**
     * Badge counts by position. Binding reads an index beyond the list's size and throws, so the
     * list must be at least titles.size long.
     */
    val tabBadgeList = ArrayList<Int>()
    /**
     * Holds one visibility flag per position and has the same length rule as tabBadgeList.
     */
    val showBadgeList = ArrayList<Boolean>()

    override fun getItemCount(): Int = titles.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // 这里确保是 TabViewHolder
        val tabHolder = holder as TabViewHolder
        // The cast holds because onCreateViewHolder only ever creates TabViewHolder instances.
        tabHolder.title.text = titles[position]

        // 选中状态样式
        tabHolder.title.setTextColor(if (selectedPosition == position) styles.selectedTextColor else styles.normalTextColor)
        // The sizes are applied in dip units, so IndicatorStyle sizes are dp values.
        tabHolder.title.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            if (selectedPosition == position) styles.selectedTextSize else styles.normalTextSize
        )
        // A tab is bold only when it is selected and boldSelected is also true.
        val tf = if (selectedPosition == position && styles.boldSelected) Typeface.BOLD else Typeface.NORMAL
        tabHolder.title.setTypeface(Typeface.defaultFromStyle(tf))

        // 点击事件
        tabHolder.root.setOnClickListener {
            // The callback runs before the selection changes. Then the old row is refreshed first
            // and the new one second: with tab 0 selected, a tap on 2 notifies 0, sets 2, then
            // notifies 2.
            onItemClick(position) // 回调出去
            // 仅通知 selectedPosition 的两次位置
            notifyItemChanged(selectedPosition)  // 刷新之前选中的位置
            selectedPosition = position          // 更新成新的选中位置
            notifyItemChanged(selectedPosition) // 刷新新的选中位置
        }



        // 气泡设置
        val shouldShowBadge = showBadgeList[position]
        val idx = position
        AppLogger.d("TabAdapter", "showBadgeLis = $shouldShowBadge count = ${tabBadgeList[idx]} index = $idx")
        // Visibility depends only on the flag, so a tab with a count but a false flag stays
        // hidden.
        val visibility = if (!showBadgeList[position]) View.GONE else View.VISIBLE
        tabHolder.badge.visibility = visibility
        // A positive count is shown as text and the badge wraps its content.
        if(tabBadgeList[position]>0){
            tabHolder.badge.text = tabBadgeList[position].toString()
            val params = tabHolder.badge.layoutParams as ViewGroup.LayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            tabHolder.badge.layoutParams = params
        }else{
            // A zero or negative count with the flag on shows a fixed dot instead of a number.
            if(showBadgeList[position]){
                val params = tabHolder.badge.layoutParams as ViewGroup.LayoutParams
                // Converts 10 dp to pixels; toInt drops any fraction.
                params.width = DimensionUtils.dpToPx(10).toInt()
                params.height = DimensionUtils.dpToPx(10).toInt()
                tabHolder.badge.layoutParams = params
            }
        }
    }

    /**
     * 创建时设置标题的对齐、行数和宽高
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.mi, parent, false)

        // 在此赋值给 ViewHolder
        val holder = TabViewHolder(
            view
        )

        // This title setup does not depend on position, so it runs once per holder rather than on
        // every bind.
        holder.title.apply {
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false

            // 给标题设定宽/高
            layoutParams = android.widget.FrameLayout.LayoutParams(styles.itemWidth, styles.itemHeight, Gravity.CENTER)
        }
        return holder
    }
}
