package gift

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.w0_2
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base2.BaseViewState
import app.base2.StateRenderer
import com.live.darling.R
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import java.util.ArrayList

/**
 * Base for gift dialogs: shared window setup, a show-once registry in PopupCache keyed by class
 * name, and actions run on dismiss.
 */
public abstract class BaseDialogFragment : DialogFragment(), StateRenderer {

  /** The states this dialog's view models publish. */
  override fun refreshUI(state: BaseViewState) = onUiEvent(state)

  open fun onUiEvent(state: BaseViewState) {}

  /** Edge to edge: the content draws under the status bar (set in onStart). */
  open fun isFullScreen(): Boolean = false

  /** dismiss plays the window's exit animation (animationStyle). */
  fun dismissWithAnimation() = dismiss()

  fun dismissAnimatedSuper() = dismiss()

  open fun getContentHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

  open fun getContentWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

  open fun getDimAmount(): Float = 0.6f

  open fun getGravity(): Int = Gravity.CENTER

  // Only the gift panel ignores touches outside; every other subclass cancels on them.
  open fun shouldCancelOnTouchOutside(): Boolean = this !is GiftPanelFragment

  /** What the dialog does on its back key (the leaves override it; DialogKeyListener calls it). */
  open fun onPreShow() {}

  /** Its fields are filled from its launch arguments (ArgumentInjector), as BaseFragment's. */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    app.locator.ServiceLocator.get(inject.FragmentInjector::class.java)?.injectArguments(this)
  }

  /** The dialog's content; onCreateView returns it. */
  open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    createContentView(inflater, container)

  /**
   * Every entry runs on each dismissal, in insertion order; nothing in this class clears the list.
   */
  val pendingActions = ArrayList<() -> Unit>()

  var eventFilterEnable = true // RechargeDialog switches it off; DialogKeyListener reads it

  val animationStyle: Int = R.style.bt

  /**
   * Any failure from dismissAllowingStateLoss is logged and swallowed, never thrown to the caller.
   */
  final override fun dismiss() {
    runCatching {
      dismissAllowingStateLoss()
    }.onFailure { error ->
      w0_2.h("dismiss fail. ", Log.getStackTraceString(error), "DialogFragment")
    }
  }

  final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
    dialog.setOnKeyListener(app.dialog.DialogKeyListener(this))
    return dialog
  }

  /**
   * The entry is recorded only after super.show returns, so a show that throws leaves nothing in
   * PopupCache.
   */
  final override fun show(manager: FragmentManager, tag: String?) {
    val key = this::class.java.name
    val values = PopupCache.popupsByKey[key]
    // A dialog of this class is shown at most once per fragment manager
    if (values == null ||
      values.firstOrNull { it.manager == manager } == null
    ) {
      val values = values ?: arrayListOf()
      val value = DialogKV(this, manager)
      runCatching {
        super.show(manager, tag)
        values.add(value)
        PopupCache.popupsByKey[key] = values
      }.onFailure { error ->
        values.remove(value)
        w0_2.h("show fail. ", Log.getStackTraceString(error), "DialogFragment")
      }
    }
  }

  /**
   * Same per-manager guard and registration as show.
   */
  final override fun showNow(manager: FragmentManager, tag: String?) {
    val key = this::class.java.name
    val values = PopupCache.popupsByKey[key]
    if (values == null ||
      values.firstOrNull { it.manager == manager } == null
    ) {
      val values = values ?: arrayListOf()
      val value = DialogKV(this, manager)
      runCatching {
        super.showNow(manager, tag)
        values.add(value)
        PopupCache.popupsByKey[key] = values
      }.onFailure { error ->
        values.remove(value)
        w0_2.h("show fail. ", Log.getStackTraceString(error), "DialogFragment")
      }
    }
  }

  /**
   * A host that is not a ComponentActivity fails here with ClassCastException.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host is required to be a ComponentActivity
    context as ComponentActivity
  }

  /**
   * Removing this instance's entry lets the class be shown again on that manager.
   */
  override fun onDestroy() {
    super.onDestroy()
    val key = this::class.java.name
    val values = PopupCache.popupsByKey[key] ?: return
    val value = values.firstOrNull { it.dialog == this } ?: return
    PopupCache.popupsByKey[key]?.remove(value)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    pendingActions.forEach { it.invoke() }
  }

  final override fun onStart() {
    super.onStart()
    (dialog as? Dialog)?.window?.apply {
      // The params copy is written back at the end so the dim amount and gravity take effect.
      val params = attributes
      params.dimAmount = getDimAmount()
      params.gravity = getGravity()
      setWindowAnimations(animationStyle)
      if (isFullScreen()) WindowCompat.setDecorFitsSystemWindows(this, false)
      setLayout(
        getContentWidth(),
        getContentHeight()
      )
      // Transparent window and status bar leave only the content layout visible.
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      statusBarColor = Color.TRANSPARENT
      attributes = params
    }
  }

  companion object {
    /** Read (and unused) by DismissKeyListener. */
    const val INITIAL_FLAGS = 0
  }
}
