/*
 * Draws the end-of-game settlement screen in Compose. SettleResultBadge chooses a title and
 * background from the settlement type and from whether the signed-in user is in the win or lose
 * list. SettleContent chooses the body: a ranked list of SettleUserRow entries, or two team rows
 * of UserSettleItem slots. Both paths end in UserCard, which shows the avatar, nickname, like and
 * follow buttons, and optional tips. Liked uids, relations and the like and follow callbacks come
 * from the composition locals below; callers must provide them, or every button stays inert.
 */
package app.game.casual

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.draw.paint
import app.glide2.DrawableTarget as ImageRequestListener
import app.glide2.GlideExtension as ImageTransition
import app.image.blur.CacheConfig as ImageLoadOptions
import app.image.blur.rememberGlideState as rememberImageLoadListener
import app.logging.AppLogger
import app.blur.noRippleClickable
import app.ui.unit.nonScaledSp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.game.GameConfrontSettle
import com.live.darling.data.model.game.GameRankSettle
import com.live.darling.data.model.game.GameSettle
import com.live.darling.data.model.game.GameSettleUser
import com.live.darling.data.model.user.UserRelation
import app.user.locals.LocalUserInfo

/**
 * Defaults to an empty list, so without a provider no one shows as liked. Because this is a static
 * local, changing the provided value recomposes the whole subtree under the provider.
 */
val LikedUidsLocal = staticCompositionLocalOf<List<Long>> { emptyList() }
/**
 * Keyed by uid; a missing entry counts as not followed in UserCard.
 */
val RelationsLocal = staticCompositionLocalOf<Map<Long, UserRelation>> { emptyMap() }
/**
 * The default lambda does nothing, so like taps are ignored unless a caller provides a handler.
 */
val LikeActionLocal = staticCompositionLocalOf<(Long) -> Unit> { {} }
/**
 * As with likes, the default makes follow taps a no-op until a handler is provided.
 */
val FollowActionLocal = staticCompositionLocalOf<(Long) -> Unit> { {} }

/**
 * Rank icons are indexed by zero-based rank. Only ranks 0 to 2 have an icon; callers use
 * getOrNull, so rank 3 and above draw no icon.
 */
val SettleIconIds = listOf(
    R.drawable.ue,
    R.drawable.uf,
    R.drawable.ug
)

/**
 * Shows the winning team above the losing team. The team's rank index picks the row's icon.
 */
@Composable
fun WinLoseTeams(
    win: List<GameSettleUser>,
    lose: List<GameSettleUser>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the first two members of each team are shown and any more are ignored. A missing
        // member becomes null, and UserCard then draws nothing in that slot.
        TeamRankRow(0, win.getOrNull(0), win.getOrNull(1))
        TeamRankRow(1, lose.getOrNull(0), lose.getOrNull(1))
    }
}

@Composable
fun TeamRankRow(
    rank: Int,
    user1: GameSettleUser?,
    user2: GameSettleUser?
) {
    // The row has a fixed 327x132 dp size. The two user slots each take weight 1f, so each gets
    // half the height, 66 dp, matching SettleUserRow.
    Row(
        modifier = Modifier
            .width(327.dp)
            .height(132.dp)
            .paint(painterResource(2131230889), contentScale = ContentScale.FillBounds)
    ) {
        Box(
            modifier = Modifier
                .width(52.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // Rank 0 gives the first icon for the winners and rank 1 the second for the losers.
            SettleIconIds.getOrNull(rank)?.let { resId ->
                Image(
                    painter = painterResource(resId), contentDescription = null, modifier = Modifier.size(42.dp)
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
        ) {
            // The win flag is the team, not the slot position. Both slots in the winner row get
            // the w4 highlight and both in the loser row w5.
            UserSettleItem(this, user1, rank == 0)
            UserSettleItem(this, user2, rank == 0)
        }
    }

}

/**
 * Takes the parent ColumnScope explicitly because weight is only available inside that scope. The
 * highlight is drawn under the card only for the signed-in user.
 */
@Composable
fun UserSettleItem(
    scope: ColumnScope,
    user: GameSettleUser?,
    win: Boolean
) {
    val userInfo = LocalUserInfo.current
    val isSelf = user?.user?.uid == userInfo?.uid
    // with(scope) brings ColumnScope.weight into reach, so both slots split the column height
    // evenly.
    Box(modifier = with(scope) { Modifier.fillMaxWidth().weight(1f) }) {
        if (isSelf) {
            Image(
                painter = painterResource(
                    when {
                        win -> R.drawable.w4
                        else -> R.drawable.w5
                    }
                ), contentDescription = null, modifier = Modifier.fillMaxSize()
            )
        }
        UserCard(user)
    }
}

@Composable
fun UserList(users: List<GameSettleUser>) {
    // The list index is the rank, so the first user gets the first rank icon and users from the
    // fourth on get none.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        users.forEachIndexed { rank, user ->
            SettleUserRow(rank, user)
        }
    }
}

/**
 * The opt-in is needed for basicMarquee on the nickname.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserCard(
    user: GameSettleUser?,
    modifier: Modifier = Modifier
) {
    ConstraintLayout {
        // If there is no user or no nested user info, the layout stays empty. This is how null
        // team slots render blank.
        val info = user?.user ?: return@ConstraintLayout
        val (rowRef, likeTipRef, followTipRef) = createRefs()

        val userInfo = LocalUserInfo.current
        val isSelf = info.uid == userInfo?.uid
        val relations = RelationsLocal.current
        // A user counts as followed if either the settlement data says so or the relations map
        // provided by the caller marks the uid as followed. Either source hides the follow tip and
        // disables the follow tap.
        val followed = user.following || (relations[info.uid]?.isFollowed ?: false)
        val followAction = FollowActionLocal.current
        val likedUids = LikedUidsLocal.current
        val liked = likedUids.contains(info.uid)
        val likeAction = LikeActionLocal.current

        // Tips float above the row, anchored to its top edge.
        if (user.followNotice.isNotBlank() && !followed) {
            SettleTip(
                user.followNotice,
                Modifier.constrainAs(followTipRef) {
                    end.linkTo(parent.end, margin = 3.dp)
                    // The negative margin places the tip's bottom 14 dp below the row's top, so
                    // the tip's arrow overlaps the row.
                    bottom.linkTo(rowRef.top, margin = (-14).dp)
                }
            )
        }
        // The like tip shows only while the notice text is non-blank and this uid is not yet in
        // the liked list.
        if (user.likeNotice.isNotBlank() && !liked) {
            SettleTip(
                user.likeNotice,
                Modifier.constrainAs(likeTipRef) {
                    end.linkTo(parent.end, margin = 45.dp)
                    bottom.linkTo(rowRef.top, margin = (-14).dp)
                }
            )
        }
        Row(
            modifier = modifier
                .fillMaxSize()
                .padding(start = 7.dp, end = 18.dp)
                .constrainAs(rowRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A new options object is built on every recomposition. Its disk and memory settings
            // feed the Glide request builder below.
            val loadOptions = ImageLoadOptions()
            val loadListener = rememberImageLoadListener()
            // A constant key means the copied transition is created once and kept across
            // recompositions.
            val transition = remember(null) { ImageTransition.DEFAULT.copy() }
            // Keyed on loadListener, so a new listener object is built only when
            // rememberImageLoadListener returns a different instance. Both callbacks forward to it
            // and return false.
            val requestListener = remember(loadListener) {
                object : ImageRequestListener {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
                        return false
                    }

                    // Reports images whose decoded size exceeds 10 MB / 2 MB.
                    override fun notifyChanged(size: Int, model: Any?) {
                        // The thresholds are 10 x 1024 x 1024 and 2 x 1024 x 1024 bytes. For
                        // example, a size of 3,000,000 falls between them and is reported with
                        // type warn; anything under 2097152 is not reported.
                        if (size >= 10485760) {
                            AppLogger.report(
                                "GlideImageSizeOverflow",
                                "load $model with error memory size $size",
                                mapOf("type" to "error", "model" to model, "size" to size)
                            )
                        } else if (size >= 2097152) {
                            AppLogger.report(
                                "GlideImageSizeOverflow",
                                "load $model with warning memory size $size",
                                mapOf("type" to "warn", "model" to model, "size" to size)
                            )
                        }
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        loadListener.onLoadFailed(e, model, target, isFirstResource)
                        return false
                    }
                }
            }
            // A missing avatar URL becomes an empty model string rather than null.
            GlideAsyncImage(
                model = user.user?.avatar?.smallerUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .border(1.5.dp, Color.White, CircleShape),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                alpha = 1f,
                placeholder = null,
                error = null,
                listener = requestListener,
                options = transition,
                requestBuilder = { context: Context ->
                    Glide.with(context)
                        .asDrawable()
                        .diskCacheStrategy(loadOptions.disk.toGlideDiskCache())
                        .skipMemoryCache(!loadOptions.memory)
                        .placeholder(0)
                }
            )

            Text(
                text = user.user?.nickname ?: "",
                modifier = Modifier
                    .weight(1f)
                    .basicMarquee(iterations = Int.MAX_VALUE),
                color = when {
                    // The signed-in user's name uses a different colour from everyone else's.
                    isSelf -> Color(0xFF963518)
                    else -> Color(0xFF204471)
                },
                fontSize = 12f.nonScaledSp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // The like and follow buttons are hidden on the signed-in user's own card.
            if (!isSelf) {
                Image(
                    painter = painterResource(
                        when {
                            liked -> R.drawable.tw
                            else -> R.drawable.tx
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .noRippleClickable {
                            // The tap only fires the action while not yet liked. The icon switch
                            // itself waits for LikedUidsLocal to change.
                            if (!liked) likeAction(info.uid)
                        }
                )
            }

            if (!isSelf) {
                Image(
                    painter = painterResource(
                        when {
                            followed -> R.drawable.ts
                            else -> R.drawable.tt
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .noRippleClickable {
                            // Same guard as for likes. The icon flips once the settlement flag or
                            // the provided relations report a follow.
                            if (!followed) followAction(info.uid)
                        }
                )
            }
        }
    }
}

/**
 * The bubble is right-aligned above a pointer icon. The icon's 23 dp end padding sets the
 * pointer's horizontal offset from the bubble's right edge.
 */
@Composable
fun SettleTip(text: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        Text(
            text = text,
            modifier = Modifier
                .clip(RoundedCornerShape(22.dp))
                .background(Color.White.copy(alpha = 0.95f))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            color = Color(0xFF0B0C20),
            fontSize = 13f.nonScaledSp,
            fontWeight = FontWeight.Medium
        )
        Icon(
            painter = painterResource(R.drawable.u_),
            contentDescription = null,
            modifier = Modifier.padding(end = 23.dp),
            tint = Color.White.copy(alpha = 0.95f)
        )
    }
}

@Composable
fun SettleUserRow(rank: Int, user: GameSettleUser) {
    val userInfo = LocalUserInfo.current
    // The signed-in user's row gets a different background drawable from the rest.
    val isSelf = user.uid == userInfo?.uid
    Box(
        modifier = Modifier
            .width(327.dp)
            .height(66.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Image(
            painter = painterResource(
                when {
                    isSelf -> R.drawable.wt
                    else -> R.drawable.ws
                }
            ),
            contentDescription = null, modifier = Modifier.fillMaxSize()
        )
        SettleIconIds.getOrNull(rank)?.let { resId ->
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 14.dp)
                    .size(36.dp)
            )
        }
        UserCard(
            user,
            Modifier.padding(start = (14 + 36).dp)
        )
    }
}

@Composable
fun SettleContent(settle: GameSettle) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // A confrontation that is 1v1 shows a flat user list; other confrontations show win and
        // lose team rows. Rank settlements always use the list, and other settlement types leave
        // the box empty.
        when (settle) {
            is GameConfrontSettle -> {
                when {
                    settle.is1v1() -> {
                        UserList(settle.users)
                    }
                    else -> {
                        WinLoseTeams(settle.win, settle.lose)
                    }
                }
            }

            is GameRankSettle -> {
                UserList(settle.users)
            }

            else -> Unit
        }
    }
}

@Composable
fun SettleResultBadge(settle: GameSettle) {
    val userInfo = LocalUserInfo.current
    val selfUid = userInfo?.uid

    // Rank settlements always get the same title and background as a confrontation where the
    // signed-in user is in neither team.
    val (titleRes, bgRes) = when (settle) {
        is GameRankSettle -> {
            R.drawable.z0 to R.drawable.zi
        }
        is GameConfrontSettle -> {
            // The win check comes first, so a uid found in both lists gets the win title.
            val isWin = settle.win.any { it.user?.uid == selfUid }
            val isLose = settle.lose.any { it.user?.uid == selfUid }
            when {
                isWin -> R.drawable.z1 to R.drawable.zi
                // Only a loss swaps the background, to zh; every other case uses zi.
                isLose -> R.drawable.yz to R.drawable.zh
                else -> R.drawable.z0 to R.drawable.zi
            }
        }
    }

    // The title is stacked over the 350x190 dp background, centred and moved down by its 11 dp top
    // padding.
    Box(contentAlignment = Alignment.Center) {
        Image(
            painterResource(bgRes), null,
            Modifier.size(350.dp, 190.dp)
        )

        Image(
            painterResource(titleRes), null,
            Modifier
                .padding(top = 11.dp)
                .size(180.dp, 40.dp)
        )
    }
}
