/*
 * Binds an indeterminate-checkbox model to the checkbox at the layout root, applying its title,
 * checked state, font, margins, padding and state-change listener. Every value except the title
 * goes through adapters taken from the binding component's getCheckboxBindings and
 * getViewBindings, so the component must not be null. setItem and invalidateAll set dirty bits and
 * request a rebind. executeBindings snapshots and clears the bits under the lock and applies all
 * six values whenever either bit is set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewIndeterminateCheckboxItemBindingImpl extends ViewIndeterminateCheckboxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewIndeterminateCheckboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewIndeterminateCheckboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.buildware.widget.indeterm.IndeterminateCheckBox) bindings[0]
        );
        // Throws during construction when no binding component was supplied, instead of failing
        // later at the first mBindingComponent call in executeBindings.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.CheckboxBindings.class);
        this.labelAtLogbookCalendarButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass pushes null values into every adapter if no
        // item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 sets the item. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.IndeterminateCheckboxVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.IndeterminateCheckboxVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The rebind is scheduled, not run here, so several setItem calls before the pass result
        // in a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setItem during the pass sets
            // its bit again and is applied on the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        se.ixdazo.viktklubb.core.databinding.IndeterminateCheckboxVHM Item = mItem;
        com.buildware.widget.indeterm.IndeterminateCheckBox.OnStateChangedListener ItemOnCheckedStateChangedListener = null;
        java.lang.String ItemTitle = null;
        // Kept as a boxed Boolean so it can carry null as well as true and false. What null does
        // is decided by setCheckedState.
        java.lang.Boolean ItemCheckedState = null;
        android.graphics.Typeface ItemFont = null;
        se.ixdazo.viktklubb.core.databinding.Padding ItemPadding = null;
        se.ixdazo.viktklubb.core.databinding.Margins ItemMargins = null;

        // Both bits share one branch, so all six values are reapplied together even when only the
        // item reference changed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item sends null for every value, including the listener. The previous
                // item's values and listener are therefore passed on as null, not kept.
                if (Item != null) {
                    // read Item.onCheckedStateChangedListener
                    ItemOnCheckedStateChangedListener = Item.getOnCheckedStateChangedListener();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.checkedState
                    ItemCheckedState = Item.getCheckedState();
                    // read Item.font
                    ItemFont = Item.getFont();
                    // read Item.padding
                    ItemPadding = Item.getPadding();
                    // read Item.margins
                    ItemMargins = Item.getMargins();
                }


                TextViewBindingAdapter.setText(this.labelAtLogbookCalendarButton, ItemTitle);
                // The adapters run in this order: text, checked state, font, margins, listener,
                // padding. The item's listener is installed only after the checked state has been
                // applied.
                mBindingComponent.getCheckboxBindings().setCheckedState(this.labelAtLogbookCalendarButton, ItemCheckedState);
                mBindingComponent.getCheckboxBindings().setFont(this.labelAtLogbookCalendarButton, ItemFont);
                mBindingComponent.getViewBindings().applyMargins(this.labelAtLogbookCalendarButton, ItemMargins);
                mBindingComponent.getCheckboxBindings().setListener(this.labelAtLogbookCalendarButton, ItemOnCheckedStateChangedListener);
                mBindingComponent.getViewBindings().applyPadding(this.labelAtLogbookCalendarButton, ItemPadding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
