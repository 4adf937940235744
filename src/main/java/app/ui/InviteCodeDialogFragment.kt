/*
 * Shows a non-cancelable, centered dialog that renders an invite code notice in Compose: a title,
 * the code, a reward line with coin amount and worth, and two buttons. The caller sets
 * inviteCodeNotify before the content is composed. The left button only dismisses, while the right
 * one dismisses and opens the become-anchor page through BecomeAnchorAction. On every dismissal
 * the dialog looks for a CacheProvider on its parent fragment, or else on its activity, and calls
 * completeCurrent on its cache.
 */
package app.ui

import app.helpers.CommonHelper

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.blur.fixedSpacer
import app.blur.heightSpacer
import app.blur.throttledClickDefault
import com.live.darling.R
import com.live.darling.data.model.user.InviteCodeNotify
import app.ui.components.LabelComposables
import gift.BaseDialogFragment
import app.pagecache.CacheProvider
import app.base2.BaseViewState

class InviteCodeDialogFragment : BaseDialogFragment() {

    // Dialog body: title, invite code, reward text and the two action buttons.
    @Composable
    fun InviteCodeContent() {
        // Clip comes before background so the white fill follows the 16dp rounded corners, and
        // padding comes last so it insets the content inside that fill rather than around it.
        val modifier = Modifier
            .width(310.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = Color.White,
            )
            .padding(
                horizontal = 20.dp,
                vertical = 30.dp,
            )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.ug),
                color = Color(0xFF040404),
                fontSize = CommonHelper.dpToPxComposable(18f),
                fontWeight = FontWeight.Bold,
            )
            heightSpacer(16.dp)

            // With no notify set, the code is formatted into the string as an empty string, so the
            // box still renders with only the surrounding text.
            Text(
                text = stringResource(R.string.hs, inviteCodeNotify?.code ?: ""),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFEFF3F8))
                    .padding(16.dp),
                color = Color(0xFF000000),
                fontSize = CommonHelper.dpToPxComposable(16f),
                fontWeight = FontWeight.Medium,
            )
            heightSpacer(14.dp)

            // Coin falls back to 0L and worth to "0", so the format arguments are never null even
            // before any notify is set.
            Text(
                text = stringResource(R.string.uo, inviteCodeNotify?.coin ?: 0L, inviteCodeNotify?.worth ?: "0"),
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color(0xFF808080),
                fontSize = CommonHelper.dpToPxComposable(16f),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
            heightSpacer(30.dp)


            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shadows the outer card modifier inside the Row; a 22dp corner radius on a 44dp
                // height is exactly half, so both ends of the pill are fully round.
                val modifier = Modifier
                    .height(44.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(
                        color = Color(0xFFF4F5F7),
                    )
                    .padding(horizontal = 12.dp)
                // Clicks go through throttledClickDefault with DismissAction; lineHeight is given
                // the same figure, 44, as the pill height, converted by dpToPxComposable.
                Text(
                    text = stringResource(R.string.vy),
                    modifier = modifier
                        .throttledClickDefault(
                            DismissAction(this@InviteCodeDialogFragment)
                        ),
                    color = Color(0xFF808080),
                    fontSize = CommonHelper.dpToPxComposable(16f),
                    fontWeight = FontWeight.Medium,
                    lineHeight = CommonHelper.dpToPxComposable(44f),
                )
                fixedSpacer(10.dp)
                // The right button's click both dismisses and opens the web page, and its label is
                // the shared lambda from ComposableHolder.
                LabelComposables.DisabledBox(
                    onClick = BecomeAnchorAction(this@InviteCodeDialogFragment),
                    height = 44.dp,
                    content = ComposableHolder.textContent,
                )
            }
        }
    }

    /**
     * Wrap-content in both directions, centered gravity and isFullScreen false together describe a
     * floating card sized by its 310dp Compose content rather than a full-screen page.
     */
    override fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * A plain property, not Compose state: it is read during composition, so it must be set before
     * the view is created, and a later assignment does not recompose the dialog.
     */
    var inviteCodeNotify: InviteCodeNotify? = null

    companion object {
        const val defaultValue = 0
    }

    /**
     * The composition is disposed when the fragment's own lifecycle is destroyed, not when the
     * view detaches, so it outlives a detach as long as the fragment lives.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(
            inflater.context
        ).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(
                this@InviteCodeDialogFragment.lifecycle
            ))
            setContent {
                InviteCodeContent()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do not cancel the dialog, so the user closes it through
        // the two buttons.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The parent fragment takes precedence over the activity; if neither implements
        // CacheProvider, or its cache is null, nothing is completed.
        val provider = parentFragment as? CacheProvider<*> ?: activity as? CacheProvider<*>
        provider?.cache?.completeCurrent()
    }

    override fun onUiEvent(state: BaseViewState) {
    }
}
