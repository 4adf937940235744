/*
 * Wraps a ViewPager2 to make a looping, auto-advancing banner fed by a BaseListAdapter. setAdapter
 * wraps the list in LoopAdapter, which adds a copy of the last page before the first and a copy of
 * the first page after the last. toRealPosition maps pager positions back to list positions, and
 * PageChangeListener jumps silently off those copies once scrolling settles. A WeakHandler message
 * drives auto-scroll, while touch, attach and visibility callbacks cancel or re-arm it. Page
 * events reach the optional Indicator and changeCallback in real positions.
 */
package com.dalrarel.basic.ui.views.pager.banner

import android.annotation.SuppressLint
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalrarel.basic.ui.adapter.BaseListAdapter
import com.dalrarel.basic.ui.adapter.BindingViewHolder
import handler2.WeakHandler
import kotlin.math.abs

class BannerViewPager2 @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs) {

  /**
   * Half the system touch slop, so a drag along the pager axis is claimed sooner than the platform
   * threshold would allow.
   */
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop shr 1

  private val viewPager = ViewPager2(context)

  /**
   * Handling a message advances one page and then queues the next message through next(), so
   * auto-scroll repeats until message 100 is removed.
   */
  private val handler = WeakHandler<BannerViewPager2>({ _: Message ->
    scrollToNext()
    next()
  }, this)

  /**
   * Raw screen coordinates of the current gesture's down point and latest move, compared against
   * touchSlop in onInterceptTouchEvent.
   */
  private var lastRawX = 0f
  private var lastRawY = 0f
  private var downRawX = 0f
  private var downRawY = 0f

  /**
   * Any change in the wrapped list renotifies the loop wrapper and resets to the same real page
   * through currentItem.
   */
  private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = resetToPosition(currentItem)

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
  }

  /**
   * 是否自动播放
   */
  var autoScroll: Boolean = true

  /**
   * 轮播间隔 默认 3000ms
   */
  var scrollIntervalInMillis: Long = 3000

  /**
   * 是否可循环
   */
  var loop: Boolean = true

  var indicator: Indicator? = null

  /**
   * Sliding direction.
   *
   * @see androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
   * @see androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
   */
  var orientation: Int = ViewPager2.ORIENTATION_HORIZONTAL
    set(value) {
      viewPager.orientation = value
      field = value
    }

  /**
   * 如果不需要 indicator 但是需要其他功能可以使用
   */
  var changeCallback: ViewPager2.OnPageChangeCallback? = null

  /**
   * When false, attaching does not start auto-scroll, and visibility callbacks remove pending
   * advances instead of restarting them.
   */
  var viewVisibility: Boolean = true

  /**
   * Raw ViewPager2 position, including loop copies; it stays -1 until a page is set or selected.
   */
  private var currentPosition = -1

  /**
   * ViewPager2 scrollDuration
   */
  var pagerScrollDuration = 500L

  /**
   * Real list index of the shown page. Reads clamp -1 to 0. Writes add 1 in loop mode to skip the
   * leading copy, so setting 2 selects pager position 3.
   */
  var currentItem: Int
    get() {
      return Math.max(toRealPosition(currentPosition), 0)
    }
    set(value) {
      if (canLoop()) {
        currentPosition = value + 1
        viewPager.setCurrentItem(currentPosition, true)
      } else {
        viewPager.setCurrentItem(value, true)
      }
    }

  val realAdapter: BaseListAdapter<*>?
    get() = (viewPager.adapter as? LoopAdapter<*>)?.wrappedAdapter

  /**
   * In loop mode with more than one item, this reports two extra positions, so 3 items become 5.
   * Every position-based call goes through toRealPosition, so each copy binds the same data as the
   * real page it mirrors.
   */
  inner class LoopAdapter<T>(val wrappedAdapter: BaseListAdapter<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() =
      wrappedAdapter.itemCount + if (loop && wrappedAdapter.itemCount > 1) 2 else 0

    override fun getItemId(position: Int) =
      wrappedAdapter.getItemId(toRealPosition(position))

    override fun getItemViewType(position: Int) =
      wrappedAdapter.getItemViewType(toRealPosition(position))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      wrappedAdapter.onBindViewHolder(
        holder as BindingViewHolder,
        toRealPosition(position)
      )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      wrappedAdapter.onCreateViewHolder(parent, viewType)
  }

  /**
   * With 3 real items and loop on, pager positions 0..4 map to 2, 0, 1, 2, 0; without loop the
   * position is returned unchanged.
   */
  fun toRealPosition(position: Int): Int {
    return when {
      canLoop() -> when (position) {
        0 -> realAdapterLastPosition
        lastPosition -> 0
        else -> position - 1
      }
      else -> position
    }
  }

  private val adapterItemCount: Int
    get() = viewPager.adapter?.itemCount ?: 0

  private val lastPosition: Int
    get() = adapterItemCount - 1

  /**
   * Size of the wrapped list: the pager count minus the two copies whenever canLoop holds.
   */
  private val realAdapterItemCount: Int
    get() = adapterItemCount - if (canLoop()) 2 else 0

  private val realAdapterLastPosition: Int
    get() = realAdapterItemCount - 1

  inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
      // When scrolling stops on a copy, the pager jumps without animation to the real page it
      // mirrors. With 5 positions, 0 goes to 3 and 4 goes to 1.
      if (state == ViewPager2.SCROLL_STATE_IDLE) {
        when {
          canLoop() && currentPosition == 0 -> {
            viewPager.setCurrentItem(lastPosition - 1, false)
          }
          canLoop() && currentPosition == lastPosition -> {
            viewPager.setCurrentItem(1, false)
          }
        }
      }
      changeCallback?.onPageScrollStateChanged(state)
      indicator?.onScrollStateChanged()
    }

    /**
     * The indicator gets every scroll in real positions, including scrolls over copies;
     * changeCallback skips copy positions.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      val realPosition = toRealPosition(position)
      indicator?.onPageScrolled(realPosition, positionOffset)
      if (!isLoopEdgePosition(position)) {
        changeCallback?.onPageScrolled(realPosition, positionOffset, positionOffsetPixels)
      }
    }

    override fun onPageSelected(position: Int) {
      // True when the pager reselects the stored position, so listeners hear only about a new page
      // that is not a copy.
      val dif = currentPosition == position
      // Stored before mapping so that scrollToNext and the idle jump see the latest raw position.
      currentPosition = position
      val realPosition = toRealPosition(position)
      /**
       * 第一个item和最后一个item不同时改变界面
       */
      if (!isLoopEdgePosition(position) && !dif) {
        changeCallback?.onPageSelected(realPosition)
        indicator?.onPageSelected()
      }
    }
  }

  fun canAutoScroll() = autoScroll && realAdapterItemCount > 1

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // While auto-scroll is active and the user can swipe, a press cancels the pending advance.
    // Releasing, cancelling or touching outside restarts the full interval.
    if (canAutoScroll() && viewPager.isUserInputEnabled) {
      when (ev!!.action) {
        MotionEvent.ACTION_DOWN -> {
          handler.removeMessages(100)
        }
        MotionEvent.ACTION_CANCEL,
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_OUTSIDE -> {
          next()
        }
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * 是否是循环边界
   */
  fun isLoopEdgePosition(position: Int) = canLoop() && (position == 0 || position == lastPosition)

  /**
   * 判断是否能转成循环
   */
  fun canLoop() = loop && adapterItemCount > 1

  /**
   * Renotifies the wrapper so the item count gains or drops the copies, then jumps without
   * animation to the real position (plus one in loop mode). It then updates the indicator's page
   * count and restarts the timer.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun resetToPosition(position: Int) {
    viewPager.adapter?.notifyDataSetChanged()
    if (canLoop()) {
      currentPosition = position + 1
      viewPager.setCurrentItem(currentPosition, false)
    } else {
      viewPager.setCurrentItem(position, false)
    }
    indicator?.onPageCountChanged(realAdapterItemCount)
    if (canAutoScroll()) {
      next()
    }
  }

  /**
   * 开始下一次滑动
   */
  fun next() {
    // Removing first keeps at most one pending advance, so repeated calls only push the deadline
    // back by scrollIntervalInMillis.
    handler.removeMessages(100)
    handler.sendEmptyMessageDelayed(100, scrollIntervalInMillis)
  }

  /**
   * Starts auto-scroll on attach; detaching removes the pending message so nothing advances off
   * screen.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (canAutoScroll() && viewVisibility) {
      next()
    }
  }

  override fun onDetachedFromWindow() {
    if (canAutoScroll()) {
      handler.removeMessages(100)
    }
    super.onDetachedFromWindow()
  }

  /**
   * ACTION_DOWN records the start point.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    when (ev!!.action) {
      MotionEvent.ACTION_DOWN -> {
        downRawX = ev.rawX
        lastRawX = downRawX
        downRawY = ev.rawY
        lastRawY = downRawY
      }
      // While swiping is enabled, the parent is asked not to intercept only when the drag passes
      // touchSlop along the pager's orientation and beats the cross-axis movement. For example, a
      // horizontal pager with x 20 and y 5 keeps the gesture.
      MotionEvent.ACTION_MOVE -> {
        lastRawX = ev.rawX
        lastRawY = ev.rawY
        if (viewPager.isUserInputEnabled) {
          val x = abs(lastRawX - downRawX)
          val y = abs(lastRawY - downRawY)
          val disallow = if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (x > touchSlop) {
              x > y
            } else {
              false
            }
          } else {
            if (y > touchSlop) {
              y > x
            } else {
              false
            }
          }
          parent.requestDisallowInterceptTouchEvent(disallow)
        }
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        // Returning true once the finger moved past touchSlop on either axis takes the release
        // from child views, so a swipe is not also a tap on a page.
        return abs(lastRawX - downRawX) > touchSlop || abs(lastRawY - downRawY) > touchSlop
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    // Becoming visible with viewVisibility set restarts the interval; any other state stops it.
    if (visibility == View.VISIBLE && viewVisibility) {
      if (canAutoScroll()) {
        next()
      }
    } else {
      handler.removeMessages(100)
    }
    super.onVisibilityChanged(changedView, visibility)
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    // Same rule for the window: shown restarts the timer, hidden or gone cancels it.
    if (visibility == View.VISIBLE && viewVisibility) {
      if (canAutoScroll()) {
        next()
      }
    } else {
      handler.removeMessages(100)
    }
    super.onWindowVisibilityChanged(visibility)
  }

  /**
   * Unregisters the observer from the previous list before registering on the new one, so only the
   * current list triggers resets. It then starts at real position 0.
   */
  fun <T> setAdapter(adapter: BaseListAdapter<T>) {
    realAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
    adapter.registerAdapterDataObserver(adapterDataObserver)
    viewPager.adapter = LoopAdapter(adapter)
    resetToPosition(0)
  }

  companion object {
    /**
     * Advances one raw position. In loop mode, landing on the trailing copy is later turned into a
     * jump to position 1 by PageChangeListener. Without loop, stepping past the last page returns
     * to 0 with animation.
     */
    private fun BannerViewPager2.scrollToNext() {
      if (realAdapterItemCount < 1 || !canAutoScroll()) return
      val next = currentPosition + 1
      val item = if (next > lastPosition) 0 else next
      viewPager.setCurrentItem(item, true)
    }
  }

  init {
    viewPager.layoutParams =
      ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // The pager fills the frame, and page events go through PageChangeListener.
    viewPager.registerOnPageChangeCallback(PageChangeListener())
    try {
      // Puts a ProxyLayoutManger, built around the inner RecyclerView's LinearLayoutManager, in
      // its place. It uses the pagerScrollDuration value at construction. Setting a new layout
      // manager clears the old one's RecyclerView reference, so reflection restores it. The
      // mLayoutManager fields of ViewPager2 and of its page-transformer and scroll-event helpers
      // then point at the proxy.
      val rv = viewPager.getChildAt(0) as RecyclerView
      rv.overScrollMode = OVER_SCROLL_NEVER
      val layoutManager = rv.layoutManager
      if (layoutManager is LinearLayoutManager) {
        val proxyLayoutManger =
          ProxyLayoutManger(context, viewPager, layoutManager, pagerScrollDuration)
        rv.layoutManager = proxyLayoutManger
        // 处理 viewPager 参数依赖
        RecyclerView.LayoutManager::class.java
          .getDeclaredField("mRecyclerView")
          .apply {
            isAccessible = true
          }.set(layoutManager, rv)
        ViewPager2::class.java
          .getDeclaredField("mLayoutManager")
          .apply {
            isAccessible = true
          }.set(viewPager, proxyLayoutManger)
        ViewPager2::class.java
          .getDeclaredField("mPageTransformerAdapter")
          .apply {
            isAccessible = true
          }.get(viewPager)?.let { pageTransformerAdapter ->
            pageTransformerAdapter.javaClass
              .getDeclaredField("mLayoutManager")
              .apply {
                isAccessible = true
              }.set(pageTransformerAdapter, proxyLayoutManger)
          }
        ViewPager2::class.java
          .getDeclaredField("mScrollEventAdapter")
          .apply {
            isAccessible = true
          }.get(viewPager)?.let { scrollEventAdapter ->
            scrollEventAdapter.javaClass
              .getDeclaredField("mLayoutManager")
              .apply {
                isAccessible = true
              }.set(scrollEventAdapter, proxyLayoutManger)
          }
      }
    } catch (e: NoSuchFieldException) {
      // A missing or inaccessible field only prints the stack trace; the pager is still added
      // below.
      e.printStackTrace()
    } catch (e: IllegalAccessException) {
      e.printStackTrace()
    }
    addView(viewPager)
  }
}
