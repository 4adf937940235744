/*
 * RecyclerView adapter for LuckyListfiterModelV3 items built on data binding. createBinding
 * inflates one of two layouts depending on the view type, viewTypeOf decides that type for each
 * item, and bindModel sets the binding variables for each row. A lazily built ImageOptions is
 * exposed for use alongside the bindings.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.basic.ui.adapter.BindingAdapter
import com.live.darling.R
import app.imageloader.option.ImageOptions
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import model.LuckyListfiterModelV3
import ui.privilege.PicNumAvatarBinding
import ui.privilege.ProfileBaseBinding
import analytics.DimensionUtils

open class ItemAdapter : BindingAdapter<ViewDataBinding, LuckyListfiterModelV3>() {

    /**
     * Created on first access, with a width of half a dp in whole pixels, truncated. At density 3
     * this is 1.5 → 1, and at density 1 it is 0.5 → 0.
     */
    val itemFactory by lazy {
        ImageOptions(DimensionUtils.dpToPx(0.5f).toInt())
    }

    /**
     * Every item reports type 0, which createBinding sends to the else branch. Because the method
     * is final, subclasses cannot change this.
     */
    final override fun viewTypeOf(item: LuckyListfiterModelV3): Int {
        return 0
    }

    override fun bindModel(
        viewBinding: ViewDataBinding,
        position: Int,
        item: LuckyListfiterModelV3
    ) {
        // The adapter itself is bound as variable 1 and variable 17 is reset to null on each bind.
        // The position and item arguments are not read.
        viewBinding.setVariable(1, this)
        viewBinding.setVariable(17, null)
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        // Only -999999 selects the PicNumAvatarBinding layout. Any other value, including 0,
        // inflates ProfileBaseBinding.
        return when (viewType) {
            -999999 -> {
                // attachToParent is false because RecyclerView attaches item views itself.
                val picNumAvatarBinding = DataBindingUtil.inflate<PicNumAvatarBinding>(
                    inflater,
                    R.layout.tt, parent, false
                ) as PicNumAvatarBinding

                // Receives a 1dp value in pixels followed by ten drawable ids, in the order given.
                picNumAvatarBinding.picNum.setDigits(
                    DimensionUtils.dpToPx(1).toInt(),
                    R.drawable.r5, R.drawable.u3, R.drawable.g_,
                    R.drawable.rs, R.drawable.tt, R.drawable.he,
                    R.drawable.jv, R.drawable.u7, R.drawable.j0,
                    R.drawable.f1
                )

                picNumAvatarBinding
            }

            else -> {
                DataBindingUtil.inflate<ProfileBaseBinding>(
                    inflater,
                    R.layout.rq, parent, false
                ) as ProfileBaseBinding
            }
        }
    }

}
