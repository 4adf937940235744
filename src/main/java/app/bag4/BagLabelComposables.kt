/*
 * Provides two text labels for bag status buttons. They share 12/14 sizing through CommonHelper
 * and differ only in their string and color resources.
 */
package app.bag4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.helpers.CommonHelper
import com.live.darling.R

object BagLabelComposables {
   /**
    * Each read of the getter builds a new lambda. Both lambdas extend RowScope, so they must be
    * invoked inside a Row.
    */
   val usingLabel: @Composable RowScope.() -> Unit
      get() = { Text(
         text = stringResource(R.string.eh),
         color = colorResource(R.color.dv),
         fontSize = CommonHelper.dpToPxComposable(12f),
         lineHeight = CommonHelper.dpToPxComposable(14f)
      ) }

   val disuseLabel: @Composable RowScope.() -> Unit
      get() = {
         Text(
            text = stringResource(R.string.me),
            color = colorResource(R.color.qx),
            fontSize = CommonHelper.dpToPxComposable(12f),
            lineHeight = CommonHelper.dpToPxComposable(14f)
         )
      }
}
