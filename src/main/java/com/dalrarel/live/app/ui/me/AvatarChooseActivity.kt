/*
 * Lets the user choose an avatar. Callers start it through PickAvatarContract with an input
 * string, and the chosen avatar string comes back as the result. initialize passes the input to
 * AvatarChooseViewModel as an IntroduceEvent and sends an exposure tracking event. Content gives
 * the view model's avatar list, selection and text, plus click callbacks, to AvatarScreen through
 * composition locals. refreshUI handles the view model's states: success returns the avatar and
 * finishes the activity, and an error dismisses the loading dialog and, for two codes, opens a
 * recharge dialog or a web page.
 */
package com.dalrarel.live.app.ui.me

import app.base2.ViewModelLazy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material.v1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.avatar.AvatarScreen
import app.avatar.AvatarUploadHandler
import app.avatar.HiltAvatarChooseActivity
import app.base2.BaseViewState
import com.dalrarel.live.app.viewmodel.me.AvatarChooseViewModel
import com.dalrarel.live.app.viewmodel.me.MeEvent
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.data.network.WebUrls
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.login.info.AvatarEditDialog
import app.logging.AppLogger
import app.misc2.EventTracker
import app.user.ChangeAvatarError
import app.user.ChangeAvatarSuccess

class AvatarChooseActivity : HiltAvatarChooseActivity() {
    /**
     * createIntent and parseResult use the companion's extra keys, the same keys initialize and
     * refreshUI use.
     */
    class PickAvatarContract : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, AvatarChooseActivity::class.java).apply {
                putExtra(AVATAR_CHOOSE_ARG_INPUT_DATA_FLAG, input)
            }
        }

        /**
         * Any result code other than RESULT_OK yields null, and so does a null intent or a missing
         * result extra.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            if (resultCode != Activity.RESULT_OK) {
                return null
            }

            return intent?.getStringExtra(AVATAR_CHOOSE_RESULT_DATA_FLAG)
        }
    }

    /**
     * Created on first access from this activity's store, default factory and creation extras.
     */
    val viewModel by ViewModelLazy(
        { this },
        AvatarChooseViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * NONE means the dialog manager is created without synchronization, so it must be used only
     * from one thread.
     */
    val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialogManager(this) }

    override fun initialize() {
        val introduce = intent.getStringExtra(AVATAR_CHOOSE_ARG_INPUT_DATA_FLAG)
        AppLogger.instance.info("AvatarChooseActivity", "onSetupData $introduce")
        // A missing input extra is sent as an empty string.
        viewModel.dispatchEvent(MeEvent.IntroduceEvent(introduce ?: ""))
        AppLogger.instance.d("StatisticUtil", "action:edit_avatar_page_exposure")
        EventTracker("edit_avatar_page_exposure").apply {
            priority = 0
            send()
        }
    }

    override fun refreshUI(state: BaseViewState) {
        when (state) {
            is ChangeAvatarSuccess -> {
                // The avatar is put under AVATAR_CHOOSE_RESULT_DATA_FLAG, the key that parseResult
                // reads.
                val intent = Intent().apply { putExtra(AVATAR_CHOOSE_RESULT_DATA_FLAG, state.avatar) }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            is ChangeAvatarError -> {
                loadingDialog.dismiss()
                // Code 50001 shows the recharge dialog for the CUSTOM_AVATAR_NO_TIMES scene, and
                // 50002 opens WebUrls.NOBEL. Any other code only dismisses the loading dialog.
                when (state.code) {
                    50001L -> {
                        RechargeDialog.show(
                            supportFragmentManager, null, false,
                            RechargeDialog.RechargeScene.CUSTOM_AVATAR_NO_TIMES
                        )
                    }
                    50002L -> {
                        v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
                    }
                }

            }

            else -> {}
        }
    }

    private fun onItemClick(index: Int) {
        viewModel.dispatchEvent(MeEvent.ItemSelectedEvent(index))
    }

    private fun changePhoto() {
        // The dialog gets register set to false and an AvatarUploadHandler bound to this activity
        // as its upload callback.
        val bundle = Bundle()
        bundle.putBoolean("register", false)
        val dialog = AvatarEditDialog()
        dialog.arguments = bundle
        dialog.uploadCallback = AvatarUploadHandler(this)
        dialog.show(supportFragmentManager, "CustomAvatarDialog")
    }

    @Composable
    override fun Content() {
        // avatarUrls is copied with toList, so the screen gets a separate list. The select and
        // click callbacks route back into onItemClick and changePhoto.
        CompositionLocalProvider(
            AvatarScreen.LocalItems provides viewModel.avatarUrls.toList(),
            AvatarScreen.LocalSelectedIndex provides viewModel.selectedIndex.value,
            AvatarScreen.LocalDefaultText provides viewModel.selectedAvatar.value,
            AvatarScreen.LocalOnSelect provides ::onItemClick,
            AvatarScreen.LocalOnClick provides ::changePhoto
        ) {
            AvatarScreen.ProfileSettings(
                AvatarChooseFinishAction(this),
                AvatarChooseSaveAction(this), AvatarChangePhotoAction(this)
            )
        }
    }

    companion object {
        /**
         * The input key is shared by createIntent and initialize, and the result key by refreshUI
         * and parseResult.
         */
        const val AVATAR_CHOOSE_ARG_INPUT_DATA_FLAG = "EXTRA_PICK_DATA"
        const val AVATAR_CHOOSE_RESULT_DATA_FLAG = "avatar_choose_result_data_flag"
    }

}
