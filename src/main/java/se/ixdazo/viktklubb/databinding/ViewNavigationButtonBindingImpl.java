/*
 * Binds a single MaterialButton, the root of its layout, to a NavigationButtonVHM item. setItem
 * stores the item and marks it dirty, and executeBindings later copies the item's title, icon,
 * click listener and four margins onto the button. A long of dirty flags, read and written while
 * synchronized on this instance, connects the two: bit 0x1 means the item changed and bit 0x2
 * means everything must be rebound. Margins are applied through the binding component's
 * getViewBindings() object, so a component that provides it must be supplied.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewNavigationButtonBindingImpl extends ViewNavigationButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView0;

    public ViewNavigationButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of size 1. With no included
        // layouts and no extra ids, slot 0 holds the root button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewNavigationButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Fails at construction, rather than at the first bind, if no binding component was
        // supplied, because executeBindings reaches the margin setters only through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        // Clears the button's own tag, then setRootTag tags the root with this binding so it can
        // be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. Nothing is
                // lost, because executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the 0x2 the constructor leaves before
            // the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item per the flag mapping, is accepted. A value of another type
        // fails the cast with ClassCastException, and any other id returns false so the caller
        // knows nothing was set.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.NavigationButtonVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.NavigationButtonVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit; requestRebind below defers the view updates to
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed field exists and no
        // field change ever marks bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setItem racing with this pass
            // sets a fresh bit and requests another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.NavigationButtonVHM mItem = this.mItem;
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable itemIcon = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        int itemMarginsMarginEnd = 0;
        int itemMarginsMarginStart = 0;
        int itemMarginsMarginBottom = 0;
        android.view.View.OnClickListener itemOnClickListener = null;
        int itemMarginsMarginTop = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: null title, icon and listener,
                // and margins of 0. The button is therefore cleared rather than left showing the
                // previous item.
                if (mItem != null) {
                    // read item.title
                    itemTitle = mItem.getTitle();
                    // read item.icon
                    itemIcon = mItem.getIcon();
                    // read item.margins
                    itemMargins = mItem.getMargins();
                    // read item.onClickListener
                    itemOnClickListener = mItem.getOnClickListener();
                }


                // A null Margins object, including one from a null item, yields 0 on all four
                // sides.
                if (itemMargins != null) {
                    // read item.margins.marginEnd
                    itemMarginsMarginEnd = itemMargins.getMarginEnd();
                    // read item.margins.marginStart
                    itemMarginsMarginStart = itemMargins.getMarginStart();
                    // read item.margins.marginBottom
                    itemMarginsMarginBottom = itemMargins.getMarginBottom();
                    // read item.margins.marginTop
                    itemMarginsMarginTop = itemMargins.getMarginTop();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem(x) the flags are 0x1, and 0x1 & 0x3 is nonzero. Listener,
            // text, icon and all four margins are therefore written again, even if only one of
            // them differs.
            this.mboundView0.setOnClickListener(itemOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
            this.mboundView0.setIcon(itemIcon);
            this.mBindingComponent.getViewBindings().setMarginBottom(this.mboundView0, itemMarginsMarginBottom);
            this.mBindingComponent.getViewBindings().setMarginEnd(this.mboundView0, itemMarginsMarginEnd);
            this.mBindingComponent.getViewBindings().setMarginStart(this.mboundView0, itemMarginsMarginStart);
            this.mBindingComponent.getViewBindings().setMarginTop(this.mboundView0, itemMarginsMarginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
