/*
 * Shows a bottom sheet of share options as a four-column grid and runs the chosen option once its
 * share info has been fetched. Tapping an option shows a loading dialog and dispatches
 * GetShareInfo to the view model it shares with the activity. The GetShareResult effect comes back
 * through onUiEvent, which dismisses the dialog and, when the info is non-null, invokes that
 * option's lambda. roomId and targetName must be set before a tap, because they are read when the
 * request is dispatched and when analytics events are built.
 */
package com.live.darling.design.dialog.share

import app.helpers.CommonHelper

import android.content.Intent
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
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
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.base2.BaseViewState
import com.live.darling.R
import com.live.darling.design.dialog.LoadingDialogManager
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import app.logging.AppLogger
import app.misc2.ClipboardHelper
import gift.BaseDialogFragment
import share.ShareEvent
import androidx.compose.ui.layout.j0_2
import app.blur.heightSpacer
import app.blur.throttledClickDefault

class ShareDialogFragment : BaseDialogFragment() {

    /**
     * Created on first use, which needs the fragment to be attached to an activity; the same
     * instance is shown on tap and dismissed on the result.
     */
    private val presenterLazy = lazy { LoadingDialogManager(requireActivity()) }

    // The view model is shared with the hosting activity.
    val viewModelLazy = ViewModelLazy(
        { this },
        ShareDialogViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )
    /**
     * Both default to empty, so a caller that never sets them sends empty strings in the request
     * and in the analytics events.
     */
    @JvmField
    var roomId: String = ""
    var  targetName:String = ""

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Logs an exposure event each time the content view is created; with roomId "42" its
        // message reads action:share_popup_exposure,room_id:42, and room_id is also added as a
        // separate field.
        val s = roomId
        val event = j0_2.g(
            AppLogger.instance, "StatisticUtil", "action:share_popup_exposure,room_id:" + s, "share_popup_exposure"
        )
        event.put("room_id", s)
        event.priority = 0
        event.send()
        return ComposeView(requireContext()).apply {
            setContent {
                ShareSheetContent(shareOptions)
            }
        }
    }

    /**
     * Built once when the fragment is constructed, so the installed-app check reflects that
     * moment, while the lambdas read roomId only when they run and so see later assignments. The
     * list has three entries, or four when the probed package is installed.
     */
    private val shareOptions = arrayListOf<ShareEvent>().apply {

        // WhatsApp is only offered when it is installed.
        val packageManager = o0_2.i.packageManager
        // getPackageInfo throws NameNotFoundException for a missing package, so catching it is the
        // not-installed signal.
        val isWhatsAppInstalled = try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (isWhatsAppInstalled) {
            add(
                ShareEvent(R.drawable.ic_share_whatsapp, R.string.zd) { shareInfo ->
                    Intent(Intent.ACTION_SEND).also { intent ->
                        intent.type = "text/plain"
                        // Content and link are joined with no separator: shareContent "Join " and
                        // redirectUrl "x/y" give "Join x/y".
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            shareInfo.shareContent + shareInfo.redirectUrl
                        )
                        // Setting the package limits the chooser to targets inside that one app.
                        intent.setPackage("com.whatsapp")
                        requireContext().startActivity(Intent.createChooser(intent, null))
                    }
                }
            )
        }

        // This option only emits Share2App through the shared view model; onUiEvent here does not
        // handle that effect.
        add(
            ShareEvent(R.drawable.ic_share_app, R.string.nc) { shareInfo ->
                viewModelLazy.value.emitState(ShareDialogEffect.Share2App(shareInfo))
            }
        )

        add(
            ShareEvent(R.drawable.ic_share_copy, R.string.ay) { shareInfo ->
                ClipboardHelper.copyToClipboard("link",shareInfo.shareContent + shareInfo.redirectUrl)
                // Records a copy event after the clipboard write, using the same message and
                // room_id layout as the exposure event.
                val s = roomId
                val event = j0_2.g(
                    AppLogger.instance, "StatisticUtil", "action:copy_room_link,room_id:" + s, "copy_room_link"
                )
                event.put("room_id", s)
                event.priority = 0
                event.send()
            }
        )

        // Same plain-text intent as the first option but with no package, so any app accepting
        // ACTION_SEND text can appear in the chooser; a click event is logged after it starts.
        add(
            ShareEvent(R.drawable.ic_share_more, R.string.es) { shareInfo ->
                Intent(Intent.ACTION_SEND).also { intent ->
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, shareInfo.shareContent + shareInfo.redirectUrl)
                    requireContext().startActivity(Intent.createChooser(intent, null))
                }
                val s = roomId
                val event = j0_2.g(
                    AppLogger.instance, "StatisticUtil", "action:share_more_button_click,room_id:" + s,
                    "share_more_button_click"
                )
                event.put("room_id", s)
                event.priority = 0
                event.send()
            }
        )
    }

    /**
     * The sheet takes only the height its content needs and is pinned to the bottom of the screen
     * by getGravity.
     */
    override fun getContentHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.BOTTOM

    override fun onUiEvent(effect: BaseViewState) {
        when (effect) {
            is ShareDialogEffect.GetShareResult -> {

                // The loading dialog is dismissed on every result, success or failure, before any
                // option runs.
                presenterLazy.value.dismiss()

                // A null result, which the fetch emits on a non-cancellation failure, closes the
                // loading dialog without sharing.
                effect.result?.let {
                    effect.shareEvent.event.invoke(it)
                }
            }
        }
    }

    @Composable
    private fun ShareSheetContent(
        items: ArrayList<ShareEvent>
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(colorResource(id = R.color.tg))
        ) {
            Box(
                modifier = Modifier
                    .height(46.25.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.nt),
                    color = colorResource(id = R.color.vz),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            Divider(color = colorResource(id = R.color.w_), thickness = 0.5.dp)
            // Four fixed columns, so the three or four options always fit in one row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .padding(start = 10.dp, top = 20.dp, end = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top
            ) {
                items(items) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .throttledClickDefault {
                                // Loads the share info; the result arrives as GetShareResult.
                                presenterLazy.value.show()
                                // targetName goes in as the scene and roomId as the targetId, and
                                // the tapped ShareEvent rides along so the result knows which
                                // lambda to invoke.
                                viewModelLazy.value.dispatchEvent(ShareDialogAction.GetShareInfo(targetName, roomId, it))
                            }
                    ) {
                        Image(
                            painter = painterResource(id = it.icon), contentDescription = null,
                            modifier = Modifier.size(50.dp)
                        )
                        heightSpacer(8.dp)
                        Text(
                            text = stringResource(id = it.text),
                            color = colorResource(id = R.color.l7),
                            fontSize = CommonHelper.dpToPxComposable(12)
                        )
                        heightSpacer(20.dp)
                    }
                }
            }
        }
    }
    

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
