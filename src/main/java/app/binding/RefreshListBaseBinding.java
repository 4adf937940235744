/*
 * Abstract data-binding base that holds a RecyclerView and a refresh layout and has no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.basic.ui.views.FixHorizontalScrollSwipeRefreshLayout;

public abstract class RefreshListBaseBinding
  extends androidx.databinding.ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final RecyclerView recyclerView;
  public final FixHorizontalScrollSwipeRefreshLayout refreshLayout;

  /**
   * Unlike the other bases here, this constructor takes the binding component last and forwards it
   * to the super constructor as the first argument.
   */
  public RefreshListBaseBinding(View view, RecyclerView recyclerView, FixHorizontalScrollSwipeRefreshLayout refreshLayout, Object binderObject) {
    super(binderObject, view, 0);

    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
