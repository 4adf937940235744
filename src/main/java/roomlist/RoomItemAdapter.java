/*
 * Binding adapter that shows RoomInfo items with the ln layout. createBinding inflates that layout
 * as a data binding. bindModel hands the layout both the adapter itself and the item, so the
 * layout can read onClick, scaleType and roundedCorners from the adapter.
 */
package roomlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.material3.o0_2;

import app.binding.RoomItemBinding;

import com.dalrarel.basic.ui.adapter.BindingAdapter;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.room.RoomInfo;

import app.imageloader.option.ItemSpacing;

import kotlin.jvm.functions.Function1;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

public final class RoomItemAdapter extends BindingAdapter<androidx.viewbinding.ViewBinding, RoomInfo> {

    public final Function1<RoomInfo, Unit> onClick;

    public final ScaleType scaleType;

    public final ItemSpacing roundedCorners;

    public RoomItemAdapter(Function1<? super RoomInfo, Unit> onClick) {
        this.onClick = (Function1<RoomInfo, Unit>) onClick;
        this.scaleType = ScaleType.CENTER_CROP;
        // The corner value is dpToPx(6) truncated to an int.
        this.roundedCorners = new ItemSpacing((int) o0_2.dpToPx(6));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false: the parent only supplies layout parameters, and adding the view
        // is left to the list.
        return (RoomItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.ln, viewGroup, false);
    }

    @Override
    public final void bindModel(androidx.viewbinding.ViewBinding binding, int index, RoomInfo item) {
        RoomItemBinding roomItemBinding = (RoomItemBinding) binding;
        RoomInfo roomInfo = item;
        // The item index is not used; every row binds the same adapter fields.
        roomItemBinding.setViewModel(this);
        roomItemBinding.setRoomInfo(roomInfo);
    }
}
