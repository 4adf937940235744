/*
 * Finds the views of a room info layout and hands them to ItemRoomInfoBinding. It has no
 * expressions, so a rebind only clears dirty flags. The static map gives 31 view ids slots 1 to 31
 * in a 32-slot array whose slot 0 is the root ConstraintLayout, and the constructor casts slots to
 * the types the superclass constructor expects. invalidateAll() sets bit 1, so
 * hasPendingBindings() stays true until that empty pass runs. setVariable() stores nothing and
 * onFieldChange() never reports a change.
 */
package app.chat2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.darling.R;

public final class RoomItemPublicBinding extends ItemRoomInfoBinding {
  /**
   * Slots must stay below 32, the array size passed to mapBindings, and each slot given here must
   * match the cast index used in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.w2, 1);
    sViewsWithIds.put(R.id.d99, 2);
    sViewsWithIds.put(R.id.td, 3);
    sViewsWithIds.put(R.id.d22, 4);
    sViewsWithIds.put(R.id.x99, 5);
    sViewsWithIds.put(R.id.sb, 6);
    sViewsWithIds.put(R.id.b11, 7);
    sViewsWithIds.put(R.id.vo, 8);
    sViewsWithIds.put(R.id.hg, 9);
    sViewsWithIds.put(R.id.f0, 10);
    sViewsWithIds.put(R.id.t6, 11);
    sViewsWithIds.put(R.id.vv, 12);
    sViewsWithIds.put(R.id.lf, 13);
    sViewsWithIds.put(R.id.yq, 14);
    sViewsWithIds.put(R.id.l00, 15);
    sViewsWithIds.put(R.id.i4, 16);
    sViewsWithIds.put(R.id.gc, 17);
    sViewsWithIds.put(R.id.f5, 18);
    sViewsWithIds.put(R.id.fs, 19);
    sViewsWithIds.put(R.id.pp, 20);
    sViewsWithIds.put(R.id.n0x, 21);
    sViewsWithIds.put(R.id.xt, 22);
    sViewsWithIds.put(R.id.gqq, 23);
    sViewsWithIds.put(R.id.ne, 24);
    sViewsWithIds.put(R.id.iyj, 25);
    sViewsWithIds.put(R.id.divider, 26);
    sViewsWithIds.put(R.id.vd, 27);
    sViewsWithIds.put(R.id.l_, 28);
    sViewsWithIds.put(R.id.mf, 29);
    sViewsWithIds.put(R.id.q8, 30);
    sViewsWithIds.put(R.id.uo, 31);
  }

  public RoomItemPublicBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
  }

  private RoomItemPublicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, R.id.divider
    // is put at slot 26, and bindings[26] is the fourth argument, typed as a plain View. Moving an
    // id to another slot means changing its index here too.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[29]
        , (android.widget.ImageView) bindings[11]
        , (com.dalrarel.basic.ui.image.NImageView) bindings[17]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.compose.ui.platform.ComposeView) bindings[7]
        , (com.dalrarel.basic.ui.image.NImageView) bindings[4]
        , (com.live.darling.design.view.NetAnimationImageView) bindings[5]
        , (com.dalrarel.basic.ui.anim.CustomSvgaView) bindings[2]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    // Nothing is bound, so a rebind only resets the flags that keep hasPendingBindings() true.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id reports success although no value is stored.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
