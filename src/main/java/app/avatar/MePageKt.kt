/*
 * Builds a profile page in Jetpack Compose: a header image, a title, a profile row with avatar,
 * name, medal and id, a count card, and a column of sections supplied by the caller. Page state,
 * user actions and the section list come from composition locals that a caller must provide around
 * MePageContent. State and actions have throwing defaults, so reading them without a provider
 * fails during composition, while sections fall back to an empty list. Profile details from
 * UserInfoProvider are null-checked, but values from the page state are cast and throw on a wrong
 * type. showCountStat draws the gradient card that shows the count.
 */
package app.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import app.ui.components.AnimationImage
import app.ui.components.buildGradient
import app.helpers.CommonHelper
import app.blur.densitySpacer
import app.blur.fixedSpacer
import app.blur.heightSpacer
import app.blur.throttledClickable
import app.user.locals.UserInfoProvider

/**
 * Read in MePageContent; because PageActionDefault throws, a provider must supply the callbacks
 * before the page is composed.
 */
val LocalPageAction = staticCompositionLocalOf(PageActionDefault)

/**
 * With no provider this yields an empty list, so the page shows nothing below the count card.
 */
val LocalPageSections = staticCompositionLocalOf(EmptySectionsDefault)

val LocalPageState = staticCompositionLocalOf(PageStateDefault)

/**
 * Private to this file and backed by MePageStateDefault, so reading it without a provider throws.
 */
private val LocalMePageState = staticCompositionLocalOf(MePageStateDefault)

/**
 * Draws a rounded card with a linear gradient from the kk color to the h4 color. It puts an icon
 * and the count on the left and a button on the right, pushed apart by SpaceBetween.
 */
@Composable
fun showCountStat(count: Long, onClick: () -> Unit) {
    // Kept as a Float and turned into dp where used. The outer Box and the clickable row share
    // this height, so the whole card area takes the click.
    val cardHeight = 66f
    val startColor = colorResource(R.color.kk)
    val endColor = colorResource(R.color.h4)
    val gradientColors = listOf(startColor, endColor)
    Box(
        Modifier.fillMaxWidth().height(cardHeight.dp).clip(RoundedCornerShape(16.dp))
        .background(Brush.linearGradient(gradientColors))
    ) {
        // The clickable row and the button below both call onClick, so tapping either the card or
        // the button calls it.
        Row(
            Modifier.fillMaxWidth().height(cardHeight.dp).clickable(onClick = onClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Used as the start padding of the icon row and the end padding of the button, so both
            // ends of the card are inset by 12 dp.
            val edgePadding = 12f
            Row(Modifier.padding(start = edgePadding.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(2131231210), null, Modifier.size(36.dp))
                val countText = count.toString()
                val countSize = CommonHelper.dpToPxComposable(22)
                Text(
                    countText, color = colorResource(R.color.q5), fontSize = countSize,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.W800
                )
            }
            // The button body comes from titleContent rather than from a lambda written here.
            Button(onClick = onClick, modifier = Modifier.padding(end = edgePadding.dp), content = titleContent)
        }
    }
}

/**
 * Lays out the whole page from the provided state, actions and sections. Each click handler is the
 * result of calling the matching member on pageAction, such as onProfile().
 */
@Composable
fun MePageContent() {
    // LocalPageState was created with PageStateDefault, whose invoke always throws. This page
    // therefore has no fallback state, unlike the sections list.
    val pageState = LocalPageState.current
    val pageAction = LocalPageAction.current
    Box(Modifier.background(colorResource(R.color.xrr))) {
        val headerImage = painterResource(2131230900)
        Image(headerImage, null, Modifier.fillMaxWidth().height(375.dp), contentScale = ContentScale.FillWidth)
        // This is the same 12 dp inset as in the count card, applied on both sides.
        // statusBarsPadding then moves the content below the status bar.
        val edgePadding = 12f
        Column(Modifier.padding(start = edgePadding.dp, end = edgePadding.dp).statusBarsPadding()) {
            densitySpacer()
            val title = stringResource(R.string.gk)
            val titleSize = CommonHelper.dpToPxComposable(22)
            val titleColor = colorResource(R.color.ku)
            val semiBold = androidx.compose.ui.text.font.FontWeight.W700
            Text(title, Modifier.padding(top = 8.dp), color = titleColor, fontSize = titleSize, fontWeight = semiBold)
            heightSpacer(10)
            // May be null. Every use below goes through safe calls, so a missing user simply
            // leaves out the wear frame and the medal.
            val info = UserInfoProvider.currentUserInfo()
            // Tapping anywhere in this row calls the handler from pageAction.onProfile() through
            // throttledClickable.
            Row(
                Modifier.fillMaxWidth().wrapContentHeight().throttledClickable(pageAction.onProfile()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val avatarSize = 80f
                // The avatar frame is drawn larger than the avatar itself.
                val frameSize = avatarSize * 1.4f
                // The frame box is 80 × 1.4 = 112 dp and centers the 80 dp circular avatar, so the
                // frame extends 16 dp past it on each side.
                Box(Modifier.size(frameSize.dp), contentAlignment = Alignment.Center) {
                    val smallerUrl = info?.avatar?.smallerUrl ?: ""
                    // The same drawable serves as the placeholder while loading and as the error
                    // image.
                    val placeholder: Int? = 2131230992
                    GlideAsyncImage(
                        smallerUrl, null, Modifier.size(avatarSize.dp).clip(CircleShape), ContentScale.Crop,
                        placeholder = placeholder, error = placeholder
                    )
                    val avatarWear = info?.privilege?.avatarWear
                    // Drawn after the avatar in the Box, so the wear animation lies on top of it.
                    // It is skipped when the user has no avatarWear.
                    avatarWear?.let { AnimationImage(it, Modifier.size(frameSize.dp)) }
                    // This edit icon sits at the frame's bottom-right corner and calls
                    // pageAction.onUserInfoEdit(). Because it is last in the Box, it is drawn
                    // above both the avatar and the wear.
                    Image(
                        painterResource(R.drawable.h7), null,
                        Modifier.align(Alignment.BottomEnd).throttledClickable(pageAction.onUserInfoEdit()).padding(18.dp)
                    )
                }
                // weight(1f) gives this column whatever width is left between the 112 dp frame and
                // the trailing b1 image.
                Column(Modifier.weight(1.0f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The cast throws ClassCastException if focusState holds anything other
                        // than a String.
                        val name = pageState.focusState().value as String
                        val nameSize = CommonHelper.dpToPxComposable(16)
                        val nameColor = colorResource(R.color.z0)
                        // The list and fallbackColor both go to buildGradient, which builds the brush for the
                        // name text.
                        val nameColors = pageState.selectedState().value
                        val fallbackColor = colorResource(R.color.z0)
                        val nameBrush = buildGradient(nameColors, fallbackColor)
                        // maxLines 1 with an ellipsis cuts long names short. The text gets both a
                        // plain color and the brush built above through its style.
                        Text(
                            name, color = nameColor, fontSize = nameSize, fontWeight = semiBold, overflow = TextOverflow.Ellipsis,
                            maxLines = 1, style = TextStyle(brush = nameBrush)
                        )
                        fixedSpacer(2.dp)
                        val firstMedal = info?.privilege?.firstMedal
                        // The medal animation appears 2 dp after the name, and only when the
                        // privilege has a firstMedal.
                        firstMedal?.let { AnimationImage(it, Modifier.size(20.dp)) }
                    }
                    heightSpacer(9)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The enabledState value is passed as the format argument of the xs string
                        // resource.
                        val idLabel = stringResource(R.string.xs, pageState.enabledState().value)
                        val normal = androidx.compose.ui.text.font.FontWeight.W400
                        val idSize = CommonHelper.dpToPxComposable(13)
                        Text(
                            idLabel, Modifier.wrapContentWidth().padding(end = 3.dp), color = colorResource(R.color.w7),
                            fontSize = idSize, fontWeight = normal, textAlign = TextAlign.Justify
                        )
                        // Tapping the copy icon calls pageAction.onCopyUid(). Unlike the profile
                        // row, it uses plain clickable, not throttledClickable.
                        Image(
                            painterResource(R.drawable.xz), null, Modifier.clickable(onClick = pageAction.onCopyUid()),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
                Image(painterResource(R.drawable.b1), null)
            }
            heightSpacer(26)
            // toLong accepts any Number and drops a fraction, for example 12.9 becomes 12. A
            // non-Number value makes the cast throw.
            showCountStat((pageState.textState().value as Number).toLong(), pageAction.onWallet())
            heightSpacer(14)
            Column(Modifier.background(colorResource(R.color.xrr)), horizontalAlignment = Alignment.CenterHorizontally) {
                // Sections are drawn in list order, each through its own Content, centered
                // horizontally on the xrr background.
                for (section in LocalPageSections.current) {
                    section.Content()
                }
            }
        }
    }
}

/**
 * Default factory for LocalPageAction. Its invoke returns Nothing by always throwing
 * IllegalStateException, so the page cannot compose without provided ActionCallbacks.
 */
object PageActionDefault : () -> ActionCallbacks {
    override fun invoke(): Nothing {
        throw IllegalStateException("Un provide LocalPageActionProvider")
    }
}

/**
 * Default factory for LocalPageSections. It returns emptyList, so a page with no provider has no
 * sections.
 */
object EmptySectionsDefault : () -> List<WeightedLabelRow> {
    override fun invoke(): List<WeightedLabelRow> {
        return emptyList()
    }
}

/**
 * Default factory for LocalMePageState. It always throws IllegalStateException when the local is
 * read without a provider.
 */
object MePageStateDefault : () -> Any {
    override fun invoke(): Nothing {
        throw IllegalStateException("Un provide MePageStateProvider")
    }
}

/**
 * Default factory for LocalPageState. It always throws, so MePageContent fails at its first line
 * unless a ComposeStateHolder is provided.
 */
object PageStateDefault : () -> ComposeStateHolder {
    override fun invoke(): Nothing {
        throw IllegalStateException("Un provide LocalPageStateProvider")
    }
}
