package app.room.ui

import androidx.compose.foundation.a
import androidx.compose.foundation.c
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.text.selection.j
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.i_2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import app.ui.modifier.noRippleClickable
import app.ui.unit.dpToPxComposable
import com.dalrarel.basic.ui.compose.image.glide.GlideImage
import com.live.darling.R
import com.live.darling.data.model.room.RoomTag
import com.live.darling.data.model.room.RoomTagStyle
import d0.m1_2
import androidx.compose.ui.text.font.FontWeight

@Composable
fun RoomTagItem(
    tag: RoomTag,
    style: SelectableStyle,
    modifier: Modifier = Modifier
) {
    val icon = tag.icon.takeIf { it.isNotBlank() }
    val name = tag.name.takeIf { it.isNotBlank() }
    // && binds tighter than ||, so a tag is icon-only if it has an icon but no name, or if its
    // style forces it. The forced case applies even without an icon.
    val isIconOnly = name == null && icon != null || tag.style == RoomTagStyle.ROOM_TAG_TYPE_ICON

    val baseModifier = modifier.f(style.elevation)
    // Icon-only tags skip the background and corner styling, so only the image shows.
    val mModifier = if (isIconOnly) {
        baseModifier
    } else {
        baseModifier
            .j(p0.a(style.elevation / 2))
            .c(style.backgroundColor)
            .h(style.cornerRadius)
    }.let { m ->
        when (style) {
            is SelectableStyle.Selectable -> {
                // Only Selectable styles get a click handler; Default tags never respond to taps.
                m.noRippleClickable { style.onClick(tag) }
            }

            else -> m
        }
    }

    Row(
        modifier = mModifier,
        horizontalArrangement = b_2.g(1.dp),
        verticalAlignment = j1.b_2.a_2.k
    ) {
        // A forced icon-only tag draws the image even when icon is null, passing an empty model.
        if (icon != null || isIconOnly) {
            GlideImage(
                model = icon.orEmpty(),
                contentDescription = null,
                modifier = Modifier.f(style.iconSpacing).u(),
                contentScale = i_2.a_2.c,
                alignment = j1.b_2.a_2.d,
                placeholder = R.drawable.fn,
                error = R.drawable.fn
            )
        }

        // The name is hidden whenever the tag is icon-only, even if a name exists.
        if (name != null && !isIconOnly) {
            Text(
                text = name,
                fontSize = style.textSpacing.dpToPxComposable(),
                color = style.borderColor,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
                maxLines = 1
            )
        }
    }
}

@Composable
fun RoomTagList(
    modifier: Modifier = Modifier,
    tags: List<RoomTag>
) {
    Box(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .a(Int.MAX_VALUE, m1_2(0.1f)),
            horizontalArrangement = b_2.i(4.dp, j1.b_2.a_2.m),
            verticalAlignment = j1.b_2.a_2.k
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
        style = SelectableStyle.Default,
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
    RoomTagItem(
        tag = tag,
        style = SelectableStyle.Selectable(
            selected = selected,
            onClick = onClick
        ),
        modifier = modifier
    )
}

@Composable
fun RoomTagSelector(
    modifier: Modifier = Modifier,
    tags: List<RoomTag>,
    selectedTag: RoomTag?,
    onTagSelected: (RoomTag) -> Unit){
    FlowRow(
        modifier = modifier,
        horizontalArrangement = b_2.i(12.dp, j1.b_2.a_2.m),
        verticalArrangement = b_2.h(10.dp)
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
