/*
 * Shows a static screen inviting the user to become an anchor, with a header image behind a tab
 * bar and a centred block of title, summary, divider, tips and a button. The caller sets
 * selectedIndex and guildName before the UI is first composed. The lazily resolved anchor type
 * then picks the summary text, and only the Guild summary reads guildName. The button opens
 * profile editing, and the tab bar closes the screen.
 */
package com.dalrarel.live.app.ui.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.avatar.HiltBecomeAnchorActivity
import app.base2.BaseViewState
import app.blur.heightSpacer
import app.ui.components.ContentLayouts
import app.ui.components.LabelComposables
import app.helpers.CommonHelper
import com.live.darling.R
import com.live.darling.data.model.user.AnchorType

class BecomeAnchorActivity : HiltBecomeAnchorActivity() {

    /**
     * A public plain field for Java callers. It is read only once, when anchorType is first
     * accessed during composition, so changes made after that have no effect on the screen.
     */
    @JvmField var selectedIndex: Int = 0
    /**
     * Used only as the format argument of the Guild summary. For Ordinary it is never read.
     */
    @JvmField var guildName: String = ""

    // Resolved once; an out-of-range index is clamped to the nearest valid type
    private val anchorType: AnchorType by lazy {
        // The summary branch covers two types, so values has two entries. An index of 5 clamps to
        // 1 and an index of -2 clamps to 0, so a bad index still picks a valid type instead of
        // throwing.
        AnchorType.values().let { values -> values[selectedIndex.coerceIn(0, values.size - 1)] }
    }

    override fun initialize() {
    }

    override fun refreshUI(event: BaseViewState) {
    }

    @Composable
    override fun Content() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first so it sits behind the column. The aspect ratio is width over height, so
            // a 375 dp wide image is 320 dp tall.
            Image(painter = painterResource(2131230859), null, modifier = Modifier.aspectRatio(1.171875f))
            // Only the column is inset below the status bar, so the background image still draws
            // underneath it.
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                // Tapping the tab finishes this screen without setting a result.
                ContentLayouts.Tabs(R.string.cu, R.drawable.ia, onTabClick = { finish() })
                // weight(1f) gives this column all the height left under the tabs, and the centred
                // arrangement places the whole block in the middle of that space.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painter = painterResource(2131231366), null, modifier = Modifier.size(191.dp, 160.dp))
                    val title = stringResource(R.string.c2)
                    val titleFontSize = CommonHelper.dpToPxComposable(18f)
                    Text(
                        text = title,
                        color = Color(0xFF0B0C20),
                        fontSize = titleFontSize,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    heightSpacer(12.dp)
                    // The when is exhaustive over both types, so adding a type forces a new branch
                    // here.
                    val summary: String = when (anchorType) {
                        AnchorType.Ordinary -> stringResource(id = R.string.ty)
                        AnchorType.Guild -> stringResource(id = R.string.zr, guildName)
                    }
                    val summaryFontSize = CommonHelper.dpToPxComposable(14f)
                    Text(
                        text = summary,
                        modifier = Modifier.padding(horizontal = 30.dp),
                        color = Color(0xFF0B0C20).copy(alpha = 0.5f),
                        fontSize = summaryFontSize,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                    heightSpacer(30.dp)
                    // A 0.5 dp divider, inset 30 dp on each side to match the text padding above
                    // and below it.
                    Spacer(
                        Modifier.padding(horizontal = 30.dp)
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(Color(0xFFDDDDDD))
                    )
                    heightSpacer(30.dp)
                    val tips = stringResource(id = R.string.zl)
                    val tipsFontSize = CommonHelper.dpToPxComposable(14f)
                    Text(
                        text = tips,
                        modifier = Modifier.padding(horizontal = 30.dp),
                        color = Color(0xFF0B0C20),
                        fontSize = tipsFontSize,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                    heightSpacer(18.dp)
                    val label = stringResource(R.string.k9)
                    // Starts profile editing with this activity as the context and both other
                    // arguments null.
                    LabelComposables.LargeLabel(label, padding = PaddingValues(horizontal = 35.dp), onClick = { EditProfileStarter.startEditProfile(this@BecomeAnchorActivity,
                        null,
                        null) })
                    // This trailing space counts as part of the centred block, so the visible
                    // content sits 35 dp above the true centre.
                    heightSpacer(70.dp)
                }
            }
        }
    }

    companion object
}
