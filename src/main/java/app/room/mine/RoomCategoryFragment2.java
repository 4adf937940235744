/*
 * Shows one room category as a Compose view above a pager of sub-category pages. setupViews reads
 * roomCategory's sub-categories. With none, it hides the Compose view and builds a single
 * CategoryFragmentFactory page. Otherwise it renders CategoryPagerContent and adds one
 * SubCategoryFragmentFactory per sub-category. The factories feed a FragmentTabAdapter, and a
 * PageChangeListener writes every selected position into selectedPage. selectCategory moves the
 * pager and passes the chosen sub-category's display name to o0_2.showToast.
 */
package app.room.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;


import app.base2.BaseViewState;
import app.binding.ComposeBaseBinding;
import app.storage.LanguageStore;
import ui.observable.ObservableList;
import app.security.AuthUtils;

import com.dalrarel.basic.ui.adapter.FragmentTabAdapter;
import com.dalrarel.basic.ui.compose.XComposeView;
import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.live.darling.R;
import com.live.darling.data.model.mainpage.RoomCategory;
import com.live.darling.data.model.mainpage.SubRoomCategory;

import java.util.List;

public final class RoomCategoryFragment2 extends DetailBaseFragment<ComposeBaseBinding> {

    /**
     * Read by setupViews and selectCategory; null is handled the same as a category with no
     * sub-categories.
     */
    public RoomCategory roomCategory;
    /**
     * Current pager position, starting at 0 and updated by PageChangeListener on each page
     * selection.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow selectedPage = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);


    @Override
    public final void refreshUI(BaseViewState state) {
    }

    @Override
    public final ComposeBaseBinding createBinding(ViewGroup parent) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with a null root and attachToParent false, so the view is not added to any
        // container here.
        return (ComposeBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.lc, null, false);
    }

    /**
     * Sets up the category pages.
     * Configures the ViewPager adapter with category fragments.
     */
    @Override
    public final void setupViews() {
        List<SubRoomCategory> subCategories = roomCategory != null ? roomCategory.getSubCategories() : null;
        // Null and empty lists take the same path: the Compose view is set gone and only the
        // single fallback page is built below.
        if (subCategories == null || subCategories.isEmpty()) {
            AuthUtils.setGone(getBinding().composeView);
        } else {
            AuthUtils.setVisible(getBinding().composeView);
            XComposeView composeView = getBinding().composeView;
            CategoryPagerContent content = new CategoryPagerContent(this, subCategories);
            Object marker = androidx.compose.runtime.Composer.Companion.getEmpty();
            composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1933456411, true, content));
        }
        ObservableList factories = new ObservableList<>(0);
        if (subCategories == null || subCategories.isEmpty()) {
            factories.addWithNotify(
                    new CategoryFragmentFactory(this)
            );
        } else {
            // One page per sub-category in list order; three sub-categories give pages 0, 1 and 2,
            // the same indexes selectCategory takes.
            for (SubRoomCategory category : subCategories) {
                factories.addWithNotify(new SubCategoryFragmentFactory(this, category));
            }
        }

        FragmentTabAdapter adapter = new FragmentTabAdapter(this);
        // The adapter is registered on the list only after every factory has been added.
        factories.register(null, adapter);
        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.getViewPager2().registerOnPageChangeCallback(new PageChangeListener(this));
    }

    /**
     * Selects the page at the given index and passes on the localized name
     * of the matching sub category, falling back to its default name.
     *
     * @param index the category index
     */
    public static final void selectCategory(RoomCategoryFragment2 fragment, int index) {
        CustomViewPager2 viewPager = fragment.getBinding().viewPager;
        int defaultValue = CustomViewPager2.DEFAULT_VALUE;
        // Smooth-scrolls to index; the resulting page selection also reaches selectedPage through
        // the registered PageChangeListener.
        viewPager.getViewPager2().setCurrentItem(index, true);
        if (fragment.roomCategory != null) {
            List<SubRoomCategory> subCategories = fragment.roomCategory.getSubCategories();
            if (subCategories != null) {
                // getOrNull yields null for an index outside the list, such as index 5 with three
                // sub-categories, so the pager moves but no name is passed on.
                SubRoomCategory category = (SubRoomCategory) kotlin.collections.CollectionsKt.getOrNull(subCategories, index);
                if (category != null) {
                    // Keyed by the current language code; when the map has no entry, the plain
                    // name is used instead.
                    String translation = category.getI18nNames().get(LanguageStore.getCurrentLanguageCode());
                     String displayText = translation != null ? translation : category.getName();
                    androidx.compose.material3.o0_2.showToast(displayText);
                }
            }
        }
    }
}
