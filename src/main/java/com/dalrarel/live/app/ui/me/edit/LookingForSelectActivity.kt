/*
 * Lets the user pick one looking item from a list fetched from the repository and hands the choice
 * back to the caller as an activity result. Callers start it through the nested contract.
 * initialize starts a coroutine that fills the observable list, and the composable list reads that
 * list together with the shared selection state. The confirm label writes the selection into the
 * result intent under the key the contract reads, then finishes. The selection starts as the first
 * looking item of the current user info copy, or null if there is none.
 */
package com.dalrarel.live.app.ui.me.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.base2.BaseViewState
import app.di.ServiceLocator
import app.base2.ComposeActivity as LookingBaseActivity
import app.looking.LookingItemList
import app.user2.LookingItemRepository
import app.blur.densitySpacer as TopSpacer
import app.blur.heightSpacer
import app.ui.components.ContentLayouts
import app.ui.components.LabelComposables
import app.helpers.CommonHelper
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.relation.LookingItem
import kotlinx.coroutines.launch

class LookingForSelectActivity : LookingBaseActivity() {
    // Its injection (the repository), once the context is available, as the Hilt activity bases run theirs.
    init { addOnContextAvailableListener { (dagger.hilt.android.internal.managers.ActivityComponentManager(this).generatedComponent() as app.base.ActivityComponentImpl).injectLookingForSelectActivity(this) } }

    /**
     * The input carries no data. In the result pair, the first value says whether the activity
     * returned OK and the second is the parcelled item, which can be null even on OK when nothing
     * was selected.
     */
    class LookingForSelectContract : ActivityResultContract<LookingForSelectInput, Pair<Boolean, LookingItem?>>() {

        override fun createIntent(
            context: Context,
            input: LookingForSelectInput,
        ): Intent {
            // The input is ignored, so the intent carries no extras.
            return Intent(context, LookingForSelectActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, LookingItem?> {
            // Finishing without setResult, as the back icon does, leaves the platform default
            // RESULT_CANCELED, which maps to (false, null).
            if (resultCode != Activity.RESULT_OK) {
                return false to null
            }

            // This key must match the one written in the confirm click handler.
            val result = intent?.getParcelableExtra<LookingItem>("LOOKING_FOR_SELECT_RESULT_KEY")
            return true to result
        }
    }

    /**
     * A stateless singleton used only to satisfy the contract's input type.
     */
    object LookingForSelectInput

    /**
     * This screen ignores base view state updates.
     */
    override fun refreshUI(viewState: BaseViewState) {

    }

    /**
     * Filled by the injection in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: LookingItemRepository

    /**
     * A snapshot list, so LookingItemList recomposes when items are cleared or added.
     */
    val lookingItems = SnapshotStateList<LookingItem>()

    // Default selection: the first item of the current user's profile
    val selectedItem = mutableStateOf(ServiceLocator.networkConfig.getUserInfoCopy()?.lookingItems?.firstOrNull())

    override fun initialize() {
        // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            val result = repository.fetchLookingItems()

            val data = when (result) {
                is SuccessResponseResult -> result.value
                else -> null
            }

            // On a failed or null result the current list is kept (empty on first load) and no
            // error is shown.
            if (data != null) {
                // Clearing first replaces the items rather than appending duplicates if initialize
                // runs again.
                lookingItems.clear()
                lookingItems += data
            }
        }
    }

    @Composable
    fun LookingForSelectContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.brr),
                color = Color(0xFF0B0C20),
                fontSize = CommonHelper.dpToPxComposable(22),
                fontWeight = FontWeight.Bold,
            )
            heightSpacer(11.dp)
            Text(
                text = stringResource(id = R.string.naa),
                color = Color(0xFF7B8393),
                fontSize = CommonHelper.dpToPxComposable(14),
                fontWeight = FontWeight.Normal,
            )
            heightSpacer(20.dp)

            // Weight 1f gives the list the remaining height, which keeps the confirm label at the
            // bottom.
            LookingItemList(
                lookingItems = lookingItems,
                selectedItem = selectedItem,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f, fill = true)
            )

            LabelComposables.LargeLabel(
                text = stringResource(id = R.string.hj),
                onClick = {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            // The value may be null if the user had no default item and picked
                            // nothing.
                            putExtra("LOOKING_FOR_SELECT_RESULT_KEY", selectedItem.value)
                        }
                    )

                    finish()
                }
            )
        }
    }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopSpacer()

            // The tab click finishes with no result set, so the caller receives (false, null).
            ContentLayouts.Scaffold(
                label = { context: Context -> context.getString(R.string.g33) },
                icon = { _: Context -> painterResource(id = R.drawable.ia) },
                onTabClick = { finish() }
            )

            heightSpacer(26.dp)

            LookingForSelectContent()
        }
    }
}
