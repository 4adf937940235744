package roomlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.material3.o0_2;
import androidx.databinding.DataBinderMapperImpl;

import app.binding.RoomItemBinding;

import com.dalrarel.basic.ui.adapter.BindingAdapter;
import com.dalrarel.basic.ui.image.ScaleType;
import com.live.darling.R;
import com.live.darling.data.model.room.RoomInfo;

import decoration.ItemSpacing;

import g20.l_2;

import m4.f_2;
import m4.k_2;

import t10.n_2;

/**
 * Binds RoomInfo items to the room item layout. Each binding gets the adapter itself as its view
 * model, so layout expressions can reach onClick, scaleType and roundedCorners.
 */
public final class RoomItemAdapter extends BindingAdapter {

    public final l_2<RoomInfo, n_2> onClick;

    public final ScaleType scaleType;

    public final ItemSpacing roundedCorners;

    public RoomItemAdapter(l_2<? super RoomInfo, n_2> onClick) {
        this.onClick = (l_2<RoomInfo, n_2>) onClick;
        this.scaleType = ScaleType.CENTER_CROP;
        // The first value is cast to int, so any fraction returned by j2 is dropped.
        this.roundedCorners = new ItemSpacing((int) o0_2.j2(6), 6);
    }

    @Override
    public final z7.a_2 createBinding(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int layoutFlags = RoomItemBinding.LAYOUT_FLAGS;
        DataBinderMapperImpl mapper = f_2.a;
        return (RoomItemBinding) k_2.k(inflater, R.layout.ln, viewGroup, false, null);
    }

    @Override
    public final void bindItem(z7.a_2 binding, int index, Object item) {
        RoomItemBinding roomItemBinding = (RoomItemBinding) binding;
        RoomInfo roomInfo = (RoomInfo) item;
        // Both values are set on every bind, because a reused binding may still hold the previous
        // item.
        roomItemBinding.setViewModel(this);
        roomItemBinding.setRoomInfo(roomInfo);
    }
}
