/*
 * Compose layouts for an onboarding step screen. One is a segmented progress bar drawn from a
 * StepInfo's size and index. The other is a padded column holding a spacer, that bar, and a black
 * icon that calls the caller's next-step callback. UserInfoIconColumn renders UserInfoWeightRow
 * itself, so both read the same StepInfo and the bar only appears inside the column here.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.live.darling.R
import app.blur.densitySpacer
import app.blur.throttledClickDefault

object UserInfoLayouts {

    @Composable
    fun UserInfoWeightRow(
        stepInfo: StepInfo
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(44.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is one equal-weight segment per step; a size of 0 leaves the row empty but
            // still 44dp tall.
            for (i in 0 until stepInfo.size) {
                // Segments up to and including the current index are black. With size 4 and index
                // 1 the first two are filled and the last two stay grey; a negative index fills
                // none.
                val color = if (i <= stepInfo.index) Color.Black else Color(0xFFDCDDE0)
                Spacer(Modifier.weight(1f).height(5.dp).clip(RoundedCornerShape(3.dp)).background(color))
            }
        }
    }

    @Composable
    fun UserInfoIconColumn(
        stepInfo: StepInfo,
        onClickNext: () -> Unit
    ) {
        Column(
            Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp)
        ) {
            densitySpacer()
            // 进度条
            UserInfoWeightRow(stepInfo)
            val res = painterResource(R.drawable.ia)
            Icon(
                res,
                null,
                Modifier
                    .size(24.dp)
                    .throttledClickDefault {
                        // onClickNext is reached only from the icon's click handler, which goes
                        // through throttledClickDefault; the rest of the column does not react to
                        // taps.
                        onClickNext()
                    },
                tint = Color.Black
            )
        }
    }
}
