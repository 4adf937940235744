/*
 * Popup that lists the fixed amounts 1, 10, 100 and 1000. Its height is sized to fit those rows
 * exactly, and it is bound to the owner's view lifecycle at the end of construction.
 */
package gift;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.compose.material3.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.gift.binding.GiftListBinding;
import view.tools.TaggedValue;
import app.gift2.Analytics;
import app.gift.dialog.GiftDialogInfo;
import app.xlist.ObservableList;
import app.gift.banner.GiftViewModel;

import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftInfo;

import java.util.List;

import androidx.databinding.ViewDataBinding;

public final class GiftCountPopup extends BasePopup {
    public final GiftInfo gift;
    public final TaggedValue itemAdapter;
    public final List<Integer> amounts;
    public final kotlin.Lazy layoutLazy;
    public final GiftViewModel presenter;
    public final ObservableList<Integer> amountAdapter;

    public GiftCountPopup(GiftDialogInfo model, GiftPanelFragment owner, GiftViewModel presenter, GiftInfo gift) {
        // A field cannot be read before super, so the amounts list is written out again here.
        // Height = 4 × dpToPx(34) + dpToPx(10), one row per amount plus padding; the two lists
        // must stay the same or the height stops matching the rows.
        super((int) o0_2.dpToPx(112), kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 10, 100, 1000}).size() * ((int) o0_2.dpToPx(34)) + ((int) o0_2.dpToPx(10)), owner.requireContext());
        this.presenter = presenter;
        this.gift = gift;
        amounts = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 10, 100, 1000});
        amountAdapter = new ObservableList<>(amounts);
        // Kotlin's lazy runs StateFactoryLambda on first access only, and later reads reuse the
        // result.
        layoutLazy = kotlin.LazyKt.lazy(new StateFactoryLambda(this));
        itemAdapter = new TaggedValue(new GiftQuantityClickHandler(this));
        // Last, because createBinding passes this popup to the binding, and every field is set by
        // then.
        bindLifecycle(owner.getViewLifecycleOwner());
    }

    @Override // gift.BasePopup
    public final ViewDataBinding createBinding() {
        Context context = this.context;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        int flag = GiftListBinding.DEFAULT_FLAG;
        GiftListBinding binding = (GiftListBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflaterFrom, R.layout.dialog_gift_count, null, false);
        binding.setUserList(this);
        binding.setGift(Analytics.provider());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The default LinearLayoutManager is vertical, so the amounts stack one per row.
        binding.view1.setLayoutManager(linearLayoutManager);
        return binding;
    }
}
