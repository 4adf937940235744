/*
 * Draws a chat message bubble whose background is a nine-patch image loaded from the bubble's URL,
 * with the given placeholder image. Up to four animated corner decorations are drawn on top of it.
 * The content Box has two jobs: it holds the background and it is the ConstraintLayout anchor that
 * the four corner images link to. When bubble is null, the URL and all corner resources are null.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.live.darling.data.model.user.MessageBubble
import ninepatch.ninePatchBackground

@Composable
fun MessageBubble(
    bubble: MessageBubble?,
    placeholder: Int,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    crossFade: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    ConstraintLayout(modifier) {
        // contentRef is made separately and is attached through bgModifier, so every corner image
        // is anchored to the background box.
        val (topLeftRef, topRightRef, bottomLeftRef, bottomRightRef) = createRefs()
        val contentRef = createRef()

        val imgUrl = bubble?.ninePatchUrl
        // The 3dp padding comes before the background, so it stays outside the drawn image. The
        // minimum size of 40x38dp then keeps even an empty bubble visible.
        val bgModifier = Modifier.constrainAs(contentRef) {}.padding(3.dp)
            .ninePatchBackground(url = imgUrl, placeholder = placeholder, crossFade = crossFade)
            .widthIn(min = 40.dp)
            .heightIn(min = 38.dp)

        // The 12/10dp inner padding is added inside the background, and contentModifier is applied
        // after it, so it acts inside that padding.
        Box(
            modifier = bgModifier.padding(horizontal = 12.dp, vertical = 10.dp).then(contentModifier),
            content = { content() })

        // Corner decorations, each aligned to the matching corner of the bubble content
        AnimationImage(
            animationResource = bubble?.topLeft,
            modifier = Modifier.width(20.dp).height(36.dp).constrainAs(topLeftRef) {
                top.linkTo(contentRef.top)
                // absoluteLeft and absoluteRight ignore layout direction, so the decorations do
                // not mirror in right-to-left layouts.
                absoluteLeft.linkTo(contentRef.absoluteLeft)
            },
        )
        AnimationImage(
            animationResource = bubble?.topRight,
            modifier = Modifier.width(20.dp).height(36.dp).constrainAs(topRightRef) {
                top.linkTo(contentRef.top)
                absoluteRight.linkTo(contentRef.absoluteRight)
            },
        )
        AnimationImage(
            animationResource = bubble?.bottomLeft,
            modifier = Modifier.width(20.dp).height(36.dp).constrainAs(bottomLeftRef) {
                bottom.linkTo(contentRef.bottom)
                absoluteLeft.linkTo(contentRef.absoluteLeft)
            },
        )
        AnimationImage(
            animationResource = bubble?.bottomRight,
            modifier = Modifier.width(20.dp).height(36.dp).constrainAs(bottomRightRef) {
                bottom.linkTo(contentRef.bottom)
                absoluteRight.linkTo(contentRef.absoluteRight)
            },
        )
    }
}
