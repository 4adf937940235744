/*
 * Shows a bottom-anchored, undimmed text-input dialog whose content container is lifted by a
 * bottom margin that follows the soft keyboard height. onCreate takes InputDialogViewModel from
 * the parent fragment's or activity's store, so state emitted here reaches code that outlives the
 * dialog. onViewCreated makes the window draw behind the system bars and installs an insets
 * listener that feeds every keyboard height change into updateKeyboardHeight. It also applies the
 * optional input limits and opens the keyboard after the first layout. keyboardState decides how
 * each height change is handled, and the largest height seen while growing is saved for later
 * dialogs.
 */
package com.live.darling.design.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.binding2.InputBinding
import com.live.darling.R
import com.live.darling.data.repo.common.CommonRepo
import app.image.glide.EmojiLengthFilter
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import app.misc2.BottomInsetsListener
import app.misc2.InsetsListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.storage.DeviceCommonStore
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.internal.Ref

class InputDialogFragment : InjectableDialogFragment() {

    val themeResId: Int
        get() = 0

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun getContentWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float =
        0.0f

    /**
     * Read only in onViewCreated, so it must be set before the view is created; null keeps the
     * layout's value.
     */
    var maxLines: Int? = null
    /**
     * When set, the input's filters are replaced by a single EmojiLengthFilter of this length.
     */
    var maxLength: Int? = null
    /**
     * When true, an InputTextWatcher bound to this fragment is added in onViewCreated.
     */
    var watchTextChanges: Boolean = false

    @Inject
    lateinit var repo: CommonRepo

    lateinit var viewModel: InputDialogViewModel
    lateinit var binding: InputBinding
    var keyboardHeightRange: Pair<Int, Int>? = null
    var pendingText: CharSequence? = null
    /**
     * Selects the branch in updateKeyboardHeight; starts as DefaultKeyboard, and within this class
     * only onPause changes it.
     */
    private var keyboardState: KeyboardState = KeyboardState.DefaultKeyboard
    var dismissed2 = false
    /** The last keyboard height saved under "keyboard_height" (0 before the first one). */
    val defaultKeyboardHeight: Int by lazy { DeviceCommonStore.reader.getInt("keyboard_height", 0) }
    /**
     * Delayed work started by a growing keyboard; each new growth cancels it, so only a height
     * that holds for 100 ms is acted on.
     */
    private var heightJob: Job? = null

    fun getInputText(): String {
        return binding.inputField.text.toString()
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.va, group, false)
        return binding.root
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Set in onCreate because the dialog and its style are created after this call.
        setStyle(STYLE_NORMAL, R.style.y)
        // The view model is shared with the parent fragment, or with the activity when there is none
        val ownerProducer: () -> ViewModelStoreOwner = { parentFragment ?: requireActivity() }
        // The owner is resolved once, on first use by the store, factory or extras producer.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // Read with .value at once, so the view model exists from onCreate on; the factory and
        // extras fall back to this fragment's own when the owner supplies none.
        viewModel = ViewModelLazy(
            { this },
            InputDialogViewModel::class,
            { ViewModelUtils.unwrapViewModel(owner).viewModelStore },
            {
                (ViewModelUtils.unwrapViewModel(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (ViewModelUtils.unwrapViewModel(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        ).value
    }

    override fun onDestroy() {
        super.onDestroy()
        // Emitted on the shared view model, which outlives this fragment, so observers see that
        // the dialog is gone.
        viewModel.emitState(DialogState.Empty.EMPTY)
    }

    override fun onUiEvent(uiEvent: BaseViewState) {}

    override fun onDestroyView() {
        // Removes the same kind of listener that onViewCreated installs for this SDK level, so the
        // decor view stops calling into this fragment's binding.
        dialog?.window?.decorView?.rootView?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                ViewCompat.setWindowInsetsAnimationCallback(it, null)
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(it, null)
            }
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // A keyboard that was up when pausing is marked to be reopened in onResume.
        if (keyboardState == KeyboardState.ShowKeyboard) {
            keyboardState = KeyboardState.ResetKeyboard
        }
    }

    override fun onResume() {
        super.onResume()
        if (keyboardState == KeyboardState.ResetKeyboard) {
            binding.inputField.requestFocus()
            // After 100 ms the input is focused and toggleSoftInput is called; toggling flips the
            // keyboard's visibility rather than forcing it shown.
            lifecycle.coroutineScope.launch {
                delay(100)
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                binding.inputField.requestFocus()
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
    * 在 UI 初始化完成后执行
    * */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Content draws behind the system bars, so the bottom spacing comes only from the margin
        // set by the insets handling below.
        dialog?.window?.also { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = resources.getColor(R.color.tg)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.setSystemBarsAppearance(16, 16)
            } else {
                // On older SDKs the light navigation bar appearance is set through the compat
                // controller.
                ViewCompat.getWindowInsetsController(binding.root)?.isAppearanceLightNavigationBars = true
            }
            val rootView = window.decorView.rootView
            // Receives visibility, the previous height and the new height; inflated and shrunk
            // compare the two, and equal heights count as neither.
            val updateKeyboardHeight: (Boolean, Int, Int) -> Unit = { isVisible, preHeight, keyboardHeight ->
                AppLogger.instance.log(
                    "InputDialog",
                    "updateKeyboardHeight isVisible=$isVisible  keyboardHeight=$keyboardHeight preHeight=$preHeight keyboardState=$keyboardState"
                )
                val inflated = preHeight < keyboardHeight
                val shrunk = preHeight > keyboardHeight
                when (keyboardState) {
                    KeyboardState.DefaultKeyboard -> {
                        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            // The margin is the larger of the reported height and the saved one:
                            // with 800 saved, a reported 300 gives 800 and a reported 900 gives
                            // 900.
                            bottomMargin = defaultKeyboardHeight.let {
                                if (keyboardHeight >= it) keyboardHeight else it
                            }
                        }
                        if (inflated) {
                            heightJob?.cancel()
                            heightJob = lifecycle.coroutineScope.launch {
                                delay(100)
                                // Only later dialogs read the saved value, because
                                // defaultKeyboardHeight is lazy and keeps the value it first read.
                                DeviceCommonStore.sharedEditor.putInt(keyboardHeight, "keyboard_height")
                            }
                        }
                    }

                    KeyboardState.DefaultEmoji -> {
                        // Only growth moves the margin here, and it is set after 100 ms to the
                        // exact reported height, without the saved minimum.
                        if (inflated) {
                            heightJob?.cancel()
                            heightJob = lifecycle.coroutineScope.launch {
                                delay(100)
                                binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                    bottomMargin = keyboardHeight
                                }
                            }
                        }
                    }

                    KeyboardState.ShowKeyboard -> {
                        if (shrunk) {
                            binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                // Shrinking never takes the margin below the saved height: with
                                // 800 saved, a keyboard that drops to 0 leaves the margin at 800.
                                bottomMargin = defaultKeyboardHeight.let {
                                    if (keyboardHeight < it) it else keyboardHeight
                                }
                            }
                        }
                    }

                    // Both states leave the layout unchanged.
                    KeyboardState.ShowEmoji -> {}
                    KeyboardState.ResetKeyboard -> {}
                }
                if (shrunk && keyboardState != KeyboardState.ShowEmoji && keyboardState != KeyboardState.ResetKeyboard && !isVisible) {
                    // Reached when the keyboard shrank and reports hidden while the state is
                    // neither ShowEmoji nor ResetKeyboard, so closing the keyboard closes the
                    // dialog; while a reopen from onPause is pending, it does not.
                    dismiss()
                }
            }

            // Newer platforms follow the keyboard through inset animations, older ones through applied insets
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                ViewCompat.setWindowInsetsAnimationCallback(rootView, BottomInsetsListener(rootView, updateKeyboardHeight))
            } else {
                // A missing previous height counts as 0, so the first keyboard shown on this path
                // counts as inflated.
                ViewCompat.setOnApplyWindowInsetsListener(
                    rootView,
                    InsetsListener({ visible, pre, height -> updateKeyboardHeight(visible, pre ?: 0, height) }, Ref.ObjectRef())
                )
            }
        }
        maxLines?.let {
            binding.inputField.maxLines = it
        }
        maxLength?.let {
            // Any filters from the layout are dropped, not combined.
            binding.inputField.filters = arrayOf<InputFilter>(EmojiLengthFilter(it))
        }
        if (watchTextChanges) {
            binding.inputField.addTextChangedListener(InputTextWatcher(this))
        }
        // The text is copied into WithText before setText empties the field; while dismissed2 is
        // false, the click does nothing.
        binding.clearButton.setOnClickListener { if (dismissed2) { viewModel.emitState(DialogState.WithText(getInputText())); binding.inputField.setText("") } }
        binding.divider.setOnClickListener { dismiss() }
        binding.inputField.requestFocus()
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Starts at the saved height so the input sits where the keyboard is expected before
            // the first insets event arrives.
            bottomMargin = defaultKeyboardHeight
        }
        binding.inputField.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call, so the keyboard is toggled only once, after the first
                // layout.
                binding.inputField.viewTreeObserver.removeOnGlobalLayoutListener(this)
                lifecycle.coroutineScope.launch {
                    // Waits 100 ms after layout, then refocuses the input and toggles the
                    // keyboard, as onResume does.
                    delay(100)
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    binding.inputField.requestFocus()
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        })
    }
}
