/*
 * Builds a two-column paged lobby grid with Jetpack Compose. renderPagedSections hands a
 * PagingController to PagingLayout and fills the grid with up to four titled sections in a fixed
 * order: games, match configs, badges, then users. Titles and the match row are full-width items
 * added through addSection, while game headers, badge images and user rows are grid items. A game
 * header stacks a cover, the game name and renderGameBanner, which overlays a progress mask while
 * that game's mgId is pending in GameCodeSessionHolder. Match card taps go to the handler in
 * LocalMatchConfigHandler, so a caller must provide it higher in the tree.
 */
package app.casual.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import lorvotra.GameHallBanner as BadgeItem
import lorvotra.GameHallGame as GameItem
import lorvotra.GameHallFriend as UserItem
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage as GlideImage
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingScaffold as PagingLayout
import com.live.darling.R
import com.live.darling.data.model.game.CasualGameInfo
import com.live.darling.data.model.match.UserMatchConfig
import com.live.darling.data.model.match.UserMatchType
import dimens.toFontSize
import app.game.sud.GameCodeSessionHolder
import app.blur.mirrorForRtl as autoMirror
import app.blur.withValue as exposure
import app.blur.noRippleClickable
import app.ui.components.AnimationImage as AvatarWear
import app.ui.components.showUserTags as UserBadgeRow
import widgets.pagingStateViews

/**
 * Horizontal content padding of the grid. Badge and user rows add 5.dp of their own on each side,
 * so their cards sit 14.dp from the screen edge, while game headers sit at 9.dp.
 */
val ItemSpacing = 9.dp

// Handler invoked when a match config card is clicked
val LocalMatchConfigHandler = staticCompositionLocalOf<(UserMatchConfig) -> Unit> {
    { }
}

/**
 * Sections appear in the order of the if blocks below. An empty list drops its title as well, so
 * no bare header is shown. Users are the exception: that section depends on the paging load state,
 * not on whether users is empty.
 */
@Composable
fun renderPagedSections(
    controller: PagingController,
    banners: List<GameItem>,
    badges: List<BadgeItem>,
    users: List<UserItem>,
    configs: List<UserMatchConfig>
) {
    // Captured here so that the grid builder lambda below can gate the user section on the
    // controller's current state.
    val loadState = controller.loadState
    // Two fixed columns. Game headers and small badges take one cell each and pair up side by
    // side. Titles, the match row, users and a lone badge span both columns through maxLineSpan.
    PagingLayout(
        controller = controller,
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(start = ItemSpacing, end = ItemSpacing, bottom = 44.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
        stateContent = pagingStateViews(
            loading = { CircularProgressIndicator(color = Color.White) },
            empty = { },
            // The hall's no-more footer (FunComposables' labelText), light on the dark hall.
            content = {
                Text(
                    text = stringResource(id = R.string.at),
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = colorResource(id = R.color.tg),
                    fontSize = 14f.toFontSize(),
                    fontWeight = FontWeight.Medium
                )
            }
        )
    ) {
        if (banners.isNotEmpty()) {
            addSection { renderTitle(R.string.casual_game_section_title) }
            // Each game passes only banner.room to the header, which draws the cover and may also
            // show the download overlay.
            items(banners) { banner ->
                renderGameHeader(banner.room)
            }
        }

        if (configs.isNotEmpty()) {
            addSection { renderTitle(R.string.match_section_title) }
            // All configs go into one full-width item. renderMatchConfigs lays them out in its own
            // Row with equal weights instead of one grid cell per config.
            addSection {
                renderMatchConfigs(configs)
            }
        }

        if (badges.isNotEmpty()) {
            // 只有一项时占满整行
            val large = badges.size == 1
            addSection { renderTitle(R.string.badge_section_title) }
            // For example, one badge gives large = true, which yields a span of maxLineSpan (2
            // here) and the big image at ratio 3.47. Three badges give three single cells at ratio
            // 1.68, with the third alone on the next line.
            items(badges, span = { GridItemSpan(if (large) maxLineSpan else 1) }) { badge ->
                renderBadgeImage(badge, large)
            }
        }

        // 填充用户项
        if (loadState.value != PagingController.LoadState.EMPTY) {
            // In every state other than EMPTY this title is added, even while users still holds
            // nothing.
            addSection { renderTitle(R.string.user_section_title) }
            items(users, span = { GridItemSpan(maxLineSpan) }) { user ->
                renderUserItem(user)
            }
        }
    }
}

/**
 * Chooses bigImage for a full-width badge and smallImage otherwise, in step with the 3.47 or 1.68
 * aspect ratio below.
 */
@Composable
fun renderBadgeImage(item: BadgeItem, isSingleItem: Boolean) {
    // Load badge image
    var imagePath = if (isSingleItem) item.banner.bigImage else item.banner.smallImage
    // Padding comes before clip, click and exposure, so the gaps between badges are neither
    // clickable nor part of the tracked area.
    GlideImage(
        model = imagePath,
        contentDescription = null,
        modifier = Modifier
            .padding(start = 5.dp, top = 10.dp, end = 5.dp)
            .fillMaxWidth()
            .aspectRatio(if (!isSingleItem) 1.68f else 3.47f)
            .clip(RoundedCornerShape(10.dp))
            .noRippleClickable(ShowGameDialogAction(item))
            .exposure(StateValueGetter(item), DismissAction(item)),
        contentScale = ContentScale.Crop,
        alignment = Alignment.Center,
        placeholder = R.drawable.badge_placeholder,
        error = R.drawable.badge_placeholder
    )
}

/**
 * item.user may be null, and every field then falls back: the nickname to empty text, the avatar
 * model to an empty string and isNewUser to false, and the badge row is skipped.
 */
@Composable
fun renderUserItem(item: UserItem) {
    val userInfo = item.user?.user
    val isNewUser = item.user?.isNewUser ?: false
    // Clip, background and click come before the trailing end padding. The green card and the tap
    // area therefore cover the full width, while the content keeps 10.dp off the right edge.
    Row(
        modifier = Modifier
            .padding(start = 5.dp, top = 10.dp, end = 5.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xFF0D4C3F))
            .noRippleClickable(FindFriendClickAction(item))
            .padding(end = 10.dp)
            .exposure(BizUserRoomIdGetter(item), { }),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar with its wear frame on top
        Box(contentAlignment = Alignment.Center) {
            // The 50.dp circular avatar sits under the 70.dp wear frame. With centred alignment,
            // the frame extends 10.dp past the avatar on each side, and the Box takes the size of
            // its larger child.
            GlideImage(
                model = userInfo?.avatar?.smallerUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                placeholder = R.drawable.avatar_placeholder,
                error = R.drawable.avatar_placeholder
            )
            AvatarWear(userInfo?.privilege?.avatarWear, Modifier.size(70.dp))
        }
        // weight(1f) gives this column whatever width the avatar box and the arrow leave.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(9.dp)
        ) {
            // ConstraintLayout is used so that the optional NEW tag can be anchored to the end of
            // the name.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (nameRef, newTagRef) = createRefs()
                Text(
                    text = userInfo?.nickname.orEmpty(),
                    modifier = Modifier.constrainAs(nameRef) {
                        start.linkTo(parent.start)
                    },
                    color = Color.White,
                    fontSize = 14f.toFontSize(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The NEW tag is only composed for new users. It is placed 4.dp after the name's
                // end and centred vertically on it, so it follows the length of the name.
                if (isNewUser) {
                    Text(
                        text = "NEW",
                        modifier = Modifier.constrainAs(newTagRef) {
                            start.linkTo(nameRef.end, margin = 4.dp)
                            centerVerticallyTo(nameRef)
                        },
                        color = Color.White,
                        fontSize = 10f.toFontSize()
                    )
                }
            }
            // The tag row is omitted entirely when the user data is null.
            userInfo?.let { UserBadgeRow(it) }
        }
        Image(
            painter = painterResource(id = R.drawable.user_item_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .autoMirror()
        )
    }
}

/**
 * Draws nothing unless the game's mgId is in pendingSessions or the code runs in preview. In
 * either case it covers the header with a translucent panel showing the name, a status line and a
 * progress track. The resource state is collected in all cases, so progress updates recompose this
 * function even while nothing is drawn.
 */
@Composable
fun renderGameBanner(gameCfg: CasualGameInfo) {
    // Keying remember on gameCfg keeps the same observed flow across recompositions, so collection
    // is not restarted on each one. collectAsStateWithLifecycle pauses collection while the
    // lifecycle is below STARTED.
    val resourceState by remember(gameCfg) {
        GameCodeSessionHolder.observe(gameCfg.type.mgId)
    }.collectAsStateWithLifecycle()

    // 资源下载中（或预览模式）时显示进度遮罩
    if (gameCfg.type.mgId in GameCodeSessionHolder.pendingSessions || LocalInspectionMode.current) {
        val gameName = gameCfg.gameName

        // Horizontal padding is applied before aspectRatio, so the 2.121212 ratio uses the inner
        // width. For example, a 200.dp cell gives a panel 164.dp wide and about 77.3.dp tall.
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth()
                .aspectRatio(2.121212f)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.Black.copy(alpha = 0.6f)),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = gameName,
                color = Color.White,
                fontSize = 16f.toFontSize(),
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(id = R.string.game_resource_status),
                color = Color.White,
                fontSize = 12f.toFontSize(),
                fontWeight = FontWeight.Medium
            )

            // Progress bar, value in percent
            Box(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White.copy(alpha = 0.4f))
            ) {
                // Progress is read as a percentage: 37L / 100.0f gives fillMaxWidth(0.37f) of the
                // track. Preview shows a fixed 50, which fills half of the track.
                val progress = if (LocalInspectionMode.current) 50L else resourceState.progress
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(progress / 100.0f)
                        .fillMaxHeight()
                        .background(Color(0xFFEED419))
                )
            }
        }
    }
}

@Composable
fun renderGameHeader(item: CasualGameInfo) {
    // The top padding is applied before the click, so the 2.dp gap cannot be tapped. The whole
    // cover, including the overlay, which has no click handler of its own, is tappable.
    Box(
        modifier = Modifier
            .padding(top = 2.dp)
            .noRippleClickable(GameButtonClickAction(item)),
        contentAlignment = Alignment.Center
    ) {
        // For example, a 176.dp wide cell at ratio 1.9130435 yields a cover 92.dp tall.
        GlideImage(
            model = item.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.9130435f),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            placeholder = R.drawable.game_cover_placeholder,
            error = R.drawable.game_cover_placeholder
        )
        // The name is aligned to the start and centred vertically, overriding the Box's centred
        // alignment for this child only.
        Text(
            text = item.gameName,
            modifier = Modifier
                .padding(start = 20.dp)
                .align(Alignment.CenterStart),
            color = Color.White,
            fontSize = 16f.toFontSize(),
            fontWeight = FontWeight.Bold
        )

        // Composed last so the progress overlay draws above the cover and the name. The Box's
        // contentAlignment centres it.
        renderGameBanner(item)
    }
}

@Composable
fun renderTitle(titleResId: Int) {
    // Shared section header. The 5.dp start padding lines it up with the inset of the badge and
    // user cards.
    Text(
        text = stringResource(id = titleResId),
        modifier = Modifier.padding(start = 5.dp, top = 15.dp, bottom = 5.dp),
        color = Color.White,
        fontSize = 16f.toFontSize(),
        fontWeight = FontWeight.Bold
    )
}

/**
 * Every config gets an equal-width card through weight(1f) and a fixed aspect ratio. For example,
 * two configs in a row with 340.dp inner width and 11.dp spacing give cards 164.5.dp wide and
 * about 113.6.dp tall.
 */
@Composable
fun renderMatchConfigs(configs: List<UserMatchConfig>) {
    // The handler is read once here and captured by the click lambda of each card.
    val onConfigClick = LocalMatchConfigHandler.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        for (config in configs) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.4482758f)
                    .noRippleClickable { onConfigClick(config) }
            ) {
                // Both whens are used as expressions without an else, so they must cover every
                // UserMatchType. Adding a new type needs a branch in each.
                val iconRes = when (config.type) {
                    UserMatchType.Quick -> R.drawable.match_btn_quick_bg
                    UserMatchType.Precise -> R.drawable.match_btn_precision_bg
                }
                val titleRes = when (config.type) {
                    UserMatchType.Quick -> R.string.match_quick_title
                    UserMatchType.Precise -> R.string.match_precise_title
                }
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = stringResource(id = titleRes),
                        color = Color.White,
                        fontSize = 13f.toFontSize(),
                        fontWeight = FontWeight.Bold
                    )
                    // A positive freeTimes shows the free-uses string formatted with the count.
                    // Zero or a negative value falls through to the coin cost row.
                    if (config.freeTimes > 0) {
                        Text(
                            text = stringResource(id = R.string.match_free_times, config.freeTimes),
                            color = Color.White,
                            fontSize = 12f.toFontSize(),
                            fontWeight = FontWeight.Normal
                        )
                    } else {
                        // Cost in coins
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The cost row reads as the amount, then the coin icon, then the
                            // suffix string, with 2.dp spacing between them.
                            Text(
                                text = config.costCoin.toString(),
                                color = Color.White,
                                fontSize = 12f.toFontSize(),
                                fontWeight = FontWeight.Normal
                            )
                            Image(
                                painter = painterResource(id = 2131231210),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                            Text(
                                text = stringResource(id = R.string.match_cost_suffix),
                                color = Color.White,
                                fontSize = 12f.toFontSize(),
                                fontWeight = FontWeight.Normal
                            )
                        }
                    }
                }
            }
        }
    }
}

// Adds a single item spanning the whole grid line
fun LazyGridScope.addSection(content: @Composable () -> Unit) {
    // Used for titles and the match row so that each starts on a fresh line. A preceding odd
    // single-span item leaves its own line half empty.
    item(span = { GridItemSpan(maxLineSpan) }) {
        content()
    }
}
