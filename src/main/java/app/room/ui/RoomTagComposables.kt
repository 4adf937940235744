/*
 * Renders room tags as small pills or bare icons, either in a scrolling read-only strip or in a
 * wrapping grid where one tag can be picked. RoomTagItem does all the drawing and reads its sizes
 * and colours from the SelectableStyle it receives. RoomTagItemSimple and SelectableRoomTag only
 * choose that style. RoomTagList and RoomTagSelector lay out many items. In the selector, the
 * caller holds which tag is selected and must pass the new selectedTag back after onTagSelected
 * fires.
 */
package app.room.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import app.helpers.CommonHelper
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.room.RoomTag
import com.live.darling.data.model.room.RoomTagStyle
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RoomTagItem(
    tag: RoomTag,
    style: SelectableStyle,
    modifier: Modifier = Modifier
) {
    val icon = tag.icon.takeIf { it.isNotBlank() }
    val name = tag.name.takeIf { it.isNotBlank() }
    // A tag is icon-only when it has an icon but no name, or when its style is ROOM_TAG_TYPE_ICON
    // whatever its text. For example, name "" with a non-blank icon gives true.
    val isIconOnly = name == null && icon != null || tag.style == RoomTagStyle.ROOM_TAG_TYPE_ICON

    // The style's elevation value is the row height in dp, so elevation 20 gives a 20dp-high tag.
    val baseModifier = modifier.height(style.elevation.dp)
    val mModifier = if (isIconOnly) {
        baseModifier
    } else {
        // The corner radius is half the height, so the text pill has fully rounded ends: elevation
        // 20 gives a 10dp radius. The style's cornerRadius value is used as the horizontal
        // padding.
        baseModifier
            .clip(RoundedCornerShape((style.elevation / 2).dp))
            .background(Color(style.backgroundColor.toULong()))
            .padding(horizontal = style.cornerRadius.dp)
    }.let { m ->
        when (style) {
            is SelectableStyle.Selectable -> {
                // Only the Selectable style gets a click handler, and a null indication means no
                // ripple is drawn on press.
                m.clickable(remember { MutableInteractionSource() }, null) { style.onClick(tag) }
            }

            else -> m
        }
    }

    Row(
        modifier = mModifier,
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An ICON-style tag with a blank icon still draws the image, with an empty model string
        // and the fn drawable as placeholder and error.
        if (icon != null || isIconOnly) {
            GlideAsyncImage(
                model = icon.orEmpty(),
                contentDescription = null,
                modifier = Modifier.height(style.iconSpacing.dp).wrapContentWidth(),
                contentScale = ContentScale.FillHeight,
                alignment = Alignment.Center,
                placeholder = R.drawable.fn,
                error = R.drawable.fn
            )
        }

        // Text is never drawn for icon-only tags, even when the tag has a name.
        if (name != null && !isIconOnly) {
            Text(
                text = name,
                fontSize = CommonHelper.dpToPxComposable(style.textSpacing),
                color = Color(style.borderColor.toULong()),
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
                maxLines = 1
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RoomTagList(
    modifier: Modifier = Modifier,
    tags: List<RoomTag>
) {
    Box(
        modifier = modifier
    ) {
        // The strip scrolls endlessly, with a gap of one tenth of the container width between
        // repeats.
        Row(
            modifier = Modifier
                .basicMarquee(iterations = Int.MAX_VALUE, spacing = MarqueeSpacing.fractionOfContainer(0.1f)),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tags.fastForEach { tag ->
                RoomTagItemSimple(tag)
            }
        }
    }
}

@Composable
fun RoomTagItemSimple(tag: RoomTag, modifier: Modifier = Modifier) {
    RoomTagItem(
        tag = tag,
        style = SelectableStyle.SelectableDefaults,
        modifier = modifier
    )
}

@Composable
fun SelectableRoomTag(
    modifier: Modifier = Modifier,
    tag: RoomTag,
    selected: Boolean,
    onClick: (RoomTag) -> Unit
) {
    // A null tag from the style's callback is dropped, so onClick only ever receives a real
    // RoomTag.
    RoomTagItem(
        tag = tag,
        style = SelectableStyle.Selectable(
            selected = selected,
            onClick = { selectedTag -> selectedTag?.let(onClick) }
        ),
        modifier = modifier
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RoomTagSelector(
    modifier: Modifier = Modifier,
    tags: List<RoomTag>,
    selectedTag: RoomTag?,
    onTagSelected: (RoomTag) -> Unit){
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        tags.fastForEach { tag ->
            SelectableRoomTag(
                tag = tag,
                selected = tag == selectedTag,
                onClick = onTagSelected
            )
        }
    }
}
