/*
 * Abstract data-binding base for a relation screen with a tab layout, a pager and a settable
 * activity reference. The static inflate always builds a RelationBinding with a null binding
 * component, so callers receive the concrete binding through the base type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;
import com.dalrarel.live.app.ui.relation.RelationActivity;

public abstract class RelationBaseBinding
  extends androidx.databinding.ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public RelationActivity relationActivity;
  public final CustomTabLayout tabLayout;
  public final CustomViewPager2 viewPager;

  public RelationBaseBinding(Object obj, View view, CustomTabLayout customTabLayout, CustomViewPager2 customViewPager2) {
    super(obj, view, 0);
    this.tabLayout = customTabLayout;
    this.viewPager = customViewPager2;
  }

  /**
   * The implementation stores the activity and schedules a rebind that reads values from it.
   */
  public abstract void setRelationActivity(RelationActivity relationActivity);

  /** Inflates activity_follow (z5) and binds it with the tree's impl. */
  public static RelationBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new RelationBinding(null, inflater.inflate(com.live.darling.R.layout.z5, parent, attachToParent));
  }
}
