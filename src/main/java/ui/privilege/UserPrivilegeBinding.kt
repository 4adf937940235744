/*
 * Binds a nameplate: the nickname view is drawn with a colour list taken from the privilege's name
 * colours, and the avatar is loaded from a URL with options from info. Each setter stores its
 * value, sets one dirtyFlags bit (privilege 1, avatarUrl 2, nickname 4, info 8) and requests a
 * rebind. executeBindings takes and clears the flags under the lock and updates only views whose
 * inputs changed. invalidateAll sets 0x10, which every mask includes, so a full invalidate updates
 * every view and also applies the fixed text size.
 */
package ui.privilege

import android.util.TypedValue
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrarel.basic.ui.image.NImageView
import com.dalrarel.basic.ui.views.GradientTextView
import com.live.darling.R
import com.live.darling.data.model.ColorValue
import com.live.darling.data.model.user.UserPrivilege
import app.adapter2.ItemAdapter
import app.imageloader.option.ImageOptions
import app.ui.drawable.ImageBindingAdapter
import analytics.DimensionUtils

/**
 * mapBindings fills the array with the root layout at 0, the avatar view at 1 and the nickname
 * view at 2.
 */
class UserPrivilegeBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : NameplateBinding(bindingComponent, root, bindings[2] as GradientTextView, bindings[1] as NImageView) {
    /**
     * Starts at -1, and init replaces it with 0x10 through invalidateAll.
     */
    var dirtyFlags: Long = -1

    // The bound views have to be looked up before the base class can be constructed.
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        nicknameView.setTag(null)
        avatarView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var flag: Long
        // The flags are taken and cleared under the same lock the setters use, so a bit set during
        // a bind is kept for the next pass.
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0
        }
        val privilege = this.privilege
        val avatarUrl = this.avatarUrl
        val nickname = this.nickname
        val itemAdapter = this.info
        var textColors: List<Int>? = null

        var nameColors: List<ColorValue>? = null

        if (flag and 0x19L != 0L && privilege != null) {
            nameColors = privilege.nameColors
        }

        var optionsItem: ImageOptions? = null

        if (flag and 0x1bL != 0L) {

            if (flag and 0x1aL != 0L && itemAdapter != null) {
                // read info.imageOptions
                optionsItem = itemAdapter.itemFactory
            }

            // Text colours are computed only when info is not null. Otherwise textColors stays
            // null and the nickname gets an empty colour list.
            if (flag and 0x19L != 0L && itemAdapter != null) {
                if (nameColors != null) {
                    // The name colours are applied in reverse order.
                    val colors = nameColors.reversed()
                    if (colors != null) {
                        // each color value sits in the upper 32 bits of the packed color
                        textColors = (colors as Iterable<ColorValue>).map {
                            androidx.compose.ui.graphics.Color((it.value.toLong() shl 32).toULong()).toArgb()
                        }
                    }
                }
                if (textColors == null) {
                    textColors = emptyList()
                }
            }
        }
        if (flag and 0x14L != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nicknameView, nickname)
        }
        if (flag and 0x19L != 0L) {
            nicknameView.setColors(*(textColors ?: emptyList()).toIntArray())
        }
        // Applied only on a full invalidate: 12 dp is converted to pixels and truncated to a whole
        // number.
        if (flag and 0x10L != 0L) {

            nicknameView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                DimensionUtils.dpToPx(12).toInt().toFloat()
            )
        }
        // Runs when avatarUrl or info changes. optionsItem is null whenever info is null.
        if (flag and 0x1aL != 0L) {
            val avatarView = this.avatarView

            ImageBindingAdapter.bindImage(
                avatarView,
                avatarUrl,
                null,
                null,
                null,
                null,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.context, R.drawable.bt),
                null,
                null,
                null,
                null,
                optionsItem,
                null,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null
            )
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * Ids 16, 3, 12 and 1 go to the setters that notify those same ids. Any other id returns
     * false, so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            16 -> {
                setPrivilege(variable as UserPrivilege?)
            }
            3 -> {
                setAvatarUrl(variable as String?)
            }
            12 -> {
                setNickname(variable as String?)
            }
            1 ->
                setInfo(variable as ItemAdapter?)
            else -> {
                variableSet = false
            }
        }

        return variableSet
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies, and then requests the
     * rebind, so the pending bind sees the new bit.
     */
    override fun setPrivilege(privilege: UserPrivilege?) {
        this.privilege = privilege
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }

        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }

        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun setNickname(nickname: String?) {
        this.nickname = nickname
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }

        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setInfo(w: ItemAdapter?) {
        this.info = w
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }

        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x10 instead of or-ing it in. Bits dropped this way lose nothing, because 0x10 alone
     * selects every branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }

        requestRebind()
    }
}
