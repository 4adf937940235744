/*
 * A chat-style bubble container. It inflates its layout and binds five children by ID, and it
 * fails while being built if any child is missing. The companion's `updateBubble` applies a style.
 * The index is used as the background resource. The nine-patch URL is loaded through Glide into
 * `target`. The four corner images are set from the same `MessageBubble`. The last applied index
 * and value pair is remembered, so applying an equal pair again does nothing.
 */
package com.live.darling.design.view

import android.content.Context
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.BubbleBinding
import com.bumptech.glide.Glide
import com.live.darling.R
import com.live.darling.data.model.user.MessageBubble
import app.logging.AppLogger
import support.NinePatchTarget
import analytics.DimensionUtils
import androidx.viewbinding.ViewBindings

class BubbleConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private val binding: BubbleBinding
    /**
     * Last applied pair. It is compared with `Pair` equality, which uses `MessageBubble`'s own
     * `equals`.
     */
    private var key: Pair<Int, MessageBubble?>? = null
    /**
     * Receives the nine-patch drawable that Glide loads for this layout.
     */
    private val target = NinePatchTarget(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.v6, this)
        val id = R.id.l3
        // Each child is looked up only after the one before it was found. The first missing ID
        // throws with its resource name.
        val child = ViewBindings.findChildViewById<NetAnimationImageView>(this, id)
        if (child == null) {
            val name = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $name")
        } else {
            val id2 = R.id.ec
            val child2 = ViewBindings.findChildViewById<NetAnimationImageView>(this, id2)
            if (child2 == null) {
                val name2 = resources.getResourceName(id2)
                throw NullPointerException("Missing required view with ID: $name2")
            } else {
                val id3 = R.id.zh
                val child3 = ViewBindings.findChildViewById<NetAnimationImageView>(this, id3)
                if (child3 == null) {
                    val name3 = resources.getResourceName(id3)
                    throw NullPointerException("Missing required view with ID: $name3")
                } else {
                    val id4 = R.id.qp
                    val child4 = ViewBindings.findChildViewById<NetAnimationImageView>(this, id4)
                    if (child4 == null) {
                        val name4 = resources.getResourceName(id4)
                        throw NullPointerException("Missing required view with ID: $name4")
                    } else {
                        val id5 = R.id.t0
                        val child5 = ViewBindings.findChildViewById<View>(this, id5)
                        if (child5 == null) {
                            val name5 = resources.getResourceName(id5)
                            throw NullPointerException("Missing required view with ID: $name5")
                        } else {
                            // The binding's constructor takes these in this order: the root, four
                            // image views, then a plain view.
                            binding = BubbleBinding(
                                this,
                                child,
                                child2,
                                child3,
                                child4,
                                child5
                            )
                            // With clipping off, the children may draw past the layout's bounds
                            // and padding.
                            clipChildren = false
                            clipToOutline = false
                            clipToPadding = false
                            // The minimum size is 40 by 36 dp, with 10 dp of padding on every
                            // side.
                            minimumWidth = DimensionUtils.dpToPx(40).toInt()
                            minimumHeight = DimensionUtils.dpToPx(36).toInt()
                            setPaddingRelative(DimensionUtils.dpToPx(10).toInt(), DimensionUtils.dpToPx(10).toInt(), DimensionUtils.dpToPx(10).toInt(), DimensionUtils.dpToPx(10).toInt())
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateBubble(layout: BubbleConstraintLayout, index: Int, value: MessageBubble?) {
            val l = Pair(index, value)
            // An unchanged pair returns before any Glide request or resource change.
            if (layout.key == l) {
                return
            }
            layout.key = l
            AppLogger.d("BubbleConstraintLayout", "update $index and $value")
            val binding = layout.binding
            // The index is passed straight through as a drawable resource ID.
            binding.backgroundView.setBackgroundResource(index)
            val q = Glide.with(layout.context).`as`(NinePatchDrawable::class.java).load(value?.ninePatchUrl)
            q.into(layout.target)
            // A null value passes null to each corner view, the same as a bubble with no corner
            // images.
            val topLeft = value?.topLeft
            binding.topLeftView.setResource(topLeft)
            val topRight = value?.topRight
            binding.topRightView.setResource(topRight)
            val bottomLeft = value?.bottomLeft
            binding.bottomLeftView.setResource(bottomLeft)
            val bottomRight = value?.bottomRight
            binding.bottomRightView.setResource(bottomRight)
        }
    }
}
