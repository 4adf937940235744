/*
 * Bottom-anchored dialog fragment that shows a tip message in Compose. createContentView hosts a
 * ComposeView whose content is PageContent, and PageContent wraps TipContent in a MaterialTheme.
 * TipContent reads the message field, so message must be assigned before the view is composed. The
 * back icon dismisses the dialog, and refreshUI ignores every view state.
 */
package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.live.darling.R
import androidx.compose.ui.unit.sp
import analytics.DimensionUtils
import app.base2.BaseViewState

class TipFragment : gift.BaseDialogFragment() {

    /**
     * This is lateinit with no default, so composing TipContent before message is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: String

    /**
     * Full-height, full-width column with only the top corners rounded: a 48 dp title bar, then
     * the message text with 12 dp padding.
     */
    @Composable
    fun TipContent() {
        val corner = 16.dp
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = corner, topEnd = corner))
                .background(colorResource(R.color.tg)),
        ) {
            // Title bar with a back icon on the left
            Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
                // Back icon at the start, inset by the same 16 dp as the corner radius; tapping it
                // dismisses the dialog.
                Image(
                    painter = painterResource(R.drawable.n5),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = corner)
                        .clickable(onClick = { dismiss() })
                        .align(Alignment.CenterStart),
                )
                // The title is aligned to the centre of the Box on its own, so it stays centred
                // whatever the icon's width.
                Text(
                    text = stringResource(R.string.up),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.vz),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W800,
                )
            }
            Text(
                text = message,
                modifier = Modifier.padding(12.dp),
                color = colorResource(R.color.vz),
                fontSize = 14.sp,
            )
        }
    }

    /**
     * Reports bottom gravity to the base dialog, which matches the rounded top corners in
     * TipContent.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * The width is 612 converted with dpToPx and truncated to whole pixels.
     */
    override fun getContentWidth(): Int = DimensionUtils.dpToPx(612).toInt()

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val view = ComposeView(requireContext()).apply {
            // PageContent calls back into this fragment's TipContent, so message is read when the
            // view composes.
            setContent(PageContent(this@TipFragment))
        }
        return view
    }

    /**
     * No-op: this dialog does not react to any BaseViewState.
     */
    override fun refreshUI(event: BaseViewState) {}
}
