/*
 * Draws one rounded bar per banner page, with a longer selected bar, and animates the change as
 * BannerViewPager2 reports scroll progress through Indicator. onPageScrolled stores the real
 * position and offset. A DecelerateInterpolator eases that offset into enlargeWidth, and onDraw
 * shrinks the selected bar and grows the next by that amount while blending their colours. Sliding
 * from the last page to the first grows the first bar and shifts the others right. RTL layouts are
 * mirrored on the canvas.
 */
package com.dalrarel.basic.ui.views.pager.banner

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import analytics.DimensionUtils

/**
 * with [BannerViewPager2]
 */
class CircleIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : View(context, attrs), Indicator {

    @ColorInt
    var unselectedColor: Int = Color.GRAY

    @ColorInt
    var selectedColor: Int = Color.WHITE

    /**
     * Sizes in pixels: unselected bar length, corner radius (half the bar height), gap between
     * bars, and selected bar length.
     */
    var indicatorLength = DimensionUtils.dpToPx(4).toInt()

    var indicatorRadius = DimensionUtils.dpToPx(2).toInt()

    var indicatorSpace = DimensionUtils.dpToPx(2).toInt()

    var indicatorSelectedLength = DimensionUtils.dpToPx(8).toInt()

    /**
     * 默认 DecelerateInterpolator
     */
    private val interpolator = DecelerateInterpolator()

    /**
     * 需要复用 Paint 对象
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 需要复用 RectF 对象
     */
    private val indicatorRect = RectF()

    /**
     * argb colorEvaluator
     */
    private val argbEvaluator by lazy { ArgbEvaluator() }

    /**
     * 当前 slide 位置 用于计算绘制
     */
    private var selectedPosition = 0

    /**
     * 当前 slide 偏移 用于计算绘制
     */
    private var positionOffset = 0f

    /**
     * [BannerViewPager2] 中数据 count
     */
    private var pageCount = 0

    /**
     * 是否为 RTL 布局 处理 scale(mirror) 功能
     */
    private var rtl = false

    override fun onScrollStateChanged() {}

    /**
     * Receives the real page and an offset of 0..1 toward the next page, and redraws on every
     * scroll frame.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float) {
        selectedPosition = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected() {}

    /**
     * Fewer than two pages hide the view. requestLayout reruns onMeasure because the width depends
     * on pageCount.
     */
    override fun onPageCountChanged(count: Int) {
        pageCount = count
        visibility = if (count > 1) VISIBLE else GONE
        requestLayout()
    }

    override fun getView(): CircleIndicatorView = this

    /**
     * 根据渐变色值 返回当前颜色
     */
    fun interpolateColor(fraction: Float): Int {
        // ArgbEvaluator.evaluate returns Object; a non-Int result falls back to the nearer end
        // colour at 0.5. Fraction 0 gives unselectedColor and 1 gives selectedColor.
        val value = argbEvaluator.evaluate(fraction, unselectedColor, selectedColor)
        return when (value) {
            is Int -> value
            else -> if (fraction >= 0.5) selectedColor else unselectedColor
        }
    }

    private fun indicatorLeft(position: Int): Float {
        // Bars up to the selected one start at position*(length+space), and later bars start after
        // one selected-length bar. With length 4, selected length 8, space 2 and selected 0, bar 1
        // starts at 10 - enlargeWidth and bar 2 at 16.
        return when {
            position in 0..selectedPosition -> {
                (indicatorLength * position + indicatorSpace * position * 1f)
            }
            position == selectedPosition + 1 -> {
                (indicatorSpace * position + (position - 1f) * indicatorLength + indicatorSelectedLength) - enlargeWidth
            }
            else -> {
                (indicatorSpace * position + (position - 1f) * indicatorLength + indicatorSelectedLength)
            }
        }
    }

    /**
     * 计算动画 offset 处理渐变变化效果
     */
    private val positionOffsetAnimator: Float
        get() {
            return interpolator.getInterpolation(positionOffset)
        }

    private val enlargeWidth: Float
        get() {
            // Zero at offset 0, rising to selectedLength - length (4 in the example) as the eased
            // offset reaches 1.
            return (indicatorSelectedLength - indicatorLength).toFloat() * positionOffsetAnimator
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return
        /**
         * 当前选中最后一个位置 正在滑向第一个位置
         */
        val lastPageIndicatorRunning = selectedPosition + 1 >= pageCount
        /**
         * 处理 RTL 表现
         */
        if (rtl) {
            // Mirrors around the view centre, so the left-to-right arithmetic below yields
            // right-to-left order.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        /**
         * 当前 centerY
         */
        val offsetTop = height / 2f + 0.5f
        /**
         * 滑动时，正方向缩小的长度
         */
        val enlargeWidth = enlargeWidth
        // Wrapping with 3 pages, selected 2 and growth e: bar 0 spans 0..4+e, bar 1 spans
        // 6+e..10+e, and bar 2 spans 12+e..20. The total width stays 20.
        repeat(pageCount) {
            paint.color = when (it) {
                /**
                 * 被选中位置变浅
                 */
                selectedPosition -> {
                    /**
                     *  差值参数 1 -> 0
                     */
                    interpolateColor(1 - positionOffsetAnimator)
                }
                /**
                 * 下一个选中位置 加深
                 */
                selectedPosition + 1 -> {
                    /**
                     * 差值参数 0 -> 1
                     */
                    interpolateColor(positionOffsetAnimator)
                }
                else -> {
                    unselectedColor
                }
            }
            /**
             * 绘画 left
             */
            var left = indicatorLeft(it) + paddingLeft
            /**
             * 从最后一个位置滑向第一个位置时 其余指示器右移 第一个指示器渐变为 selectedColor
             */
            if (lastPageIndicatorRunning) {
                // This applies only while the last page is selected: other bars shift right by the
                // growth, and bar 0 takes the incoming colour because no bar selectedPosition + 1
                // exists.
                if (it != 0) {
                    left += enlargeWidth
                } else {
                    paint.color = interpolateColor(positionOffsetAnimator)
                }
            }
            /**
             * 滑动时 向正方向延伸最前面的单位长度指示器 处理平滑自然过渡
             */
            val right = when {
                // The selected bar loses e while the next gains e, so the next bar's right edge
                // stays fixed (14 in the example).
                it == selectedPosition -> {
                    left + indicatorSelectedLength - enlargeWidth
                }
                it == selectedPosition + 1 -> {
                    left + indicatorLength + enlargeWidth
                }
                else -> {
                    if (lastPageIndicatorRunning && it == 0) {
                        left + indicatorLength + enlargeWidth
                    } else {
                        left + indicatorLength
                    }
                }
            }
            val radius = indicatorRadius.toFloat()
            // Vertically centred bar, 2*radius tall, with corners rounded into a pill.
            indicatorRect.set(left, offsetTop - radius, right, offsetTop + radius)
            canvas.drawRoundRect(indicatorRect, radius, radius, paint)
        }
    }

    @Suppress("LABEL_NAME_CLASH")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrap-content width is padding plus pageCount-1 short bars and gaps plus one selected
        // bar; 3 pages give 2*4 + 2*2 + 8 = 20. EXACTLY uses the given size.
        fun measureWidth(measureSpec: Int): Int {
            var result: Int
            val specSize = MeasureSpec.getSize(measureSpec)
            when (MeasureSpec.getMode(measureSpec)) {
                MeasureSpec.AT_MOST,
                MeasureSpec.UNSPECIFIED -> {
                    // 常规绘制宽度
                    result = paddingLeft + paddingRight + (indicatorLength * (pageCount - 1) + (pageCount - 1) * indicatorSpace + indicatorSelectedLength)
                }
                MeasureSpec.EXACTLY -> {
                    // 精准绘制宽度
                    result = specSize
                }
                else -> {
                    result = 0
                }
            }
            return result
        }

        // Wrap-content height is padding plus the bar diameter; EXACTLY uses the given size.
        fun measureHeight(measureSpec: Int): Int {
            var result: Int
            val specSize = MeasureSpec.getSize(measureSpec)
            when (MeasureSpec.getMode(measureSpec)) {
                MeasureSpec.AT_MOST,
                MeasureSpec.UNSPECIFIED -> {
                    // 常规绘制半径
                    result = paddingTop + paddingBottom + (indicatorRadius * 2)
                }
                MeasureSpec.EXACTLY -> {
                    // 精准绘制半径
                    result = specSize
                }
                else -> {
                    result = 0
                }
            }
            return result
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // Decides whether onDraw mirrors the canvas.
        rtl = layoutDirection == LAYOUT_DIRECTION_RTL
    }
}
