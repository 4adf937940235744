/*
 * Shows a full-screen match-success page for one matched user and lets the viewer send a first
 * chat message. Before composing, initialize must run because it reads matchInfo, fills photoUrls
 * and sets the language flag. Content then draws a blurred backdrop from the first URL, with
 * RenderBody laid on top. Typed text and quick-send picks go to messageViewModel as send intents.
 * refreshUI receives the result, closes the page on success and shows a toast either way.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base2.StateRenderer
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.blur.densitySpacer as TopSpacer
import app.blur.throttledClickDefault
import app.image.blur.BlurConfig
import app.image.blur.BlurGlideImage
import app.logging.AppLogger
import app.chat.ui.ChatTextInput as MessageInput
import app.image.glide.KeyboardHeightTracker
import app.storage.LanguageStore
import app.ui.components.ViewPointerModifier as clearFocusOnTap
import app.ui.components.consumePointerEvents
import app.ui.unit.nonScaledSp
import com.airbnb.lottie.LottieAnimationView
import com.live.darling.R
import com.live.darling.common.utils.AppLanguage
import com.live.darling.data.model.user.MatchUserSucInfo
import com.live.darling.libs.chat.chatting.viewmodel.ChatSendIntent
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendEvent
import com.live.darling.libs.chat.chatting.viewmodel.MessageSendViewModel

/**
 * Hosts the composable page and renders send results through the StateRenderer callback refreshUI.
 */
class MatchSuccessFragment : ListenerHiltFragment(), StateRenderer {

    /**
     * Receives ChatSendIntent.SendText from both the input and the quick-send list; its results
     * come back through refreshUI.
     */
    private val messageViewModel by viewModels<MessageSendViewModel>()

    /**
     * Must be assigned before initialize or any composition runs, since every one of them reads it
     * without a check.
     */
    lateinit var matchInfo: MatchUserSucInfo
    /**
     * Snapshot list, so the photo row and the backdrop recompose when initialize adds URLs.
     */
    val photoUrls = SnapshotStateList<String>()
    /**
     * Chooses which Lottie asset the header animation loads.
     */
    private val isArabic = mutableStateOf(false)

    override val isPreloadable get() = true

    /**
     * Attached to the fragment's view in initialize; its heightState drives the upward offset in
     * Content.
     */
    val photoPreloader = KeyboardHeightTracker()

    override fun initialize() {
        isArabic.value = LanguageStore.getCurrentLanguage() == AppLanguage.Arabic
        // Null when the user has no album photos; the check below treats null and empty alike.
        val photos = matchInfo.userInfo.albumPhotoOnly()?.map { it.url }
        if (!photos.isNullOrEmpty()) {
            photoUrls.addAll(photos)
            photoPreloader.attach(requireView())
        } else {
            // With no album photos the list holds exactly one entry, the avatar URL or an empty
            // string, so firstOrNull in Content always finds an item.
            val avatarUrl = matchInfo.userInfo.avatar?.url ?: ""
            photoUrls.addAll(listOf(avatarUrl))
            photoPreloader.attach(requireView())
        }
    }

    override fun onFirstShow() {
    }

    private fun onCloseClick() {
        // The screen is closed before the close click is reported, so the report does not depend
        // on the page still being shown.
        closeScreen()
        val userID = matchInfo.userInfo.uid
        o0_2.reportMatchSuccessPageClick(userID.toString(), "click_close")
    }

    @Composable
    fun ColumnScope.RenderBody() {
        // weight(1f) needs ColumnScope, which is why this function is an extension called from
        // inside the Column in Content.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Layout is anchored from the bottom up: quick-send sits 30dp above the bottom, the
            // input 18dp above it and the title 22dp above the input; only the header and close
            // button hang from the top.
            val (closeRef, lottieRef, photosRef, titleRef, inputRef, quickSendRef) = createRefs()
            Box(
                modifier = Modifier
                    .width(300.dp)
                    .height(90.dp)
                    .constrainAs(lottieRef) {
                        top.linkTo(parent.top, 60.dp)
                        centerHorizontallyTo(parent)
                    }
            ) {
                AndroidView(factory = { context ->
                    LottieAnimationView(context).apply {
                        // Zero repeats, so the header animation plays once and stops on its last
                        // frame.
                        repeatCount = 0
                        // The flag is read only when the view is first created; a later language
                        // change does not reload the asset.
                        setAnimation(if (isArabic.value) "user_match_suc_ar.json" else "user_match_suc.json")
                        playAnimation()
                    }
                })
            }
            Image(
                painter = painterResource(2131231354),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .constrainAs(closeRef) {
                        top.linkTo(parent.top, 30.dp)
                        end.linkTo(parent.end, 18.dp)
                    }
                    .throttledClickDefault { onCloseClick() }
            )
            WeightedItemRow(
                modifier = Modifier.constrainAs(photosRef) {
                    top.linkTo(lottieRef.bottom, 8.dp)
                    centerHorizontallyTo(parent)
                    bottom.linkTo(titleRef.top, 25.dp)
                    // The row fills whatever remains between 8dp under the header and 25dp above
                    // the title, so a taller title or input shrinks the photos.
                    height = Dimension.fillToConstraints
                },
                items = photoUrls
            )
            // The string resource formats the matched user's nickname into the title.
            Text(
                text = stringResource(R.string.l8, matchInfo.userInfo.nickname),
                modifier = Modifier
                    .constrainAs(titleRef) {
                        bottom.linkTo(inputRef.top, 22.dp)
                        centerHorizontallyTo(parent)
                    }
                    .padding(horizontal = 20.dp),
                color = Color.White,
                fontSize = 14.nonScaledSp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            MessageInput(
                Modifier.constrainAs(inputRef) {
                    bottom.linkTo(quickSendRef.top, 18.dp)
                    centerHorizontallyTo(parent)
                }
            ) { text ->
                messageViewModel.dispatchEvent(ChatSendIntent.SendText(text, true))
            }
            QuickSendList(
                Modifier.constrainAs(quickSendRef) {
                    bottom.linkTo(parent.bottom, 30.dp)
                    centerHorizontallyTo(parent)
                },
                matchInfo.quickSend
            ) { text ->
                messageViewModel.dispatchEvent(ChatSendIntent.SendText(text, true))
            }
        }
    }

    /**
     * OnMsgSend closes the page, toasts and reports the send; TextBlackWordFail only toasts and
     * keeps the page open; every other state is ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is MessageSendEvent.OnMsgSend -> {
                // Closes the enclosing dialog when embedded in one, otherwise finishes the whole
                // activity.
                if (parentFragment is DialogFragment) {
                    (parentFragment as DialogFragment).dismissAllowingStateLoss()
                } else requireActivity().finish()
                o0_2.showToast(getString(R.string.sq))
                o0_2.reportMatchSuccessPageClick(matchInfo.userInfo.uid.toString(), "send_message")
            }

            is MessageSendEvent.TextBlackWordFail -> {
                o0_2.showToast(getString(R.string.se))
            }

            else -> {}
        }
    }

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .consumePointerEvents()
                .clearFocusOnTap()
                .background(Color.Black)
                .composed {
                    // The cast assumes heightState is a StateFlow of pixel heights; collection
                    // stops while the lifecycle is below its active state.
                    val keyboardHeight = (photoPreloader.heightState as kotlinx.coroutines.flow.StateFlow<Int>).collectAsStateWithLifecycle()
                    // Shifts all content up by the keyboard height in pixels, for example up 600px
                    // when heightState emits 600, which keeps the input above the keyboard.
                    Modifier.offset { IntOffset(0, -keyboardHeight.value) }
                }
        ) {
            BlurGlideImage(
                model = photoUrls.firstOrNull() ?: "",
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                blurConfig = BlurConfig(25, 2, 0),
            )
            Spacer(
                modifier = Modifier
                    .background(Brush.verticalGradient(listOf(Color(0), Color.Black)))
                    .height(380.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )
            // A full-size translucent black layer dims the blurred photo so the white text stays
            // readable.
            Spacer(modifier = Modifier.background(Color(0x66000000)).fillMaxSize())
            Column {
                // Space at the top comes before the body so the constraint offsets are measured
                // below it.
                TopSpacer()
                RenderBody()
            }
        }
    }
}
