/*
 * Lets the user edit their profile through a set of editors: nickname, introduction, looking-for,
 * country, orientation, birthday, avatar and album photos. Each editor's result is written into
 * its matching view and also sent to EditUserViewModel as a ProfileEvent through dispatchEvent.
 * initViews fills the views from viewModel.userInfo and wires the click listeners. bindAlbumPhotos
 * backs a three-column grid with albumUrls, and onViewState updates those slots as upload results
 * arrive. Camera and album picks both go through the shared pickResultCallback field, and
 * analytics events are sent when the page opens and when it is destroyed.
 */
package com.dalrarel.live.app.ui.me

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dalrarel.live.app.ui.me.edit.LookingForSelectActivity
import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.dalrarel.live.app.viewmodel.me.ProfileEvent
import com.live.darling.R
import com.live.darling.login.country.CountrySelectActivity
import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.file.FileUploadNoPassException
import com.live.darling.data.model.relation.LookingItem
import com.live.darling.data.model.user.VerificationStatus
import com.live.darling.data.model.user.UserIdentityKt.isBroadcast
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.activity.camera.CameraCompatActivity
import com.live.darling.design.dialog.PictureChosenOrElseHandler as AlbumResultCallback
import com.live.darling.design.dialog.BottomSheetSelection
import com.live.darling.design.dialog.ShowSelectionDialogAction
import com.live.darling.design.dialog.PictureChosenHandler as CameraResultCallback
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.design.dialog.ImagePickDialog
import com.live.darling.design.dialog.LoadingDialogManager
import com.live.darling.design.dialog.SelectionBottomSheet
import databinding.ActivityEditProfileBinding
import app.functions.GridItemDecoration
import com.dalrarel.basic.ui.adapter.AdapterDataUpdater
import app.avatar.HiltEditProfileActivity
import app.avatar.ImageGridAdapter
import app.avatar.PhotoMenuHandler
import app.avatar.EditTextProperty
import app.avatar.EditTextPropertyContract as TextEditContract
import events.AppEvents
import events.collectIn
import app.imageloader.option.ImageOptions
import app.result.ResultLauncher
import app.ui.actions.ViewClickHandler
import pay.ClickActionListener
import app.logging.AppLogger
import app.base2.ViewEvent
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import ui.observable.ObservableList
import app.permission2.Permissions
import app.user.PhotoState
import app.datepicker.DatePicker as BirthdayDialog
import app.datepicker.BirthdayPicked
import app.datepicker.OrientationSelected
import picker.ProfilePickerViewModel as ProfileOptionsViewModel
import app.datepicker.OrientationFragment as SexualOrientationDialog
import mapper.OrientationLabels.getOrientationText
import androidx.compose.material3.o0_2
import views.getStatusBarHeight as statusBarHeight
import app.base2.BaseViewState
import views.setGone
import views.setVisible

class EditProfileActivity : HiltEditProfileActivity<ActivityEditProfileBinding>() {

    /**
     * Created on first use with no locking, so the first access should come from a single thread,
     * which here is the UI thread.
     */
    val loadingDialog: LoadingDialogManager by lazy(LazyThreadSafetyMode.NONE) { LoadingDialogManager(this) }

    /**
     * Takes the current avatar url as input and returns a new url, or null when cancelled. A
     * non-null result reloads ivAvatar with that url and a fresh ImageOptions transformation.
     */
    @JvmField
    internal val avatarLauncher = ResultLauncher<String, String?>(
        this, this, AvatarChooseActivity.PickAvatarContract(),
        { url: String? -> if (url != null) {
            val options = binding.ivAvatar.imageLoader
            options.url = url
            options.transformation = ImageOptions()
            options.load()
        } }
    )

    /**
     * Resolved on first access from this activity's store, factory and creation extras, so it
     * shares the activity's lifetime and survives configuration changes.
     */
    val viewModel: EditUserViewModel by ViewModelLazy(
        { this },
        EditUserViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Holds one url per album slot, where the list index is the grid position and an empty string
     * marks a free slot.
     */
    val albumUrls = ObservableList<String>(0)

    /**
     * The default does nothing, so picks from the camera or album are dropped unless this field is
     * assigned before either launcher runs.
     */
    var pickResultCallback: (ImagePickDialog.PickType, PictureInfo) -> Unit = { _, _ -> }

    /**
     * Passes the captured picture to pickResultCallback tagged as Camera, and is given the camera
     * and write-storage permissions to request.
     */
    internal val cameraLauncher = ResultLauncher<CameraCompatConfig, PictureInfo?>(
        this, this, CameraCompatActivity.CameraCompatContract(),
        CameraResultCallback({}, { info: PictureInfo ->
            pickResultCallback(ImagePickDialog.PickType.Camera, info)
        }),
        ShowSelectionDialogAction(listOf(Permissions.camera, Permissions.writeStorage), {})
    )

    /**
     * Works like the camera launcher but tags results as Album and passes no permission list.
     */
    internal val albumLauncher = ResultLauncher<ImagePickConfig, PictureInfo?>(
        this, this, AlbumCompatActivity.ImagePickContract(),
        AlbumResultCallback({}, { info: PictureInfo ->
            pickResultCallback(ImagePickDialog.PickType.Album, info)
        })
    )

    /**
     * A null result, which means the editor was cancelled, leaves both the view and the view model
     * unchanged.
     */
    @JvmField
    internal val nicknameLauncher = ResultLauncher<EditTextProperty, String?>(this, this, TextEditContract(), { text: String? ->
        if (text != null) {
            binding.tvNickname.text = (text)
            viewModel.dispatchEvent(ProfileEvent.NicknameEvent(text))
        }
    })

    /**
     * Registered as a field initializer because activity result callbacks must be registered
     * before the activity reaches STARTED.
     */
    private val introduceLauncher = registerForActivityResult(TextEditContract()) { text: String? ->
        if (text != null) {
            binding.tvIntroduce.text = (text)
            viewModel.dispatchEvent(ProfileEvent.IntroduceUpdateEvent(text))
        }
    }

    /**
     * The result unpacks as a selected flag plus an item, and only a confirmed selection is
     * applied and dispatched.
     */
    private val lookingForLauncher = registerForActivityResult(LookingForSelectActivity.LookingForSelectContract()) { result ->
        val (selected, item) = result
        if (selected) {
            setLookingFor(item)
            viewModel.dispatchEvent(ProfileEvent.LookingItemEvent(item))
        }
    }

    override fun initViews() {
        // Bind the shared profile options view model so its events reach dispatchEvent.
        ViewModelUtils.observeToastState(
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[ProfileOptionsViewModel::class.java],
            this
        )

        // A null or empty introduction shows the introduce_empty placeholder instead.
        if (viewModel.userInfo?.introduce.isNullOrEmpty()) {
            binding.tvIntroduce.text = (getString(R.string.introduce_empty))
        } else {
            binding.tvIntroduce.text = (viewModel.userInfo?.introduce)
        }

        binding.clAvatar.setOnClickListener {
            avatarLauncher.launch(viewModel.userInfo?.avatar?.url ?: "")
        }

        binding.tvNickname.text = (viewModel.userInfo?.nickname ?: "")
        // Only the first looking-for item is shown; if there is none, setLookingFor clears both
        // the text and the icon.
        setLookingFor(viewModel.userInfo?.lookingItems?.firstOrNull())

        binding.tvCountry.text = (viewModel.userInfo?.country?.name)
        // With no orientation set, the text becomes null and the field shows blank.
        binding.tvSexualOrientation.text = (viewModel.userInfo?.sexualOrientation?.let { getOrientationText(it) })
        binding.tvIntroduce.text = (viewModel.userInfo?.introduce?.takeIf { it.isNotEmpty() } ?: getString(R.string.introduce_empty))

        binding.tvBirthday.text = (viewModel.userInfo?.birthday ?: "")
        // Broadcast identities see both verification rows and have the avatar row hidden. All
        // other users lose the verification rows and keep the avatar row. The album grid is bound
        // in both cases.
        if (isBroadcast(viewModel.userInfo?.identity)) {

            binding.tvVerificationStatus.setVerificationStatusText(viewModel.userInfo?.verificationStatus)
            binding.tvVideoVerificationStatus.setVerificationStatusText(viewModel.userInfo?.introduceVideoVerifyStatus)
            bindAlbumPhotos()
            binding.clAvatar.setGone()
        } else {
            bindAlbumPhotos()
            binding.clVideoVerification.setGone()
            binding.clVerification.setGone()
            binding.clAvatar.setVisible()
        }

        binding.clAvatar.setOnClickListener { avatarLauncher.launch(viewModel.userInfo?.avatar?.url ?: "") }
        // The nickname editor gets a limit of 24 and a false flag, while the introduction editor
        // gets 100 and true. Each editor is prefilled with the current value, or an empty string.
        binding.clNickname.setOnClickListener { nicknameLauncher.launch(EditTextProperty(getString(R.string.wv), 24L, viewModel.userInfo?.nickname ?: "", false)) }
        binding.clVideoVerification.setOnClickListener(ClickActionListener(this, 3))
        binding.clVerification.setOnClickListener(ViewClickHandler(this, 4))
        binding.clSexualOrientation.setOnClickListener {
            SexualOrientationDialog().show(supportFragmentManager, "SexualOrientationDialog")
        }
        binding.clCountry.setOnClickListener {
            // Request code 1001 is the value onActivityResult checks for.
            startActivityForResult(Intent(this, CountrySelectActivity::class.java), 1001)
        }
        binding.clBirthday.setOnClickListener { BirthdayDialog().show(supportFragmentManager, "BirthdayDialog") }
        binding.clIntroduce.setOnClickListener { introduceLauncher.launch(EditTextProperty("", 100L, viewModel.userInfo?.introduce ?: "", true)) }
        binding.clLookingFor.setOnClickListener {
            lookingForLauncher.launch(LookingForSelectActivity.LookingForSelectInput)
        }

        // Any profileChanged event redraws the whole album grid.
        AppEvents.profileChanged.collectIn(this) { binding.rvAlbum.adapter?.notifyDataSetChanged() }

        val exposeEvent = androidx.compose.ui.layout.j0_2.g(
            AppLogger.instance, "StatisticUtil", "action:profile_edit_expose", "profile_edit_expose"
        )
        // The priority is set before send so that the value applies to this event.
        exposeEvent.priority = 0
        exposeEvent.send()
    }

    /**
     * Inflates without attaching to the parent, then pushes the title bar down by the status bar
     * height.
     */
    override fun createBinding(parent: ViewGroup): ActivityEditProfileBinding {
        val newBinding = ActivityEditProfileBinding.inflate(layoutInflater, parent, false)
        // Keep the title bar below the status bar.
        val params = newBinding.composeTitleBar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight()
        newBinding.composeTitleBar.layoutParams = params
        // Reading viewModel here creates it if it does not exist yet, which can happen before
        // initViews runs.
        newBinding.composeTitleBar.setContent { EditProfileContent(viewModel) }
        return newBinding
    }

    /**
     * Fills six slots from the album photos and pads the rest with empty strings. For example, two
     * photos give [u0, u1, "", "", "", ""].
     */
    fun bindAlbumPhotos() {
        repeat(6) {
            val url = viewModel.userInfo?.albumPhotoOnly()?.getOrNull(it)?.url ?: ""
            albumUrls.add(url)
        }
        // Every slot offers upload and take. Delete is added under two conditions: position 0 when
        // more than one album photo exists, or a later position whose url is not empty. For
        // example, slot 0 with two photos offers delete, slot 0 with one photo does not, and an
        // empty slot 3 does not.
        val adapter = ImageGridAdapter { _, position ->
            val targetUrl = albumUrls.get(position)
            val selections = ArrayList<BottomSheetSelection>().apply {
                this@apply += BottomSheetSelection("upload", getString(R.string.upload_photo))
                this@apply += BottomSheetSelection("take", getString(R.string.take_photo))
                // The first photo can only be deleted while others remain; empty slots have nothing to delete.
                if ((position == 0 && (viewModel.userInfo?.albumPhotoOnly()?.size ?: 0) > 1)
                    || (position > 0 && targetUrl.isNotEmpty())
                ) {
                    this@apply += BottomSheetSelection("delete", getString(R.string.delete_photo))
                }
            }
            SelectionBottomSheet().also {
                it.items = selections
                it.selections.addAll(selections)
                // PhotoMenuHandler receives the tapped position, so its action targets that slot.
                it.onItemClick = PhotoMenuHandler(this, position)
                it.show(supportFragmentManager, "album_select")
            }
            androidx.compose.material3.o0_2.reportAvatarDrawerShow("profile_edit")
        }
        binding.rvAlbum.adapter = adapter
        // Registering the adapter lets changes to albumUrls reach the grid.
        albumUrls.register(this, adapter as AdapterDataUpdater<String>)
        // Three columns lay the six slots out as two rows.
        binding.rvAlbum.layoutManager = GridLayoutManager(this, 3)
        binding.rvAlbum.addItemDecoration(GridItemDecoration(0f, o0_2.dpToPx(10), null, 23))
    }

    /**
     * A null item clears the text and sets an empty icon url before loading.
     */
    private fun setLookingFor(item: LookingItem?) {
        binding.tvLookingFor.text = (item?.text ?: "")
        binding.ivLookingFor.imageLoader.url = item?.icon ?: ""
        binding.ivLookingFor.load()
    }

    /**
     * Handles results sent back as view states: photo upload outcomes, the chosen orientation and
     * the picked birthday.
     */
    override fun onViewState(event: BaseViewState) {
        when (event) {
            is PhotoState.PhotoLoaded -> {
                val url = event.photo.url
                // Writes the uploaded url into slot event.index and flushes pending changes so the
                // grid shows it. The loading dialog is closed afterwards.
                albumUrls.setWithNotify(event.index, url)
                albumUrls.flushPending()
                loadingDialog.dismiss()
            }

            is PhotoState.PhotoError -> {
                // The loading dialog is closed first, so it goes away whichever error message
                // follows.
                loadingDialog.dismiss()
                // A FileUploadNoPassException gets the photo-review-failed dialog; any other error
                // shows the upload_failed message.
                if (event.error is FileUploadNoPassException) {
                    ComposeAlertDialog().apply {
                        title = AnnotatedString(getString(R.string.photo_review_failed_title))
                        content = AnnotatedString(getString(R.string.photo_review_failed_content))
                        confirmText = getString(R.string.photo_review_failed_confirm)
                    }.show(supportFragmentManager, "ReviewFailedDialog")
                } else {
                    o0_2.showToast(getString(R.string.upload_failed))
                }
            }

            is OrientationSelected -> {
                binding.tvSexualOrientation.text = (event.orientation?.let { getOrientationText(it) })
                // A null orientation clears the text and is still dispatched.
                viewModel.dispatchEvent(ProfileEvent.SexualOrientationEvent(event.orientation))
            }

            is BirthdayPicked -> {
                // The parts are joined with hyphens exactly as received, with no padding, so year
                // 1995, month 3, day 7 gives "1995-3-7".
                val text = "${event.year}-${event.month}-${event.day}"
                binding.tvBirthday.text = (text)
                viewModel.dispatchEvent(ProfileEvent.BirthdayEvent(text))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 1001 with RESULT_OK is handled, and a missing select_country extra is
        // ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {

            data?.getParcelableExtra<Country>("select_country")?.let { item ->
                binding.tvCountry.text = (item.name)
                viewModel.dispatchEvent(ProfileEvent.CountryEvent(item))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Records "1" if the view model was marked edited and "0" otherwise. The value goes into
        // both the action string and an is_changed field.
        val isChanged = if (viewModel.edited) "1" else "0"
        val exitEvent = androidx.compose.ui.layout.j0_2.g(
            AppLogger.instance, "StatisticUtil", "action:profile_edit_exit,is_changed:" + isChanged, "profile_edit_exit"
        )
        exitEvent.put("is_changed", isChanged)
        exitEvent.priority = 0
        exitEvent.send()
    }

    override fun getPageName() = "page_edit_profile"

    companion object { const val UNSET_INDEX = 0 } // the index its click listeners read before they act
}

/**
 * Verifying and passed states get their own text; any other status, including null, hides the
 * view.
 */
private fun TextView.setVerificationStatusText(status: VerificationStatus?) {
    when (status) {
        VerificationStatus.VERIFICATION_STATUS_VERIFYING -> {
            setText(R.string.verification_reviewing)
        }

        VerificationStatus.VERIFICATION_STATUS_PASS -> {
            setText(R.string.verification_passed)
        }

        else -> setGone()
    }
}
