/*
 * Builds the avatar picker screen in Jetpack Compose, taking its data and callbacks from five
 * static composition locals instead of parameters: the current avatar's image model, the list of
 * option models, the selected index, an index-taking select callback and an edit-button callback.
 * ProfileSettings stacks a top bar, the large current avatar, a hint line and a four-column grid
 * of options, and pins a confirm label to the bottom. Each grid cell reports its position through
 * the select callback and shows a darkened overlay icon when that position equals the selected
 * index. The caller must provide these locals above ProfileSettings; otherwise the defaults apply,
 * meaning empty models, no selection and no-op callbacks.
 */
package app.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage as GlideImage
import com.live.darling.R
import app.ui.components.LabelComposables
import app.ui.components.ContentLayouts
import app.helpers.CommonHelper
import app.logging.AppLogger
import app.misc2.EventTracker
import app.blur.heightSpacer as VerticalSpacer
import app.blur.throttledClickable as appClickable
import app.blur.mirrorForRtl as autoMirror

/** The avatar picker's screen: its composition locals and composables (AvatarChooseActivity reads them as AvatarScreen.X). */
object AvatarScreen {

/**
 * Static locals recompose every reader below the provider whenever the provided value changes, so
 * each new selection or list redraws the whole subtree.
 */
val LocalDefaultText = staticCompositionLocalOf { "" }
/**
 * The default of -1 matches no cell, because itemsIndexed numbers items from 0.
 */
val LocalSelectedIndex = staticCompositionLocalOf { -1 }
val LocalItems = staticCompositionLocalOf { emptyList<String>() }
/**
 * Receives a grid position, not an item value, so the caller has to map it back into its own list.
 */
val LocalOnSelect = staticCompositionLocalOf<(Int) -> Unit> { {} }
val LocalOnClick = staticCompositionLocalOf<() -> Unit> { {} }

@Composable
fun ProfileSettings(onBack: () -> Unit, onAction: () -> Unit, onConfirm: () -> Unit) {
    // BottomCenter alignment together with drawing the label after the column makes the confirm
    // label float over the bottom of the grid.
    Box(
        modifier = Modifier.systemBarsPadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                ContentLayouts.Tabs(
                    textRes = R.string.tp,
                    iconRes = R.drawable.ia,
                    onTabClick = { onBack() }
                )

                // Aligned to CenterEnd inside the same Box as the tabs, so this action text
                // overlays the right end of the top bar.
                Text(
                    text = stringResource(R.string.en),
                    color = colorResource(R.color.dv),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .clickable { onAction() }
                )
            }
            VerticalSpacer(45)
            AvatarEditor()
            VerticalSpacer(40)
            HintText()
            ItemList()
        }
        LabelComposables.LargeLabel(
            text = stringResource(R.string.o_),
            padding = PaddingValues(start = 26.dp, end = 26.dp, bottom = 10.dp),
            onClick = { onConfirm() }
        )
    }
}

@Composable
fun HintText() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two bars pass their colours in opposite orders, so both grey ends sit next to the
        // text and fade to white at the outer edges.
        GradientBar(0xFFFFFFFF, 0xFFD8D8D8)

        Text(
            text = stringResource(R.string.h7),
            modifier = Modifier.padding(horizontal = 10.dp),
            color = Color(0xFF7B8393),
            fontSize = CommonHelper.dpToPxComposable(14),
            fontWeight = FontWeight.Medium,
        )

        GradientBar(0xFFD8D8D8, 0xFFFFFFFF)
    }
}

@Composable
fun GradientBar(vararg colors: Long) {
    Box(
        modifier = Modifier.autoMirror()
    ) {
        Spacer(
            modifier = Modifier
                .width(80.dp)
                .height(2.dp)
                .background(Brush.linearGradient(colors.map { Color(it) }))
        )
    }
}

@Composable
fun AvatarEditor() {
    // Used directly as the Glide model, so an empty default loads nothing and leaves the
    // placeholder or error image showing.
    val defaultText = LocalDefaultText.current
    val onClick = LocalOnClick.current

    Box {
        GlideImage(
            model = defaultText,
            contentDescription = null,
            modifier = Modifier
                .size(130.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            placeholder = 2131230992,
            error = 2131230992,
        )

        Image(
            painter = painterResource(R.drawable.twbzf),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 12.dp)
                .padding(3.dp)
                .size(35.dp)
                .appClickable {
                    // Report the edit button click before opening the editor
                    AppLogger.instance.d("StatisticUtil", "action:avatar_edit_button_click")
                    val event = EventTracker("avatar_edit_button_click")
                    // Set before send() so the event goes out with this priority.
                    event.priority = 0
                    event.send()
                    // Runs only after the event has been sent, so the click is tracked even if the
                    // callback navigates away.
                    onClick()
                }
        )
    }
}

@Composable
fun ItemList() {
    val items = LocalItems.current

    // The 90dp bottom padding lets the last row scroll clear of the confirm label that overlays
    // the bottom of the screen.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        contentPadding = PaddingValues(start = 6.dp, top = 30.dp, end = 6.dp, bottom = 90.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The index becomes the cell id, so selection follows list position. If the caller
        // reorders items without updating the selected index, the highlight moves to a different
        // avatar.
        itemsIndexed(items) { index, item ->
            AvatarOption(
                text = item,
                id = index
            )
        }
    }
}

@Composable
fun AvatarOption(text: String, id: Int) {
    val selectedIndex = LocalSelectedIndex.current
    val onSelect = LocalOnSelect.current

    // With four fixed columns the grid decides each column's width, and every cell stays 76dp
    // inside it.
    Box(
        modifier = Modifier
            .size(76.dp)
            .appClickable { onSelect(id) }
    ) {
        GlideImage(
            model = text,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            placeholder = 2131230992,
            error = 2131230992,
        )

        // Matching is by position rather than by string, so duplicate URLs in the list still
        // highlight only one cell.
        if (id == selectedIndex) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.twbzl),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                )
            }
        }
    }
}
}
