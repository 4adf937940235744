/*
 * Binds the web activity's toolbar views to live data exposed by the activity, keeping the views
 * in step as that data changes. setWebActivity stores the activity and marks bit 0x40. When a
 * registered live data object changes, onFieldChange routes its slot to a handler that marks that
 * slot's bit. executeBindings takes a snapshot of dirtyFlags and clears it. Then, for each group
 * of set bits, it re-reads the activity's live data, re-registers it in its slot so later changes
 * come back through onFieldChange, and writes the values to the title, icons and root layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.live.app.web.CommonWebActivity;
import com.live.darling.R;
import app.webview.ViewActions;
import app.livedata.BooleanLiveData;
import app.livedata.IntLiveData;
import app.livedata.StringLiveData;
import view.tools.ViewClickListener;

public final class WebActivityBinding
   extends WebActivityBaseBinding {
   /**
    * Only slot 5 is mapped by id; slots 0 to 4 are found through their binding tags.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final TextView titleView;

   // Maps view ids to their index in the bindings array.
   static {
      sViewsWithIds.put(R.id.pn, 5);
   }

   public WebActivityBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootLayoutView) {
      this(dataBindingComponent, rootLayoutView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootLayoutView, 6, null, sViewsWithIds));
   }

   private WebActivityBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View rootLayoutView, Object[] objectsWithIds) {

      // Slot 1 is the ConstraintLayout, slot 3 becomes leftIcon and slot 2 becomes rightIcon. Slot
      // 0 (a LinearLayout) and slot 4 (the title) are handled below.
      super(dataBindingComponent, rootLayoutView, (ConstraintLayout) objectsWithIds[1],
          (ImageView) objectsWithIds[3], (ImageView) objectsWithIds[2]);
      FrameLayout frameLayout = (FrameLayout) objectsWithIds[5];

      rootLayout.setTag(null);
      leftIcon.setTag(null);
      rightIcon.setTag(null);
      ((LinearLayout) objectsWithIds[0]).setTag(null);

      titleView = (TextView) objectsWithIds[4];
      titleView.setTag(null);

      setRootTag(rootLayoutView);
      // Sets bit 0x80, which every mask in executeBindings includes, so the first pass reads and
      // applies all values.
      invalidateAll();
   }

   /**
    * Handler for slot 4: only field id 0 counts and sets bit 0x10. Any other id returns false, so
    * no rebind is requested.
    */
   public final boolean onChangeVisibleFlag(int viewFieldId) {
      if (viewFieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 16L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handler for slot 3: field id 0 sets bit 0x8, so the next pass re-reads and sets only the
    * title text.
    */
   public final boolean onChangeTitle(int viewFieldId) {
      if (viewFieldId == 0) {
         synchronized (this) {
            dirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   // Bits 0x01-0x20 of dirtyFlags mark the observed live data fields, 0x40 the activity variable
   // and 0x80 a full rebind.
   @Override
   protected final void executeBindings() {
      long localFieldFlags;
      // These starting values are kept when the activity or a live data value is null; for
      // example, a null color becomes 0.
      int statusBarColorValue = 0;
      String titleText = null;
      com.dalrarel.live.app.web.CommonWebActivity commonActivity;
      ViewClickListener closeViewClick;
      ViewClickListener backViewClick;
      int stateIntValue = 0;
      IntLiveData closeIconLiveData;
      BooleanLiveData layoutVisLiveData;
      StringLiveData titleLiveData;
      IntLiveData statusBarIntLiveData;
      BooleanLiveData loadingLiveData;
      IntLiveData backIconLiveData;
      // The flags are read and reset under one lock, so a bit set by a change during this pass
      // survives for the next pass instead of being cleared.
      synchronized (this) {
         localFieldFlags = dirtyFlags;
         dirtyFlags = 0L;
      }
      Number closeIconRes = null;
      int layoutVisState = 0;
      Number backIconRes = null;
      commonActivity = webActivity;
      int loadingVisState = 0;
      // The mask 0xff spans every slot bit, the activity bit and the full-rebind bit; if none of
      // them is set, the pass does nothing.
      if ((0xffL & localFieldFlags) != 0L) {

         // Each mask pairs a slot bit with 0xc0, so a slot is refreshed when its own data changed,
         // the activity was replaced or everything was invalidated. For example, 0x01 combined
         // with 0xc0 gives 0xc1 for the status-bar color.
         if ((localFieldFlags & 0xc1L) != 0L) {
            statusBarIntLiveData = null;
            if (commonActivity != null) {
               statusBarIntLiveData = (IntLiveData) commonActivity.getStatusBarColor();
            }
            // Re-registering on every pass keeps slot 0 watching the current activity's live data,
            // and passing null drops the earlier observation.
            updateLiveDataRegistration(0, statusBarIntLiveData);
            Integer statusBarColorResult = null;
            if (statusBarIntLiveData != null) {
               statusBarColorResult = (Integer) statusBarIntLiveData.getValue();
            }
            if (statusBarColorResult != null) {
               statusBarColorValue = statusBarColorResult;
            }
         }
         closeViewClick = null;
         backViewClick = null;
         // Click handlers and group state have no live data, so only an activity change or a full
         // rebind (0xc0) re-reads them.
         if ((localFieldFlags & 0xc0L) != 0L) {
            if (commonActivity != null) {
               backViewClick = commonActivity.onBackClick;
               closeViewClick = commonActivity.onCloseClick;
               stateIntValue = commonActivity.getGroupState();
            }
         }
         if ((localFieldFlags & 0xc2L) != 0L) {
            closeIconLiveData = null;
            if (commonActivity != null) {
               closeIconLiveData = (IntLiveData) commonActivity.getCloseIcon();
            }
            updateLiveDataRegistration(1, closeIconLiveData);
            // A null icon value stays null, and the image is then left unchanged below.
            if (closeIconLiveData != null) {
               closeIconRes = (Integer) closeIconLiveData.getValue();
            }
         }
         if ((localFieldFlags & 0xc4L) != 0L) {
            layoutVisLiveData = null;
            if (commonActivity != null) {
               layoutVisLiveData = (BooleanLiveData) commonActivity.getNavVisibility();
            }
            updateLiveDataRegistration(2, layoutVisLiveData);
            Boolean layoutVisResult = null;
            if (layoutVisLiveData != null) {
               layoutVisResult = (Boolean) layoutVisLiveData.getValue();
            }
            // safeUnbox turns a null Boolean into false, so missing data hides the root layout.
            boolean isLayoutVis = androidx.databinding.ViewDataBinding.safeUnbox(layoutVisResult);
            if ((localFieldFlags & 0xc4L) != 0L) {
               localFieldFlags |= isLayoutVis ? 0x800L : 0x400L;
            }
            if (!isLayoutVis) {
               // 8 is View.GONE; a true value keeps the default 0, which is View.VISIBLE.
               layoutVisState = 8;
            }
         }
         if ((localFieldFlags & 0xc8L) != 0L) {
            titleLiveData = null;
            if (commonActivity != null) {
               titleLiveData = (StringLiveData) commonActivity.getTitleState();
            }
            updateLiveDataRegistration(3, titleLiveData);
            if (titleLiveData != null) {
               titleText = (String) titleLiveData.getValue();
            }
         }
         // Bit 0x10, set by onChangeVisibleFlag, or either bit of 0xc0 refreshes the loading
         // value.
         if ((localFieldFlags & 0xd0L) != 0L) {
            loadingLiveData = null;
            if (commonActivity != null) {
               loadingLiveData = (BooleanLiveData) commonActivity.getLoadingState();
            }
            updateLiveDataRegistration(4, loadingLiveData);
            Boolean loadingResult = null;
            if (loadingLiveData != null) {
               loadingResult = (Boolean) loadingLiveData.getValue();
            }
            boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loadingResult);
            if ((localFieldFlags & 0xd0L) != 0L) {
               localFieldFlags |= isLoading ? 0x200L : 0x100L;
            }
            if (!isLoading) {
               loadingVisState = 8;
            }
         }
         if ((localFieldFlags & 0xe0L) != 0L) {
            backIconLiveData = null;
            if (commonActivity != null) {
               backIconLiveData = (IntLiveData) commonActivity.getBackIcon();
            }
            updateLiveDataRegistration(5, backIconLiveData);
            if (backIconLiveData != null) {
               backIconRes = (Integer) backIconLiveData.getValue();
            }
         }
         // The views are updated only after every value has been read, and each update is guarded
         // by the same mask as its read.
         if ((localFieldFlags & 0xc0L) != 0L) {
            ViewActions.showInGroup(stateIntValue, rootLayout);
            // A null handler clears any earlier listener; otherwise the handler's onClick is
            // wrapped in an ActionClickListener.
            leftIcon.setOnClickListener(closeViewClick == null ? null : new app.click.ActionClickListener(closeViewClick.onClick));
            rightIcon.setOnClickListener(backViewClick == null ? null : new app.click.ActionClickListener(backViewClick.onClick));
         }
         if ((localFieldFlags & 0xc4L) != 0L) {
            rootLayout.setVisibility(layoutVisState);
         }
         if ((localFieldFlags & 0xc2L) != 0L) {
            // Only a non-null resource id replaces the image, so a null value keeps whatever was
            // shown before.
            if (closeIconRes != null) {
               leftIcon.setImageResource(closeIconRes.intValue());
            }
         }
         if ((localFieldFlags & 0xd0L) != 0L) {
            leftIcon.setVisibility(loadingVisState);
         }
         if ((localFieldFlags & 0xe0L) != 0L) {
            if (backIconRes != null) {
               rightIcon.setImageResource(backIconRes.intValue());
            }
         }
         if ((localFieldFlags & 0xc8L) != 0L) {
            titleView.setText(titleText);
         }
         if ((localFieldFlags & 0xc1L) != 0L) {
            titleView.setTextColor(statusBarColorValue);
         }
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This replaces the flags rather than ORing into them; because 0x80 matches every mask,
         // pending slot bits do not need to be kept.
         dirtyFlags = 128L;
      }
      requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int fieldIndex, Object fieldObj, int fieldRef) {
      // fieldIndex is the slot passed to updateLiveDataRegistration: 0 is the status-bar color, 1
      // the close icon, 2 the navigation visibility, 3 the title, 4 loading and 5 the back icon.
      switch (fieldIndex) {
         case 0:
            IntLiveData statusBarColorData = (IntLiveData) fieldObj;
            // Slot 0 is handled inline rather than by a helper; field id 0 sets bit 0x1, and
            // returning true lets the library request a rebind.
            if (fieldRef == 0) {
               synchronized (this) {
                  dirtyFlags |= 1L;
               }
               return true;
            }
            return false;
         case 1:
            IntLiveData closeIconData = (IntLiveData) fieldObj;
            return onChangeFirstIcon(fieldRef);
         case 2:
            BooleanLiveData navVisibilityData = (BooleanLiveData) fieldObj;
            return onChangeLayoutVisible(fieldRef);
         case 3:
            StringLiveData titleData = (StringLiveData) fieldObj;
            return onChangeTitle(fieldRef);
         case 4:
            BooleanLiveData loadingData = (BooleanLiveData) fieldObj;
            return onChangeVisibleFlag(fieldRef);
         case 5:
            IntLiveData backIconData = (IntLiveData) fieldObj;
            return onChangeSecondIcon(fieldRef);
      }
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variableValue) {
      // Variable 14 is the only one this binding takes. Another id returns false, and a value that
      // is not a CommonWebActivity throws on the cast.
      if (14 == variableId) {
         setWebActivity((CommonWebActivity) variableValue);
         return true;
      }
      return false;
   }

   @Override
   public final void setWebActivity(CommonWebActivity commonWebActivity) {
      webActivity = commonWebActivity;
      synchronized (this) {
         // Bit 0x40 is in every mask, so the next pass re-reads all live data from the new
         // activity and re-registers each slot.
         dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(14);
      requestRebind();
   }

   /**
    * Handler for slot 2: field id 0 sets bit 0x4, which refreshes the root layout's visibility.
    */
   public final boolean onChangeLayoutVisible(int viewModelField) {
      if (viewModelField == 0) {
         synchronized (this) {
            dirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handler for slot 5: field id 0 sets bit 0x20, which refreshes the right icon's image.
    */
   public final boolean onChangeSecondIcon(int viewModelField) {
      if (viewModelField == 0) {
         synchronized (this) {
            dirtyFlags |= 32L;
         }
         return true;
      }
      return false;
   }

   /**
    * Handler for slot 1: field id 0 sets bit 0x2, which refreshes the left icon's image.
    */
   public final boolean onChangeFirstIcon(int viewModelField) {
      if (viewModelField == 0) {
         synchronized (this) {
            dirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }
}
