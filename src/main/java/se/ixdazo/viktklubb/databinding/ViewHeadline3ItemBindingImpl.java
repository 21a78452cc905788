/*
 * Binds a Title25ViewHolderModel to the single label of view_headline3_item. setItem records a
 * dirty bit and requests a rebind. executeBindings later copies the title, the resolved text color
 * and four margins onto the label. The bit set mDirtyFlags is guarded by synchronized(this) and
 * shared between the setters and executeBindings, which reads and clears it in one step. Margins
 * go through the ViewBindings that the binding component must provide.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixdazo.viktklubb.core.databinding.Margins;
import se.ixdazo.viktklubb.core.databinding.Title25ViewHolderModel;
import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewHeadline3ItemBindingImpl extends ViewHeadline3ItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // flag 0 (0x1L): item, flag 1 (0x2L): invalidate all
  private long mDirtyFlags = -1L;

  public ViewHeadline3ItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings looks for one bound view under root; array slot 0 becomes the label handed to
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ViewHeadline3ItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    // executeBindings calls getViewBindings() on the component, so construction stops here when no
    // component is present.
    this.ensureBindingComponentIsNotNull(ViewBindings.class);
    this.labelAtLogbookCalendarButton.setTag(null);
    setRootTag(root);
    // Marks everything stale, so the first executeBindings writes the label even if setItem is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means rebind all; e.g. a later setItem makes it 0x2 | 0x1 = 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero from construction until the first executeBindings, and again after each setItem
        // or invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the item variable's id; other ids return false so callers know the variable is not part
    // of this layout, and an object of another type makes the cast throw.
    if (1 == variableId) {
      setItem((se.ixdazo.viktklubb.core.databinding.Title25ViewHolderModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Title25ViewHolderModel item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 1, the item, changed.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under one lock, so a setItem arriving during binding sets a fresh bit
      // and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemTextColorResId = 0;
    int marginEnd = 0;
    int marginBottom = 0;
    int marginStart = 0;
    java.lang.String itemTitle = null;
    int itemTextColorGetColorLabelAtL = 0;
    int marginTop = 0;
    Title25ViewHolderModel item = mItem;
    Margins itemMargin = null;

    // Either flag, item change (0x1) or invalidate (0x2), recomputes every attribute.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null item keeps the defaults: null title, color 0 and zero margins.
        // ContextCompat.getColor throws if the item's textColorResId names no color.
        if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.textColorResId
          itemTextColorResId = item.getTextColorResId();
          // read item.margins
          itemMargin = item.getMargins();
          // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), item.textColorResId)
          itemTextColorGetColorLabelAtL = ContextCompat.getColor(getRoot().getContext(), itemTextColorResId);
        }

        // An item with null margins also leaves all four at 0.
        if (itemMargin != null) {
          marginBottom = itemMargin.getMarginBottom();
          marginStart = itemMargin.getMarginStart();
          marginTop = itemMargin.getMarginTop();
          marginEnd = itemMargin.getMarginEnd();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.labelAtLogbookCalendarButton, itemTitle);
        // Color 0 is a fully transparent ARGB value, which is what a null item produces.
        this.labelAtLogbookCalendarButton.setTextColor(itemTextColorGetColorLabelAtL);
        // Zeros are passed too, so an earlier item's margins are overwritten.
        this.mBindingComponent.getViewBindings().setMarginBottom(this.labelAtLogbookCalendarButton, marginBottom);
        this.mBindingComponent.getViewBindings().setMarginEnd(this.labelAtLogbookCalendarButton, marginEnd);
        this.mBindingComponent.getViewBindings().setMarginStart(this.labelAtLogbookCalendarButton, marginStart);
        this.mBindingComponent.getViewBindings().setMarginTop(this.labelAtLogbookCalendarButton, marginTop);
    }
  }
}
