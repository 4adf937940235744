/*
 * Draws a rounded alert card in Compose: an optional bold message above a centred title, then a
 * row with an optional cancel button and a confirm button. AlertDialog picks its colours and
 * layout from which optional arguments are present. It sends each button through AlertButton,
 * which chooses between the gradient and gray button composables by style.
 */
package com.live.darling.design.dialog

import app.helpers.CommonHelper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.live.darling.R
import app.ui.components.LabelComposables

/**
 * footnote supplies the confirm button's text and label supplies the cancel button's text; when
 * label is null or blank, no cancel button is drawn. onDismiss runs after every cancel tap, but
 * after a confirm tap only when cancelable is true, so a non-cancelable dialog stays on screen
 * until the caller hides it.
 */
@Composable
fun AlertDialog(
    title: AnnotatedString,
    message: AnnotatedString? = null,
    footnote: AnnotatedString,
    label: String? = null,
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onSelected: ((Int) -> Unit)? = null,
    cancelable: Boolean = true,
    confirmStyle: AlertButtonStyle = AlertButtonStyle.Gradient,
    cancelStyle: AlertButtonStyle = AlertButtonStyle.Gray,
    onDismiss: () -> Unit
) {
    // The title uses R.color.os only when both the message and the cancel label are non-blank; if
    // either is missing it uses R.color.vz.
    val titleColor = if (!message.isNullOrBlank() && !label.isNullOrBlank()) {
        colorResource(R.color.os)
    } else {
        colorResource(R.color.vz)
    }
    
    // The 40dp horizontal padding comes before the background, so it insets the card from its
    // parent; the 20dp/24dp padding after the background spaces the content inside the card.
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.tg), RoundedCornerShape(16.dp))
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // message (print prior to title)
        if (!message.isNullOrBlank()) {
            Text(
                text = message,
                modifier = Modifier
                    .padding(bottom = 12.dp),
                style = TextStyle(
                    color = colorResource(R.color.zy),
                    fontSize = CommonHelper.dpToPxComposable(20f),
                    fontWeight = FontWeight.W700
                )
            )
        }

        // title
        if (onSelected != null) {
            // With onSelected set, the title becomes clickable, and onSelected receives the
            // character offset of the tap within the title, so callers can react to annotated
            // spans.
            ClickableText(
                text = title,
                style = TextStyle(
                    color = titleColor,
                    fontSize = CommonHelper.dpToPxComposable(16f),
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    lineHeight = CommonHelper.dpToPxComposable(22f)
                ),
                onClick = onSelected,
            )
        } else {
            // This branch uses the same style as the clickable one, so the title looks the same
            // whether or not onSelected is given.
            Text(
                text = title,
                style = TextStyle(
                    color = titleColor,
                    fontSize = CommonHelper.dpToPxComposable(16f),
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    lineHeight = CommonHelper.dpToPxComposable(22f)
                ),
            )
        }

        Spacer(
            Modifier
                .height(30.dp)
        )
        
        // With a label, both buttons get weight 1f and split the width left after the 10dp spacer
        // equally; without one, the single confirm box fills the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = if (!label.isNullOrBlank()) {
                Arrangement.SpaceEvenly
            } else {
                Arrangement.Center
            }
        ) {
            if (!label.isNullOrBlank()) {
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    AlertButton(
                        style = cancelStyle,
                        text = label
                    ) {
                        // onCancel runs before onDismiss, and the dialog is dismissed even when
                        // onCancel is null.
                        onCancel?.invoke()
                        onDismiss()
                    }
                }

                Spacer(
                    Modifier
                        .width(10.dp),
                )
            }
            
            Box(
                modifier = Modifier.weight(1f),
            ) {
                AlertButton(
                    style = confirmStyle,
                    text = footnote.text
                ) {
                    onConfirm?.invoke()
                    if (cancelable) {
                        onDismiss()
                    }
                }
            }
        }
    }
}

/**
 * prepare alert button with specific style
 * 
 * @param style 	button style
 * @param text 		button text
 * @param onClick 	click listener
 */
@Composable
fun AlertButton(style: AlertButtonStyle, text: String, onClick: () -> Unit) {
    when (style) {
        AlertButtonStyle.Gradient -> GradientAlertButton(text = text, onClick = onClick)
        
        AlertButtonStyle.Gray -> GrayAlertButton(text = text, onClick = onClick)
        else -> { }
    }
}

@Composable
fun GradientAlertButton(text: String, onClick: () -> Unit) {
    // The button text is drawn inside LabelComposables.DisabledBox at a fixed 44dp height, and the
    // tap is passed straight through as its onClick.
    LabelComposables.DisabledBox(
        onClick = onClick,
        height = 44.dp
    ) {
        Text(
            text = text,
            fontSize = CommonHelper.dpToPxComposable(16f),
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.vz)
            )
        )
    }
}

@Composable
fun GrayAlertButton(text: String, onClick: () -> Unit) {
    // The background comes after the size modifiers, so the gray pill covers the full row width
    // and 44dp height; the 27dp corner radius is more than half the height, which fully rounds the
    // ends.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(colorResource(R.color.i7), RoundedCornerShape(27.dp))
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(R.color.u6),
                fontSize = CommonHelper.dpToPxComposable(16f),
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
        )
    }
}
