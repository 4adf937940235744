/*
 * Shows a bottom-anchored dialog listing the users in RoomSettingsViewModel.seatUsersState, under
 * a header that closes the dialog and shows the item count. The view model is resolved lazily
 * through ListViewModelInitializer from the owner that findViewModelOwner returns, so this dialog
 * uses the instance held in that owner's view model store, which is created there on first
 * request. createContentView reads the current list inside setContent and passes it to
 * ListContent. ListContent draws the header, a divider and a LazyColumn of UserSeat rows.
 */
package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import gift.BaseDialogFragment
import app.helpers.CommonHelper
import androidx.compose.material3.MaterialTheme
import app.room.ui.UserSeat
import app.room.ui5.userInfoRowLambda
import app.util.findViewModelOwner
import com.live.darling.data.model.room.RoomUserInfo
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.R

/**
 * ListSheetFragment - Bottom sheet showing a list of items.
 *
 * Features:
 * - Title (with item count) and close button header
 * - Scrollable list of items
 */
class ListSheetFragment : gift.BaseDialogFragment() {

    /**
     * The view model is resolved on the first read of value, which happens during the first
     * composition started by createContentView, not when the fragment is constructed.
     */
    private val viewModel: Lazy<RoomSettingsViewModel> =
        lazy(ListViewModelInitializer(this))

    /**
     * items is untyped, but each element is cast to RoomUserInfo when its row is built, so an
     * element of any other type throws ClassCastException at that row. onItemClick defaults to
     * null, and then row taps do nothing; createContentView passes no handler.
     */
    @Composable
    fun ListContent(
        items: List<*>,
        onItemClick: ((Any?) -> Unit)? = null
    ) {
        // The sheet height stays at 612dp whatever the item count, and only the top corners are
        // rounded. Because the window wraps its content, this height sets the dialog's height.
        Column(
            modifier = Modifier
                .height(612.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(id = R.color.sheet_primary))
        ) {
            // Header with close button and title
            Box(
                modifier = Modifier
                    .height(46.25.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { dismiss() }
                )
                Row(modifier = Modifier.align(Alignment.Center)) {
                    // The count argument is items.size, so a list of 3 users formats
                    // list_title_count with 3.
                    Text(
                        text = stringResource(id = R.string.list_title_count, items.size),
                        color = colorResource(id = R.color.list_title),
                        fontSize = CommonHelper.dpToPxComposable(16),
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            HorizontalDivider(
                thickness = 0.5.dp,
                color = colorResource(id = R.color.divider)
            )
            LazyColumn {
                // Each row reads items[it] by index when it is composed, and a tap forwards that
                // row's RoomUserInfo to onItemClick when one is set.
                items(items.size) { UserSeat(items[it] as RoomUserInfo, { info -> onItemClick?.invoke(info) }, userInfoRowLambda) }
            }
        }
    }

    companion object {
        const val ZERO_INDEX: Int = 0
    }

    /**
     * These set window placement for the base dialog: bottom gravity and wrap-content size in both
     * directions, which leaves the sheet's own modifiers to decide its size.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // orEmpty maps a null list to an empty one, so the header then shows a count of 0
                // and the list has no rows.
                MaterialTheme { ListContent(viewModel.value.seatUsersState.value.orEmpty()) }
            }
        }
    }

    override fun refreshUI(viewState: BaseViewState) {
        // No events to handle
    }

    /**
     * This builds the lookup by hand from the owner's store, factory and creation extras. The key
     * follows ViewModelProvider's default key format, so a class-based request on the same owner
     * returns this same instance.
     */
    private class ListViewModelInitializer(
        private val fragment: Fragment
    ) : () -> RoomSettingsViewModel {
        override fun invoke(): RoomSettingsViewModel {
            val parentFragment = findViewModelOwner(fragment)
            val factory: ViewModelProvider.Factory = parentFragment.defaultViewModelProviderFactory
            val extras: CreationExtras = parentFragment.defaultViewModelCreationExtras
            val modelClass = RoomSettingsViewModel::class
            // qualifiedName is null only for local or anonymous classes, which cannot be keyed, so
            // that case throws.
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return ViewModelProvider(parentFragment.viewModelStore, factory, extras)
                .get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass.java)
        }
    }
}
