/*
 * Binds one weekday model to a single MaterialCheckBox. setItem stores the item, sets a dirty bit
 * and requests a rebind, and executeBindings later copies the model's title, id, enabled state,
 * checked state and click listener onto the checkbox. mDirtyFlags is the state shared between the
 * setters and executeBindings: bit 0x1 means the item changed and bit 0x2 means a full refresh. A
 * null item binds the defaults: null title, id 0, unchecked, disabled and no click listener.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewKcalRestrictedWeekdayBindingImpl extends ViewKcalRestrictedWeekdayBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that carry only
     * an id, so mapBindings collects only tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewKcalRestrictedWeekdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array with the 1 tagged view, and the private
        // constructor passes index 0, the checkbox, to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewKcalRestrictedWeekdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[0]
            );
        // Clearing the layout tag frees the tag slot, which executeBindings later fills with the
        // item's id.
        this.checkboxAtKCalRestrictedWeekday.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings writes every
        // attribute even if no item was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it is enough, because every view write tests
                // the mask 0x3, which includes this bit.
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
        // Only variable id 1, the item, is accepted, and any other id returns false. A value of
        // the wrong type fails with a ClassCastException at the cast.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are told first, and requestRebind then schedules
        // executeBindings to apply the new values.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the item is observed, so changes inside the model appear only after setItem
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so any change that arrives while the views
        // are updating sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemId = 0;
        boolean itemEnabled = false;
        boolean itemChecked = false;
        se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel item = mItem;
        android.view.View.OnClickListener itemOnClickListener = null;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the model
        // is read. After invalidateAll the flags are 0x2, which also passes the test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.id
                    itemId = item.getId();
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                    // read item.checked
                    itemChecked = item.getChecked();
                    // read item.onClickListener
                    itemOnClickListener = item.getOnClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This block runs even when item is null, so a cleared item resets the checkbox to the
            // defaults set above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAtKCalRestrictedWeekday, itemChecked);
            this.checkboxAtKCalRestrictedWeekday.setEnabled(itemEnabled);
            // The id is stored in the view tag, which is why the constructor cleared that tag.
            this.checkboxAtKCalRestrictedWeekday.setTag(itemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxAtKCalRestrictedWeekday, itemTitle);
            this.checkboxAtKCalRestrictedWeekday.setOnClickListener(itemOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
