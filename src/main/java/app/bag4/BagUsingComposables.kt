/*
 * Builds a bag item card inside a Banner: caller content first, then an optional title, an
 * optional subtitle row with a small icon, and last a status button. BagUsingCard owns the layout
 * and spacing. It delegates the text to BagUsingTitle and BagUsingIconText, and
 * BagUsingStatusButton picks the button and label from BagUsingStatus.
 */
package app.bag4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.blur.Banner
import app.blur.throttledClickDefault
import app.helpers.CommonHelper
import app.ui.components.LabelComposables
import app.ui.components.LoadingBorderButton
import com.live.darling.R
import com.live.darling.data.model.privilege2.BagUsingStatus

@Composable
fun BagUsingCard(title: String?, subtitle: String?, status: BagUsingStatus, onClick: () -> Unit, onButtonClick: () -> Unit, content: @Composable () -> Unit) {
   Banner {
      Box(modifier = Modifier.padding(6.dp, 8.dp), contentAlignment = Alignment.TopStart) {
         // The throttled click is the outermost modifier, so the whole rounded, full-width column
         // is the tap target for onClick.
         Column(
            modifier = Modifier.throttledClickDefault(onClick).background(
               colorResource(R.color.j6),
               RoundedCornerShape(20.dp)
            ).fillMaxWidth(), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top
         ) {
            // Gaps are fixed. With both text parts null, the stack is 12, content, 6, button, 8.
            app.blur.heightSpacer(12F)
            // Only caller content gets 15 dp horizontal padding; title, subtitle and button sit at
            // the column's start edge.
            Box(modifier = Modifier.padding(horizontal = 15.dp)) { content.invoke() }
            app.blur.heightSpacer(6F)
            // A null title or subtitle drops both the text and the spacer after it.
            if (null != title) {
               BagUsingTitle(title)
               app.blur.heightSpacer(2F)
            }

            if (null != subtitle) {
               BagUsingIconText(subtitle)
               app.blur.heightSpacer(6F)
            }

            BagUsingStatusButton(status, onButtonClick)
            app.blur.heightSpacer(8F)
         }

      }

   }

}

@Composable
fun BagUsingTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.heightIn(max = 100.dp),
        color = colorResource(R.color.zy),
        fontSize = CommonHelper.dpToPxComposable(13f),
        fontWeight = FontWeight.Bold,
        lineHeight = CommonHelper.dpToPxComposable(15f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun BagUsingIconText(text: String) {
   Row(verticalAlignment = Alignment.CenterVertically) {
      // The 10 dp icon has a null content description, so it is treated as decorative.
      Image(
         painter = androidx.compose.ui.res.painterResource(2131231040),
         contentDescription = null,
         modifier = Modifier.size(10.dp)
      )
      app.blur.fixedSpacer(2)
      Text(
         text = text,
         fontSize = CommonHelper.dpToPxComposable(9.0F)
      )
   }

}

@Composable
fun BagUsingStatusButton(status: BagUsingStatus, onClick: () -> Unit) {
   val labelUsing = BagLabelComposables.usingLabel
   val labelDisuse = BagLabelComposables.disuseLabel
   // A status other than disuse or using renders nothing, so onClick cannot fire for it.
   when (status) {
      // The disuse label needs RowScope, so it is wrapped in a Row. The using label goes straight
      // to LoadingBorderButton, which takes the same 24 by 80 size as floats.
      BagUsingStatus.BAG_USING_STATUS_DISUSE -> LabelComposables.DisabledBox(
         onClick,
         height = 24.dp,
         width = 80.dp,
         content = { Row(content = labelDisuse) }
      )

      BagUsingStatus.BAG_USING_STATUS_USING -> LoadingBorderButton(
         onClick,
         height = 24.0F,
         width = 80.0F,
         content = labelUsing
      )

      else -> {
         }
   }

}
