package app.relation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shared pieces of the relation tab row. */
object RelationTabSingletons {
    /** The selected tab's mark: a short rounded bar under its title. */
    val tabDecoration: @Composable BoxScope.() -> Unit = {
        Box(Modifier.size(12.dp, 3.dp).background(Color(0xFF0B0C20), RoundedCornerShape(2.dp)))
    }
}

/** The relation pages' shared values. */
object RelationDefaults {
    /** Read by the page factories into an unused local. */
    const val INIT_FLAG = 0
}
