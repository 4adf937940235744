/*
 * Draws the login screen's buttons and its user agreement section. LoginButtonColumn stacks
 * full-width gradient buttons, and LoginButtonRow shows each button either as plain text or as a
 * round icon, chosen per button from its buttonState. All button forms read the same
 * MainLoginScreen.LoginButton fields: background colors, icon, text, textColor and action. The
 * gradient and icon forms overlay a LastLoginBubble above any button whose isLastLogin() is true.
 * AgreementSection pairs a checkbox bound to a UserAgreeChecker with an agreement line that colors
 * two embedded strings and passes tapped character offsets to a handler built by
 * LoggingRangeHandler.
 */
package com.live.darling.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.throttledClickDefault
import app.helpers.CommonHelper
import app.image.blur.glideModifier
import com.live.darling.R

/**
 * Draws a one-line label over a drawable applied through glideModifier. Start and Center share one
 * drawable and End uses another, so the type only picks the background. widthIn keeps the label at
 * least 70 dp wide even when the text is shorter.
 */
@Composable
fun LastLoginBubble(
    modifier: Modifier = Modifier,
    type:LastLoginBubbleType=LastLoginBubbleType.End
) {
    // Because this when is used as an expression, it must cover every LastLoginBubbleType, so
    // adding a type requires adding a branch here.
    val iconRes=when(type){
        LastLoginBubbleType.Start,LastLoginBubbleType.Center->
            R.drawable.ho
        LastLoginBubbleType.End->
            R.drawable.i_
    }
    // Font padding is turned off so the line height follows the glyphs and the text stays centered
    // inside the bubble's drawable.
    Text(
        modifier =   modifier
            .widthIn(min = 70.dp).glideModifier(iconRes),
        text = stringResource(R.string.th),
        color = colorResource(R.color.xrr),
        fontSize = CommonHelper.dpToPxComposable(12),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

/**
 * padding(top = 20) comes before height(52), so each item takes 72 dp, and the 20 dp gap separates
 * buttons stacked by LoginButtonColumn.
 */
@Composable
fun LoginButtonItem(button: MainLoginScreen.LoginButton) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp)
            .height(52.dp)
    ) {
        val brush = Brush.linearGradient(colors = button.background.map { colorResource(it) })
        // clip runs before background so the gradient is rounded, and a 26 dp radius is half the
        // 52 dp height, which gives fully round ends. The horizontal padding comes after the click
        // modifier, so the padded edges still take taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .clip(RoundedCornerShape(26.dp))
                .background(brush = brush)
                .throttledClickDefault { button.action() }
                .padding(horizontal = 15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An icon id of 0 means no icon, and that check keeps painterResource from being
            // called with it.
            if (button.icon != 0) {
                Image(painter = painterResource(button.icon), contentDescription = "LoginPrefixIcon")
            }
            // The text fills the width the icon leaves, so with an icon it is centered in the
            // space to the icon's right.
            Text(
                text = stringResource(button.text),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(button.textColor),
                fontSize = CommonHelper.dpToPxComposable(18),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
        // The bubble sits at the top end of the 52 dp content area, and the -21 dp offset lifts it
        // into the 20 dp gap above, 1 dp past the gap.
        if (button.isLastLogin()) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-21).dp)
            ) {
                LastLoginBubble(type = LastLoginBubbleType.End)
            }
        }
    }
}

/**
 * Draws a 46 dp gradient circle holding a 40 dp icon, which leaves a 3 dp gradient ring on each
 * side. graphicsLayer is set with clip = false so the bubble, lifted 21 dp above the top, can draw
 * outside the box.
 */
@Composable
fun LoginIconButton(button: MainLoginScreen.LoginButton) {
    Box(modifier = Modifier.graphicsLayer(clip = false)) {
        val brush = Brush.linearGradient(colors = button.background.map { colorResource(it) })
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(46.dp)
                .clip(CircleShape)
                .background(brush = brush)
                .clickable { button.action() }
        ) {
            Image(
                painter = painterResource(button.icon),
                contentDescription = "LoginPrefixIcon",
                modifier = Modifier.size(40.dp)
            )
        }
        // Uses the Center bubble type, which shares its drawable with Start, and is centered over
        // the circle.
        if (button.isLastLogin()) {
            LastLoginBubble(Modifier.align(Alignment.TopCenter).offset(y = (-21).dp).wrapContentSize(),LastLoginBubbleType.Center)
        }
    }
}

/**
 * Uses only the text and action fields, so a button shown in text form never gets a last-login
 * bubble.
 */
@Composable
fun LoginTextButton(button: MainLoginScreen.LoginButton) {
    Box(
        modifier = Modifier.clickable(
            onClick = { button.action() }
        )
    ) {
        Text(
            text = stringResource(button.text),
            fontSize = 16.sp,
            color = colorResource(R.color.xrr),
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The painter is picked from checkState().value each time this composes. Tapping the 14 dp image
 * calls checkAction, and this composable does not change the state itself.
 */
@Composable
fun AgreementCheckbox(checker: MainLoginScreen.UserAgreeChecker) {
    Box {
        Image(
            painter = if (checker.checkState().value) painterResource(R.drawable.jc)
            else painterResource(R.drawable.oi),
            modifier = Modifier
                .size(14.dp)
                .clickable { checker.checkAction() },
            contentDescription = null
        )
    }
}

@Composable
fun LoginButtonColumn(items: List<MainLoginScreen.LoginButton>) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 44.dp)
    ) {
        // Buttons appear top to bottom in list order.
        for (button in items) {
            LoginButtonItem(button = button)
        }
    }
}

@Composable
fun LoginButtonRow(items: List<MainLoginScreen.LoginButton>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only STATE_SHOW_TEXT gives the text form, and any other state gives the circular icon
        // form.
        items.forEach { item ->
            if (item.buttonState.value == MainLoginScreen.LoginButtonState.STATE_SHOW_TEXT) {
                LoginTextButton(item)
            } else {
                LoginIconButton(item)
            }
        }
    }
}

@Composable
fun AgreementSection(checker: MainLoginScreen.UserAgreeChecker) {
    // The size and colors are resolved once and shared by the checkbox label and the agreement
    // line.
    val fontSize = CommonHelper.dpToPxComposable(12)
    val contentColor = colorResource(R.color.os)
    val agreementTextColor = colorResource(R.color.tg)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 35.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            AgreementCheckbox(checker)
            Text(
                text = stringResource(R.string.uj),
                modifier = Modifier.padding(start = 9.dp),
                color = contentColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal
            )
        }

        Row(
            modifier = Modifier.padding(top = 2.dp)
        ) {
            // Both strings are formatted into the template and then found again with indexOf,
            // which returns the first match. For example, if srcText is "Read Terms and Privacy"
            // with prefix "Terms" and suffix "Privacy", the ranges are 5 to 10 and 15 to 22. If
            // the prefix also appears earlier in the template's own text, the earlier match gets
            // the style.
            val prefixText = stringResource(R.string.m_)
            val needHighlightSuffixText = stringResource(R.string.pi)
            val srcText = stringResource(R.string.qw, prefixText, needHighlightSuffixText)
            val firstStartPos = srcText.indexOf(prefixText)
            val firstEndPos = firstStartPos + prefixText.length
            val secondStartPos = srcText.indexOf(needHighlightSuffixText)
            val secondEndPos = secondStartPos + needHighlightSuffixText.length

            // Both ranges get the same color over the base contentColor.
            val annotatedText = buildAnnotatedString {
                append(srcText)
                addStyle(
                    style = SpanStyle(color = agreementTextColor),
                    start = firstStartPos,
                    end = firstEndPos
                )
                addStyle(
                    style = SpanStyle(color = agreementTextColor),
                    start = secondStartPos,
                    end = secondEndPos
                )
            }

            // 使用remember缓存处理方法，依赖参数变化重新计算
            val handleTextClick: (Int) -> Unit = remember(
                firstStartPos, secondStartPos,
                secondEndPos, firstEndPos, checker
            ) {
                // The arguments go in the order first start, second start, second end, first end,
                // and this order must match the handler's parameters. remember rebuilds the
                // handler only when one of the five keys changes.
                LoggingRangeHandler(
                    firstStartPos, secondStartPos,
                    secondEndPos, firstEndPos,
                    checker
                )
            }

            // ClickableText calls onClick with the offset of the tapped character, which the
            // handler can test against the two ranges.
            ClickableText(
                text = annotatedText,
                style = TextStyle(
                    color = contentColor,
                    fontSize = fontSize
                ),
                onClick = handleTextClick
            )
        }
    }
}
