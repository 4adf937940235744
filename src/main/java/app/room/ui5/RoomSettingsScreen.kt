/*
 * Builds a Compose room settings screen from a RoomUiState, with RoomSettingsContent as the entry
 * point that lays out a header, a seat settings block and a column of rows. SettingsItem,
 * SettingsRow, SectionDivider, SeatAvatarRow and AvatarPicker shape the individual rows. The
 * section functions check isAdmin and proxyWaitMic to decide whether they draw anything at all.
 * Values are read from the State fields of RoomUiState during composition, so a change to any of
 * them recomposes the parts that read it. No row changes state itself: every tap is forwarded to a
 * RoomSettingsActions method, and its effect is left to whoever implements that interface.
 */
package app.room.ui5

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.privilege2.UserInRoomOptPrivilege
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.SeatPerm
import app.live.room.RoomUiState
import app.room.ui.SelectableRoomTag
import app.blur.throttledClickable
import app.blur.fixedSpacer
import app.helpers.CommonHelper
import kotlin.math.min

/**
 * Draws up to nine overlapping circular avatars from the start of users. Each one is shifted 18dp
 * right of the one before it, so the 26dp circles overlap by 8dp, and nine of them span 18*8+26 =
 * 170dp.
 */
@Composable
fun SeatAvatarRow(users: List<RoomUserInfo>) {
    Box {
        // Caps the drawn avatars at nine and leaves the rest undrawn; RoomSettingsContent shows
        // the full list size next to this row.
        val count = min(users.size, 9)
        for (index in 0 until count) {
            val info = users[index]
            // zIndex is users.size minus index, so earlier avatars sit on top of later ones; with
            // 3 users the layers are 3, 2 and 1. Using the full size instead of count changes only
            // the absolute values, not the order.
            Box(
                modifier = Modifier
                    .padding(start = (18 * index).dp)
                    .size(26.dp)
                    .zIndex((users.size - index).toFloat())
            ) {
                // A null avatar becomes an empty model; placeholder and error share R.drawable.qa,
                // so a loading image and a failed one look alike.
                GlideAsyncImage(
                    model = info.baseUser.avatar?.smallerUrl ?: "",
                    contentDescription = null,
                    modifier = Modifier
                        .size(26.dp)
                        .border(0.5.dp, colorResource(R.color.tg), CircleShape)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    placeholder = R.drawable.qa,
                    error = R.drawable.qa
                )
                // The last visible avatar is covered with an ellipsis marker
                if (index == 8) {
                    // Index 8 is reached only when there are at least nine users, and then the
                    // ninth circle is always covered by the marker, even when exactly nine users
                    // exist.
                    Box(
                        modifier = Modifier
                            .size(26.dp)
                            .border(0.5.dp, colorResource(R.color.tg), CircleShape)
                            .clip(CircleShape)
                            .background(colorResource(R.color.ta))
                    ) {
                        // Font padding is turned off, and the 7dp bottom padding raises the dots
                        // above the position that the centre alignment alone would give.
                        Text(
                            text = "...",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(bottom = 7.dp),
                            color = colorResource(R.color.tg),
                            fontSize = CommonHelper.dpToPxComposable(14),
                            fontWeight = FontWeight.Bold,
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Thin divider inset 12dp on both sides. Each optional section draws one before its row, so a
 * hidden section leaves no doubled line.
 */
@Composable
fun SectionDivider() {
    Divider(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
        thickness = 0.5.dp,
        color = colorResource(R.color.w_)
    )
}

/**
 * Shared 58dp row: the title sits on the left and the caller's content plus a chevron sit on the
 * right, with SpaceBetween pushing the two groups apart. throttledClickable is applied before the
 * padding, so the whole row, padded area included, forwards taps to onClick.
 */
@Composable
fun SettingsItem(
    title: String,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .height(58.dp)
            .fillMaxWidth()
            .throttledClickable { onClick() }
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = colorResource(R.color.os),
            fontSize = CommonHelper.dpToPxComposable(16),
            fontWeight = FontWeight.Bold
        )
        // content runs in this inner Row's RowScope, which lets callers such as SettingsRow use
        // weight against the spacer and chevron.
        Row(
            modifier = Modifier.padding(start = 10.dp)
        ) {
            content()
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.f3),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(14.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Text-valued variant of SettingsItem. The OptIn is needed for basicMarquee, which scrolls the
 * value sideways when it is wider than its slot.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingsRow(title: String, value: String, onClick: () -> Unit) {
    // weight(1f, fill = true) gives the value all the width left after the spacer and chevron, and
    // TextAlign.End keeps short values against the chevron.
    SettingsItem(
        title = title,
        content = {
            Text(
                text = value,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .basicMarquee(),
                textAlign = TextAlign.End
            )
        },
        onClick = onClick
    )
}

/**
 * Square 94dp cover image that also serves as the change-avatar button. showRoomInfo both enables
 * the click and shows the bottom overlay and icon, so when it is false the picker is a plain
 * image; a null onClick makes an enabled click do nothing.
 */
@Composable
fun AvatarPicker(modifier: Modifier, avatarUrl: State<String>, onClick: (() -> Unit)?
, showRoomInfo: Boolean) {
    Box(
        modifier = modifier
            .size(94.dp)
            .background(
                Color.Transparent,
                RoundedCornerShape(8.dp)
            )
            .clickable(enabled = showRoomInfo) {
                onClick?.invoke()

            }
    ) {
        // Reading avatarUrl.value here ties this composable to the State, so a new cover URL
        // recomposes and reloads the image. A blank URL, including one of only whitespace, is
        // replaced by R.drawable.fn, the same drawable used for placeholder and error.
        val url = avatarUrl.value
        GlideAsyncImage(
            model = if (url.isBlank()) R.drawable.fn else url,
            contentDescription = null,
            modifier = Modifier
                .height(94.dp)
                .width(94.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            placeholder = R.drawable.fn,
            error = R.drawable.fn
        )
        // The strip and icon are drawn after the image, so they sit over its bottom 26dp; the
        // strip's bottom corners match the image's 8dp rounding.
        if(showRoomInfo){
            Image(
                painter = painterResource(R.drawable.nm),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(26.dp)
                    .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
            )
            Icon(
                painter = painterResource(R.drawable.u6),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 4.dp)
                    .size(26.dp),
                tint = Color.Unspecified
            )
        }

    }
}

/**
 * Draws the room name and seat permission rows only while proxyWaitMic is true; otherwise it
 * returns before emitting anything, its leading divider included.
 */
@Composable
fun RoomInfoSection(state: RoomUiState, actions: RoomSettingsActions) {
    if (!state.proxyWaitMic.value) return

    SectionDivider()

    // Looks up the mode's localized name by the current language key, and falls back to mode.name
    // when that language has no entry.
    val nameI18n = state.mode.value.nameI18n[state.language.value]
        ?: state.mode.value.name

    SettingsRow(
        title = stringResource(R.string.lu),
        value = nameI18n,
        onClick = actions::onClickRoomName
    )

    SectionDivider()

    val roomPermTitle = stringResource(R.string.p0)

    // The when covers every SeatPerm value without an else, so a new SeatPerm value stops this
    // from compiling until it is handled here; SEAT_PERM_NINE shows an empty value.
    val roomPermValue = when (state.ownedSeat.value) {
        SeatPerm.SEAT_PERM_ALL -> stringResource(R.string.uc)
        SeatPerm.SEAT_PERM_APPLY -> stringResource(R.string.b0)
        SeatPerm.SEAT_PERM_NINE -> ""
    }

    SettingsRow(
        title = roomPermTitle,
        value = roomPermValue,
        onClick = {
            if (state.proxyWaitMic.value) {
                actions.onClickSeatPermission()
            }
        }
    )
}

/**
 * Admin-only row with no value text. RoomSettingsContent also checks isAdmin before calling it, so
 * either check alone keeps the row hidden from non-admins.
 */
@Composable
fun PendingRequestSection(
    state: RoomUiState,
    actions: RoomSettingsActions,
) {
    if (!state.isAdmin.value) return

    SectionDivider()

    SettingsRow(
        title = stringResource(R.string.q9),
        value = "",
        onClick = actions::onClickPendingRequests
    )
}

/**
 * Tag row, shown only while proxyWaitMic is true. When label is null only the chevron appears;
 * otherwise the current label is drawn as a selected SelectableRoomTag. A tap on the tag and a tap
 * anywhere else on the row both call onClickTag.
 */
@Composable
fun TagSection(state: RoomUiState, actions: RoomSettingsActions) {
    if (!state.proxyWaitMic.value) return

    SectionDivider()

    SettingsItem(
        title = stringResource(R.string.ae),
        content = {
            var selectedTag =state.label.value

            selectedTag?.let {
                SelectableRoomTag(
                    selected = true,
                    tag = it,
                    onClick = { actions.onClickTag() }
                )
            }
        },
        onClick = { actions.onClickTag() }
    )

}

/**
 * Admin-only row that maps RoomPerm to a label. ROOM_PERM_OPEN, ROOM_PERM_PRIVATE and
 * ROOM_PERM_PASSWORD each use a string resource, and ROOM_PERM_NINE shows an empty value. The when
 * is exhaustive, so any new RoomPerm value must be added here.
 */
@Composable
fun RoomPermissionSection(state: RoomUiState, actions: RoomSettingsActions) {
    if (!state.isAdmin.value) return

    SectionDivider()

    val roomPermTitle =stringResource(R.string.s1)

    val roomPermValue = when (state.perm.value) {
        RoomPerm.ROOM_PERM_NINE -> ""
        RoomPerm.ROOM_PERM_OPEN -> stringResource(R.string.ri)
        RoomPerm.ROOM_PERM_PRIVATE -> stringResource(R.string.mr)
        RoomPerm.ROOM_PERM_PASSWORD -> stringResource(R.string.w_)
    }

    SettingsRow(
        title = roomPermTitle,
        value = roomPermValue,
        onClick = actions::onClickRoomPermission
    )
}

/**
 * Entry point of the screen; the defaults allow composing it with only a RoomUiState, and with the
 * default actions every tap is ignored. From top to bottom it shows the header, the seat settings
 * block, the tag, room permission and room info sections, the manage-admins row, the online count
 * row and, for admins, pending requests, then a 13dp spacer.
 */
@Composable
fun RoomSettingsContent(
    state: RoomUiState,
    privilege: State<UserInRoomOptPrivilege> = mutableStateOf(UserInRoomOptPrivilege()),
    actions: RoomSettingsActions = NoOpRoomSettingsActions(),
) {
    // verticalScroll lets the whole column scroll when its rows are taller than the space
    // available.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The Box lets the announcement icon below overlay the top end of the header Row instead
        // of taking space inside it.
        Box {
            Row(
                modifier = Modifier
                    .padding(top = 11.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                // The avatar is tappable and shows its edit overlay only for admins.
                AvatarPicker(
                    modifier = Modifier,
                    avatarUrl = state.cover,
                    onClick = actions::onClickChangeAvatar,
                    showRoomInfo = state.isAdmin.value

                )

                // weight(1f) gives this text column all the width between the avatar and the
                // optional badge, which pushes the badge to the end.
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 12.dp)
                        .weight(1f)
                ) {
                    Row {
                        // The room name is capped at 175dp and two lines; no overflow mode is set,
                        // so longer names are clipped.
                        Text(
                            text = state.roomName.value,
                            modifier = Modifier.widthIn(max = 175.dp),
                            color = colorResource(R.color.zy),
                            fontSize = CommonHelper.dpToPxComposable(18),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            maxLines = 2
                        )
                    }

                    // roomId is converted to text once, so the same string is formatted through
                    // R.string.xs and passed to onClickCopyRoomId.
                    val roomId = state.roomId.value.toString()
                    // Only this Row is clickable, so a tap on the id text or the icon beside it
                    // triggers the copy action, while the rest of the header does not.
                    Row(
                        modifier = Modifier
                            .clickable {
                                actions.onClickCopyRoomId(roomId)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text =stringResource(R.string.xs, roomId),
                            color = colorResource(R.color.os),
                            fontSize = CommonHelper.dpToPxComposable(13)
                        )

                        fixedSpacer(9)

                        Image(
                            painter = painterResource(R.drawable.q2),
                            contentDescription = null,
                            modifier = Modifier.size(13.dp)
                        )
                    }

                    // The owner nickname is limited to one line and clipped when longer.
                    Text(
                        text = state.ownerNickname.value,
                        modifier = Modifier.wrapContentWidth(),
                        color = colorResource(R.color.zy),
                        fontSize = CommonHelper.dpToPxComposable(12),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        maxLines = 1
                    )
                }

                // The badge icon uses the same proxyWaitMic condition as the tag and room info
                // sections and forwards taps to onClickRoomBadge.
                if (state.proxyWaitMic.value) {
                    Image(
                        painter = painterResource(R.drawable.e1),
                        contentDescription = null,
                        modifier = Modifier
                            .size(29.dp)
                            .align(Alignment.CenterVertically)
                            .clickable { actions.onClickRoomBadge() }
                    )
                }
            }

            // Non-admins get an icon at the Box's top end that calls onClickAnnouncement; it is
            // drawn after the Row, so it overlays the Row. Admins never see it.
            if (!state.isAdmin.value) {
                Image(
                    imageVector = ImageVector.vectorResource(2131231441),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(29.dp)
                        .align(Alignment.TopEnd)
                        .clickable { actions.onClickAnnouncement() }
                )
            }
        }

        // Fixed 100dp block: the title and chevron sit at the top, and the intro text starts 50dp
        // down and is cut to two lines with an ellipsis. A tap anywhere in the block calls
        // onClickSeatSettings.
        Box(
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth()
                .clickable { actions.onClickSeatSettings() }
                .padding(horizontal = 12.dp)
        ) {
            Text(
                text = stringResource(R.string.up),
                modifier = Modifier.padding(top = 18.dp, bottom = 14.dp),
                color = colorResource(R.color.os),
                fontSize = CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.Bold
            )
            Icon(
                painter = painterResource(R.drawable.f3),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 19.dp)
                    .align(Alignment.TopEnd)
                    .size(14.dp),
                tint = Color.Unspecified
            )
            Text(
                text = state.intro.value,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(top = 50.dp),
                color = colorResource(R.color.zy),
                fontSize = CommonHelper.dpToPxComposable(14),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // Each of these three sections draws its own leading divider, so a hidden section leaves
        // neither a gap nor a doubled line.
        TagSection(
            state =state,
            actions = actions,
        )

        RoomPermissionSection(
            state =state,
            actions = actions,
        )

        RoomInfoSection(
            state = state,
            actions = actions,
        )

        // Always drawn, in the same style as SectionDivider, so the manage-admins row stays
        // separated even when all three sections above are hidden.
        Divider(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp),
            thickness = 0.5.dp,
            color = colorResource(R.color.w_)
        )

        // Tapping anywhere on this row calls onClickManageAdmins. The right side shows the room's
        // admins and their count.
        Box(
            modifier = Modifier
                .height(58.dp)
                .fillMaxWidth()
                .clickable { actions.onClickManageAdmins() }
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = stringResource(R.string.x0),
                color = colorResource(R.color.os),
                fontSize = CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.Bold
            )
            // Aligning to CenterEnd inside the Box places the avatars, count and chevron on the
            // right, while the title stays at CenterStart.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // seatUsers may be null, and orEmpty turns that into an empty list; with no users,
                // only the count 0 and the chevron are drawn.
                if (state.seatUsers.value.orEmpty().isNotEmpty()) {
                    SeatAvatarRow(state.seatUsers.value.orEmpty())

                    fixedSpacer(5)
                }
                // The count is the full list size, not the number of circles SeatAvatarRow draws:
                // with 12 seat users, nine circles appear and the text reads 12.
                Text(text = state.seatUsers.value.orEmpty().size.toString() , color = colorResource(R.color.zy), fontSize = CommonHelper.dpToPxComposable(14))
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.f3),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(14.dp),
                    tint = Color.Unspecified
                )
            }
        }

        SectionDivider()

        // The value is onlineNum converted to text; a tap on the row calls onClickSaveRoom.
        SettingsRow(
            title = stringResource(R.string.uq),
            value = state.onlineNum.value.toString(),
            onClick = { actions.onClickSaveRoom() }
        )

        if (state.isAdmin.value) {
            PendingRequestSection(
                state =state,
                actions = actions,
            )
        }

        // Adds 13dp of empty space below the last row, inside the scrollable area.
        Spacer(modifier = Modifier.height(13.dp))
    }
}
