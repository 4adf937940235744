/*
 * Checks under Robolectric that view-binding and data-binding classes can inflate or bind their
 * layouts. The first test calls each listed class's static inflate(LayoutInflater) by reflection
 * and requires a root, then binds several data-binding classes by constructor on freshly inflated
 * layouts. The second goes through DataBindingUtil, so the registered mappers must yield the
 * expected class for each layout id; it also creates adapter cells and checks that bound values
 * reach their views. The third shows LottieLoadingDialog in a set-up activity and requires a view.
 */
package res;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;
import com.live.darling.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each layout that a binding in the build inflates holds the views the binding looks up (bind throws otherwise). */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  @Test
  public void bindingsInflateTheirLayouts() throws Exception {
    // The host's resources (App's own load framework drawables through the system class loader,
    // which under Robolectric is not the sandbox's).
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        ((android.content.ContextWrapper) ApplicationProvider.getApplicationContext()).getBaseContext(), R.style.AppTheme));
    // Each class here must have a public static inflate(LayoutInflater). getMethod throws
    // NoSuchMethodException otherwise, and a failure inside inflate comes out as
    // InvocationTargetException; either one ends the test through its throws clause.
    for (Class<?> c : new Class<?>[] {
        databinding.CallHostFragmentBinding.class, databinding.ComposeLoginHomeFragmentBinding.class,
        databinding.FragmentDiscoverGuideBinding.class, app.ui.binding.CallContainerBinding.class,
        app.ui.binding.CallViewBinding.class, app.chat2.CoinBarBinding.class, app.chat2.GameRoomBinding.class,
        app.chat2.GameBinding.class, app.callview.CallLayoutBinding.class, binding.RelationFragmentBinding.class,
        app.chat2.RoomInfoBinding.class, app.chat2.ChatRoomBinding.class, itembinding.ImageGridItemBinding.class,
        databinding.ActivitySearchBinding.class, databinding.FragmentMineBinding.class,
        databinding.ActivityEditProfileBinding.class, databinding.BagBinding.class,
        databinding.RoomUserCardBinding.class, app.chat2.GameLoadingBinding.class, app.chat2.VehicleBinding.class,
        app.ui.binding.FloatingBallBinding.class, binding.LottieFragmentBinding.class,
        databinding.ActivityMainBinding.class}) {
      // invoke gets null as its receiver because inflate is static. The inflater carries AppTheme
      // through its ContextThemeWrapper.
      ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
      // The class's simple name is the failure message, naming whichever binding gave a null root.
      assertNotNull(c.getSimpleName(), b.getRoot());
    }
    // BubbleBinding's inflate also takes a parent, so it does not fit the reflective loop and is
    // called directly.
    assertNotNull(bindings.BubbleBinding.inflate(inflater, new android.widget.FrameLayout(inflater.getContext())).getRoot());
    // Data-binding classes bind a layout by constructor (as the DataBinderMapperImpl files do).
    assertNotNull(new app.binding.FragmentMineSubBinding(null, inflater.inflate(R.layout.m4, null, false)).recyclerView);
    assertNotNull(new app.binding.ImageBindingImpl(null, inflater.inflate(R.layout.oj, null, false)).imageView);
    assertNotNull(new app.binding.BagPropsBindingImpl(null, inflater.inflate(R.layout.su, null, false)).getRoot());
    assertNotNull(new app.binding.RecyclerBinding(null, inflater.inflate(R.layout.wi, null, false)).getRoot());
    assertNotNull(new app.binding.TabPagerBinding(null, inflater.inflate(R.layout.hi, null, false)).getRoot());
  }

  @Test
  public void dataBindingUtilFindsTheBindingThroughTheMergedMapper() {
    // Unlike the first test, the theme wraps the application context itself.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
    // InputDialogFragment's and BannerView's layouts (design module mapper).
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.va, null, false)
        instanceof app.binding2.InputBindingImpl);
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.s_, null, false)
        instanceof app.binding2.BannerBindingImpl);
    // The gift panel's layouts (gift module mapper): the panel, its pages, their cells, the count popup.
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_panel, null, false)
        instanceof app.gift.binding.GiftPanelBindingImpl);
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_gift_page, null, false)
        instanceof app.gift.binding.GiftRecyclerBinding);
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_live_room_gift, null, false)
        instanceof app.gift.binding.GiftItemBindingImpl);
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_gift_count, null, false)
        instanceof app.gift.binding.GiftCardItemBinding);
    // The seat and count cells of UserListAdapter and BannerBindingAdapter (gift module mapper),
    // GiftListAdapter's ask-gift cell (base module mapper).
    app.ui.adapter.UserListAdapter members = new app.ui.adapter.UserListAdapter(new app.gift.banner.GiftViewModel(), 5L, null);
    app.gift.binding.MicSeatBinding seat = (app.gift.binding.MicSeatBinding)
        members.createBinding(new android.widget.FrameLayout(inflater.getContext()), 0);
    com.live.darling.data.model.revenue.UserInfo member = new com.live.darling.data.model.revenue.UserInfo();
    member.setMicPosition(3);
    // bindItem stages the member's micPosition 3 into the binding. executePendingBindings applies
    // it now rather than on a later frame, so the text already reads "3" when checked.
    members.bindItem(seat, 0, member);
    seat.executePendingBindings();
    org.junit.Assert.assertEquals("3", seat.micPositionText.getText().toString());
    app.ui.adapter.BannerBindingAdapter banner = new app.ui.adapter.BannerBindingAdapter();
    app.gift.binding.ComboCountBinding count = (app.gift.binding.ComboCountBinding)
        banner.createBinding(new android.widget.FrameLayout(inflater.getContext()), 0);
    // Same pattern for the count cell: the item 3 must become countText's text once the pending
    // bindings run.
    banner.bindItem(count, 0, 3);
    count.executePendingBindings();
    org.junit.Assert.assertEquals("3", count.countText.getText().toString());
    // The assignment casts the returned binding to AskGiftItemBindingImpl, so a different mapper
    // result fails with ClassCastException. executePendingBindings then runs its bindings once
    // with no data set.
    app.ui.binding.AskGiftItemBindingImpl ask = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.da, null, false);
    ask.executePendingBindings();
    // ItemAdapter's cells (base module mapper); the gift cell binds its included nameplate too.
    ui.privilege.PicNumAvatarBindingImpl cell = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.tt, null, false);
    // The included nameplate layout must come out as its own UserPrivilegeBinding on the outer
    // cell's field.
    assertTrue(cell.nameplate instanceof ui.privilege.UserPrivilegeBinding);
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.rq, null, false)
        instanceof ui.privilege.ProfileBindingImpl);
    // MainActivity's home tab RecommendFragment and its rooms page RoomCategoryFragment (app mapper).
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.lg, null, false)
        instanceof app.binding.ComposeTabBinding);
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.n9, null, false)
        instanceof app.binding.CoordinatorTabBinding);
    // MiniRoomView's layout (feature.live.chat module mapper), cast to CustomSvgaBinding on every activity.
    assertTrue(androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.zq, null, false)
        instanceof app.chat2.CustomSvgaBinding);
  }

  @Test
  public void loadingDialogInflatesItsLayout() {
    // A fully set-up FragmentActivity hosts the dialog. Its theme is set after setup but before
    // the dialog inflates its layout.
    androidx.fragment.app.FragmentActivity activity =
        org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    activity.setTheme(R.style.AppTheme);
    com.live.darling.design.dialog.LottieLoadingDialog dialog = new com.live.darling.design.dialog.LottieLoadingDialog();
    // showNow commits synchronously, so the dialog's view already exists when the next line checks
    // it.
    dialog.showNow(activity.getSupportFragmentManager(), "LoadingDialog");
    assertNotNull(dialog.getView());
  }
}
