package app.tabs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.darling.R

/** One tab of CustomTabLayout (layout mi): its title and its badge. */
class TabViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val title: TextView = root.findViewById<TextView>(R.id.tab_title)!!
    val badge: TextView = root.findViewById<TextView>(R.id.tab_badge)!!
}
