/*
 * Shows a pull-to-refresh, paged list of profile visitors in two sections, with a gradient banner
 * pinned at the bottom while the second section has rows. VisitorPage is itself the RefreshState
 * behind its PullRefreshState, so refresh calls from the box come back to canRefresh and
 * performRefresh. Loading is reported to the host through onLoadingChanged: true when a refresh is
 * performed, false from the paging controller's callback. VisitorList takes both lists on every
 * composition and keeps no copy of them. Each row is drawn by VisitorItem, whose isPay flag
 * switches avatar blur, tag masking, the avatar frame and which click callback fires.
 */
package app.relation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import app.blur.PullRefreshBox
import app.blur.PullRefreshState
import app.blur.RefreshState
import app.blur.throttledClickDefault
import app.glide2.GlideExtension
import app.helpers.CommonHelper
import app.image.blur.BlurConfig
import app.image.blur.BlurTransformation
import app.ui.components.AnimationImage
import app.ui.components.createSlots
import app.ui.components.showUserTags
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.BizVisitorInfo

/**
 * The three callbacks are the page's only link to its host. onAvatarClick is public and also
 * receives null from the banner.
 */
class VisitorPage(
    private val onLoadingChanged: (Boolean) -> Unit = {},
    private val onUserClick: (BizUserInfo) -> Unit = {},
    val onAvatarClick: (BizUserInfo?) -> Unit = {}
) : RefreshState {

    // The state is built around this page, so the refresh box's questions and refresh requests
    // arrive at the overrides at the end of the class.
    val callbacks: PullRefreshState = PullRefreshState(this)

    // The lambda reports loading as finished. It pairs with performRefresh, which reports it as
    // started.
    val pagingController = PagingController({
        onLoadingChanged.invoke(false)
    }, true)

    // vipList rows are drawn with isPay false and visitors rows with isPay true. This is the
    // reverse of what the list names suggest, and it decides blur, masking and click routing in
    // VisitorItem.
    @Composable
    fun VisitorList(
        vipList: List<BizVisitorInfo>,
        visitors: List<BizVisitorInfo>
    ) {
        PullRefreshBox(
            state = callbacks,
            modifier = Modifier.fillMaxSize()
        ) {
            // The 80 dp bottom padding leaves room for the last rows to scroll clear of the
            // banner, which is drawn over the list.
            PagingLayout(
                controller = pagingController,
                modifier = Modifier.fillMaxSize(),
                stateContent = createSlots(),
                contentPadding = PaddingValues(bottom = 80.dp)
            ) {
                items(vipList) { VisitorItem(it, isPay = false) }
                // The "More" title stands between the two sections only when both have rows.
                if (vipList.isNotEmpty() && visitors.isNotEmpty()) item {
                    Text(
                        text = stringResource(R.string.es),
                        modifier = Modifier.padding(10.dp),
                        color = Color(0xFF0B0C20),
                        fontSize = CommonHelper.dpToPxComposable(16),
                        fontWeight = FontWeight.W500,
                    )
                }
                items(visitors) { VisitorItem(it, isPay = true) }
            }
            // The banner sits inside the refresh box, over the paged list at its bottom centre. It
            // depends only on visitors having rows, not on vipList.
            if (visitors.isNotEmpty()) {
                EmptyState(modifier = Modifier.align(Alignment.BottomCenter))
            }
        }
    }

    @Composable
    private fun EmptyState(modifier: Modifier = Modifier) {
        // The caller's modifier is applied after the clip, background, click and padding. Clicking
        // the banner goes to onAvatarClick with no user: the noble page.
        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp, vertical = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(28.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xFFFFDE7C), Color(0xFFFF9D32))))
                .throttledClickDefault { onAvatarClick.invoke(null) }
                .padding(vertical = 8.dp)
                .then(modifier),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.nii),
                color = Color(0xFF6923E8),
                fontSize = CommonHelper.dpToPxComposable(16),
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.raa),
                color = Color(0xFF6923E8),
                fontSize = CommonHelper.dpToPxComposable(14),
                fontWeight = FontWeight.Medium,
            )
        }
    }

    @Composable
    fun VisitorItem(info: BizVisitorInfo, isPay: Boolean) {
        // With a null user the row still renders, but its click does nothing, no tags are shown
        // and the avatar model is an empty string.
        val user = info.user
        val context = LocalContext.current
        // Clicks on isPay rows go to onAvatarClick with the user; other rows go to onUserClick.
        // Both are throttled.
        Row(
            modifier = Modifier.height(76.dp).fillMaxWidth()
                .throttledClickDefault { user?.let { if (isPay) onAvatarClick(it) else onUserClick(it) } }
                .padding(start = 4.dp, end = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val avatar = user?.avatar?.smallerUrl ?: ""
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Only isPay avatars get a blur transformation. Other rows copy the default Glide
                // options with no bitmap transformation.
                val blurConfig = if (isPay) BlurConfig(20, 2) else null
                // Keyed on the blur config so the copied options are reused across recompositions
                // while the config stays equal.
                val options = remember(blurConfig) {
                    GlideExtension.DEFAULT.copy(
                        bitmapTransformation = blurConfig?.let { BlurTransformation(it) }
                    )
                }
                GlideAsyncImage(
                    model = avatar,
                    contentDescription = null,
                    modifier = Modifier.padding(10.dp).size(52.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center,
                    alpha = 1f,
                    placeholder = R.drawable.qa,
                    error = R.drawable.qa,
                    options = options,
                )
                // The animated avatar frame is drawn only on non-isPay rows. At 72 dp it matches
                // the avatar box: 52 dp plus 10 dp padding on each side.
                if (!isPay) {
                    AnimationImage(user?.privilege?.avatarWear, modifier = Modifier.size(72.dp))
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The nickname takes the width left after the visit time, because the time
                    // text has no weight.
                    ConstraintLayout(modifier = Modifier.weight(1f)) {
                        ExpandableNickname(user, isPay)
                    }
                    // The formatted time is cached per lastVisitTime, so it is recomputed only
                    // when that value changes.
                    val lastVisit = remember(info.lastVisitTime) {
                        formatLastVisit(context, info.lastVisitTime)
                    }
                    Text(
                        text = lastVisit,
                        color = Color(0xFFBCC1C9),
                        fontSize = CommonHelper.dpToPxComposable(12),
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    if (user != null) {
                        // isPay rows mask their tags at level 20; the others show them plainly.
                        showUserTags(user, textColor = Color(0xFF7B8393), dividerColor = Color(0xFFDDDDDD), maskLevel = if (isPay) 20 else 0)
                    }
                    // Counts above 999 are capped. For example, 1200 shows as "999+" and 42 as
                    // "42".
                    val visitTimes = if (info.visitTimes > 999) "999+" else info.visitTimes.toString()
                    val text = stringResource(R.string.h33, visitTimes)
                    Text(
                        text = buildAnnotatedString {
                            append(text)
                            // The count is found by searching the formatted string, and the first
                            // match is coloured green. If the template places the same digits
                            // earlier, for example a count of "1" after an earlier "1", the
                            // earlier one is highlighted.
                            val start = text.indexOf(visitTimes)
                            val end = start + visitTimes.length
                            addStyle(
                                style = SpanStyle(
                                    color = Color(0xFF1EE469)
                                ),
                                start = start,
                                end = end
                            )
                        },
                        modifier = Modifier.padding(start = 15.dp),
                        color = Color(0xFF0B0C20),
                        fontSize = CommonHelper.dpToPxComposable(13),
                    )
                }
            }
        }
    }

    // Returns false in every case, whatever the list or loading state.
    override fun canRefresh(): Boolean {
        return false
    }

    // Only reports that loading has started. The data itself is requested by the host in response
    // to onLoadingChanged.
    override fun performRefresh() {
        onLoadingChanged.invoke(true)
    }
}
