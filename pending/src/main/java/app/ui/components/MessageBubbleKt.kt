package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.v_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.runtime.Composable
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
        val (topLeftRef, topRightRef, bottomLeftRef, bottomRightRef) = createRefs()
        val contentRef = createRef()

        val imgUrl = bubble?.getNinePatchUrl()
        // The content ref is attached to this background modifier, so the four corner images align
        // to the bubble's background bounds. A null bubble gives a null URL here.
        val bgModifier = y_2.h(
            y_2.r(
                v_2.f(Modifier.constrainAs(contentRef) {}, 3f)
                    .ninePatchBackground(url = imgUrl, placeholder = placeholder, crossFade = crossFade),
                40f, 0f, 2
            ),
            38f
        )

        // The caller's contentModifier is chained after the bubble's own modifiers, so it cannot
        // drop the constraint or background set above.
        Box(
            modifier = v_2.g(bgModifier, 12f, 10f).then(contentModifier),
            content = { content() })

        // Corner decorations, each aligned to the matching corner of the bubble content
        AnimationImage(
            animationResource = bubble?.getTopLeft(),
            modifier = y_2.f(y_2.p(Modifier, 20f), 36f).constrainAs(topLeftRef) {
                top.linkTo(contentRef.top)
                // Absolute edges keep each image on its named side even in right-to-left layouts.
                absoluteLeft.linkTo(contentRef.absoluteLeft)
            },
        )
        AnimationImage(
            animationResource = bubble?.getTopRight(),
            modifier = y_2.f(y_2.p(Modifier, 20f), 36f).constrainAs(topRightRef) {
                top.linkTo(contentRef.top)
                absoluteRight.linkTo(contentRef.absoluteRight)
            },
        )
        AnimationImage(
            animationResource = bubble?.getBottomLeft(),
            modifier = y_2.f(y_2.p(Modifier, 20f), 36f).constrainAs(bottomLeftRef) {
                bottom.linkTo(contentRef.bottom)
                absoluteLeft.linkTo(contentRef.absoluteLeft)
            },
        )
        AnimationImage(
            animationResource = bubble?.getBottomRight(),
            modifier = y_2.f(y_2.p(Modifier, 20f), 36f).constrainAs(bottomRightRef) {
                bottom.linkTo(contentRef.bottom)
                absoluteRight.linkTo(contentRef.absoluteRight)
            },
        )
    }
}
