/*
 * Keeps the views of view_underlined_section_h5 in step with an UnderlinedSectionH5VHM item. The
 * constructor collects the views from the inflated tree and marks everything dirty. setItem and
 * invalidateAll set a dirty bit under the object lock and request a rebind. executeBindings then
 * takes and clears those bits and, when any are set, writes the item's title, subtitle, action
 * button, listener, colour and padding to the views.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

public class ViewUnderlinedSectionH5BindingImpl extends ViewUnderlinedSectionH5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lets mapBindings find the divider by its id and store it at slot 4. Slots 0 to 3 hold the
   * root, title label, subtitle and action button.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dividerAtUnderlinedSectionView, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // enable dirty flags
  private long mDirtyFlags = -1;

  /**
   * mapBindings walks the tree once and fills five slots, indexes 0 to 4.
   */
  public ViewUnderlinedSectionH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewUnderlinedSectionH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Fails with IllegalStateException without a component, because getViewBindings is called on
    // it for colour and padding.
    this.ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
    this.actionButtonAtUnderlinedSectionVieww.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mealNameLabelAtUnderlinedSectionView.setTag(null);
    this.subtitleUnderlinedSectionView.setTag(null);
    // Puts this binding in the root's tag, where DataBindingUtil.getBinding looks it up.
    setRootTag(root);
    // Queues a first full bind, so the null-item state is shown before any setItem.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all flags with 0x2. It passes the 0x3 mask in executeBindings just as the
        // item bit 0x1 does.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Id 1 is the id setItem announces, and any other id returns false. A value of the wrong class
   * for id 1 throws ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((se.ixdazo.viktklubb.core.databinding.UnderlinedSectionH5VHM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Accepts null. The views are updated later in executeBindings, not inside this call.
   */
  public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.UnderlinedSectionH5VHM Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags together under the lock, so a setItem made during this pass stays
    // pending.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener itemOnActionClickListener = null;
    java.lang.String itemActionButtonTitle = null;
    boolean itemShowActionButton = false;
    se.ixdazo.viktklubb.core.databinding.UnderlinedSectionH5VHM item = mItem;
    int itemShowActionButtonViewVISIBLEViewGONE = 0;
    java.lang.Integer itemBackgroundColor = null;
    se.ixdazo.viktklubb.core.databinding.Padding itemPadding = null;
    java.lang.String itemTitle = null;
    java.lang.String itemSubtitle = null;
    int itemIsSubtitleShowingViewVISIBLEViewGONE = 0;

    // Flags 0x1 after setItem or 0x2 after invalidateAll pass this test. 0 skips the reads and all
    // view writes.
    if ((dirtyFlags & 0x3L) != 0) {



      // For a null item the defaults apply: no listener, null texts, and the button and subtitle
      // both GONE.
      if (item != null) {
        // read item.onActionClickListener
        itemOnActionClickListener = item.getOnActionClickListener();
        // read item.actionButtonTitle
        itemActionButtonTitle = item.getActionButtonTitle();
        // read item.showActionButton
        itemShowActionButton = item.getShowActionButton();
        // read item.backgroundColor
        itemBackgroundColor = item.getBackgroundColor();
        // read item.padding
        itemPadding = item.getPadding();
        // read item.title
        itemTitle = item.getTitle();
        // read item.subtitle
        itemSubtitle = item.getSubtitle();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemShowActionButton) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // read item.showActionButton ? View.VISIBLE : View.GONE
      itemShowActionButtonViewVISIBLEViewGONE = ((itemShowActionButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

      boolean javaLangStringIsSubtitleShowing = false;

      // The subtitle view is GONE only when the subtitle is null.
      javaLangStringIsSubtitleShowing = (itemSubtitle) != (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(javaLangStringIsSubtitleShowing) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


      // read isSubtitleShowing ? View.VISIBLE : View.GONE
      itemIsSubtitleShowingViewVISIBLEViewGONE = ((javaLangStringIsSubtitleShowing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.actionButtonAtUnderlinedSectionVieww.setOnClickListener(itemOnActionClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButtonAtUnderlinedSectionVieww, itemActionButtonTitle);
      this.actionButtonAtUnderlinedSectionVieww.setVisibility(itemShowActionButtonViewVISIBLEViewGONE);
      // The root layout's colour and padding are set through the component's ViewBindings.
      this.mBindingComponent.getViewBindings().setBgColor(this.mboundView0, itemBackgroundColor);
      this.mBindingComponent.getViewBindings().applyPadding(this.mboundView0, itemPadding);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mealNameLabelAtUnderlinedSectionView, itemTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleUnderlinedSectionView, itemSubtitle);
      this.subtitleUnderlinedSectionView.setVisibility(itemIsSubtitleShowingViewVISIBLEViewGONE);
    }
  }
}
