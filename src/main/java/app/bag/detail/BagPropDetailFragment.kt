/*
 * Shows the details of one BagProps as a bottom-anchored dialog built entirely in Compose: a
 * title, a period subtitle, a resource preview and a usage button. Callers set the public fields
 * before showing the dialog, and each composable reads them when it draws. The view model comes
 * from the parent fragment's store, so a Wear action sent from here reaches the parent's
 * BagPropsViewModel. Both usage buttons lead to onUseClicked, which dismisses the dialog. It then
 * either opens the avatar picker or sends the action.
 */
package app.bag.detail

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.avatar.NullableStringHandler
import app.bag.BagAction
import app.bag4.drawBagResource
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.blur.Banner
import app.blur.fixedSpacer
import app.blur.throttledClickDefault
import app.ui.state.UnpackEvent
import androidx.compose.foundation.layout.Row
import app.di.ServiceLocator
import gift.BaseDialogFragment
import app.helpers.CommonHelper
import app.result.ResultLauncher
import app.ui.components.LabelComposables
import app.ui.components.LoadingBorderButton
import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel
import com.dalrarel.live.app.ui.me.AvatarChooseActivity
import com.live.darling.R
import com.live.darling.data.model.privilege2.BagProps
import com.live.darling.data.model.privilege2.BagUsingStatus
import com.live.darling.data.model.privilege2.CategoryId
import com.live.darling.data.model.privilege2.UserHomeAnimation
import com.live.darling.data.model.privilege2.Vehicle

class BagPropDetailFragment : BaseDialogFragment() {

    /**
     * Passed to the asset name, the period text and the resource drawing. The title and preview
     * turn null into an empty string, but getShowText receives it unchanged.
     */
    @JvmField
    var extraText: String? = null

    /**
     * When null, the title falls back to customAssetName or to empty text, the preview shows only
     * its background, and no usage button is drawn.
     */
    @JvmField
    var bagProps: BagProps? = null

    /**
     * When non-null, this replaces the name taken from bagProps in the title.
     */
    @JvmField
    var customAssetName: String? = null

    /**
     * The value is resolved on first access. Because the store owner comes from
     * requireParentFragment(), that access must happen while a parent fragment is attached.
     */
    private val viewModelProvider: ViewModelLazy<BagPropsViewModel>

    /**
     * Created in init, at construction, with a handler built from two empty lambdas.
     */
    private val avatarPicker: ResultLauncher<String, String?>

    init {
        // The view model is shared with the parent fragment.
        val ownerProducer: () -> ViewModelStoreOwner = { requireParentFragment() }
        // The owner is looked up once and shared by the store, factory and extras producers. NONE
        // skips synchronisation for this lazy value.
        val owner = kotlin.lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }

        // The factory and extras come from the parent when it provides defaults. Otherwise this
        // fragment's default factory and empty extras are used.
        viewModelProvider = ViewModelLazy(
            { this@BagPropDetailFragment },
            BagPropsViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            factoryProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )

        avatarPicker = ResultLauncher(
            this,
            this,
            AvatarChooseActivity.PickAvatarContract(),
            NullableStringHandler({}, {})
        )
    }

    @Composable
    fun ComposeContainer() {
        Banner {
            PropsContentLambda(this)()
        }
    }

    @Composable
    fun ComposeTitle() {
        // Order of precedence is customAssetName, then the bagProps name for extraText, then an
        // empty string. For example, customAssetName = null with bagProps = null gives an empty
        // title.
        val title = (customAssetName ?: bagProps?.getAssetName(extraText.orEmpty())).orEmpty()
        // Width is capped at 100.dp with one line and an ellipsis, so a long name is cut off
        // rather than wrapped.
        Text(
            text = title,
            modifier = Modifier.widthIn(max = 100.dp),
            color = colorResource(R.color.zy),
            fontSize = CommonHelper.dpToPxComposable(16f),
            fontWeight = FontWeight.SemiBold,
            lineHeight = CommonHelper.dpToPxComposable(19f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    @Composable
    fun ComposeSubtitle() {
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            Image(
                painter = painterResource(2131231040),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            fixedSpacer(2)
            // Shows empty text when bagProps or its period is null.
            Text(
                text = bagProps?.period?.getShowText(extraText) ?: "",
                modifier = Modifier,
                color = colorResource(R.color.w6),
                fontSize = CommonHelper.dpToPxComposable(14f),
                lineHeight = CommonHelper.dpToPxComposable(17f)
            )
        }
    }

    @Composable
    fun ComposeResourcePreview() {
        val modifier = Modifier
            .fillMaxWidth()
            .height(170.dp)
            .background(colorResource(id = R.color.er), RoundedCornerShape(22.dp))
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // With no resource the Box exits early, leaving only the 170.dp rounded background.
            val resource = bagProps?.resource ?: return@Box

            drawBagResource(resource, extraText.orEmpty())

            // Only Vehicle and UserHomeAnimation resources get the 22.dp top-end icon. Its
            // throttled click hands the resource and this fragment to PropsAnimationOpener.
            if (resource is Vehicle || resource is UserHomeAnimation) {
                Image(
                    painter = painterResource(id = 2131231473),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                        .size(22.dp)
                        .throttledClickDefault(
                            onClick = PropsAnimationOpener(
                                resource = resource,
                                f = this@BagPropDetailFragment
                            )
                        )
                )
            }
        }
    }

    /**
     * The dialog is dismissed first. For an avatar card, the picker is launched with the current
     * avatar URL. For any other prop, a Wear action goes to the shared view model. With a null
     * bagProps, only the dismissal happens.
     */
    private fun onUseClicked() {
        dismissAnimatedSuper()
        if (bagProps?.categoryId == CategoryId.CATEGORY_ID_USER_AVATAR_CARD) {
            // The URL is empty when user info or its avatar has not been loaded yet.
            val url = ServiceLocator.networkConfig.userInfoState.value?.avatar?.url.orEmpty()
            avatarPicker.launch(url)
            return
        }

        bagProps?.let {
            viewModelProvider.value.dispatchEvent(BagAction.Wear(it))
        }
    }

    @Composable
    fun ComposeUsageButton() {
        val user = bagProps
        // USING draws a bordered loading button with labelComposable. DISUSE draws a disabled box
        // with secondaryLabelComposable. Any other status, including a null bagProps, draws
        // nothing.
        when (user?.usingStatus) {
            BagUsingStatus.BAG_USING_STATUS_USING -> {
                LoadingBorderButton(
                    onClick = ::onUseClicked,
                    height = 52f,
                    width = 335f,
                    content = labelComposable
                )
            }

            BagUsingStatus.BAG_USING_STATUS_DISUSE -> {
                LabelComposables.DisabledBox(
                    onClick = ::onUseClicked,
                    height = 52.dp,
                    width = 335.dp,
                    content = { Row(content = secondaryLabelComposable) }
                )
            }

            else -> {}
        }
    }

    /**
     * The dialog wraps its content width and sits at the bottom of the screen.
     */
    override fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // The whole dialog body is a single ComposeView with ComposeContainer as its root.
        val composeView = UnpackEvent.createComposeView(requireContext(), false) {
            ComposeContainer()
        }

        return composeView
    }

    /**
     * UI state events are ignored by this dialog.
     */
    override fun onUiEvent(state: BaseViewState) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
