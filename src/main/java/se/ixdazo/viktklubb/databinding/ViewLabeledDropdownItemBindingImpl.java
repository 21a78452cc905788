/*
 * Binds one LabeledDropdownVHM item to a single LabeledDropdown view, and keeps the view in step
 * with two LiveData fields on the item: the selected item and the item list. setItem, the two
 * onChange handlers and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, re-reads only the values the bits cover, and pushes them
 * through the ViewBindings and LabeledDropdownBindings adapters of the binding component. The
 * constructor must end with invalidateAll so the first pass binds everything.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import se.ixdazo.viktklubb.core.view.LabeledDropdown;

public class ViewLabeledDropdownItemBindingImpl extends ViewLabeledDropdownItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LabeledDropdown labeledDropdown;
    // binding flags: 0x1 item.selectedItemData, 0x2 item.itemsData, 0x4 item, 0x8 all
    private long mDirtyFlags = -1L;
    // end binding flags

    public ViewLabeledDropdownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views to collect from the root; only index 0, the dropdown
        // itself, is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLabeledDropdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 watches item.selectedItemData and slot 1 watches
        // item.itemsData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        // Checks up front that a binding component was supplied, because executeBindings reads it
        // through mBindingComponent on every pass.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.labeledDropdown = (LabeledDropdown) bindings[0];
        this.labeledDropdown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with only the "all" bit 0x8, which every mask in
                // executeBindings (0xd, 0xe, 0xc) contains, so the next pass rebinds every
                // property.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new item or a LiveData change, means a
            // pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and sent to setItem; any other id reports false and
        // leaves the state unchanged.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.LabeledDropdownVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.LabeledDropdownVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new item re-reads both LiveData fields and all
            // plain properties.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A LiveData change in slot 0 or 1 reaches the matching handler; any other slot is
                // ignored and returns false.
                return onChangeItemSelectedItemData((MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?>>) object, fieldId);
            case 1 :
                return onChangeItemItemsData((MutableLiveData<List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelectedItemData(MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?>> ItemSelectedItemData, int fieldId) {
        // Only field id 0 counts as a change of the LiveData value; it marks bit 0x1 and returns
        // true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemItemsData(MutableLiveData<List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?>>> ItemItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use, so a change
            // that arrives during this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.LabeledDropdownVHM Item = mItem;
        java.lang.Integer itemBackgroundColor = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?>> itemItemsDataValue = null;
        java.lang.String itemLabelText = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?>> itemSelectedItemData = null;
        se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?> itemSelectedItemDataValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<?>>> itemItemsData = null;
        se.ixdazo.viktklubb.core.databinding.Padding itemPadding = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        int itemDropdownWidth = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1|0x4|0x8. For example, a selection change alone gives 0x1: 0x1 & 0xd
            // is nonzero, so this block runs, while 0x1 & 0xe and 0x1 & 0xc are zero, so the list
            // and plain properties are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Item != null) {
                        // read Item.selectedItemData
                        itemSelectedItemData = Item.getSelectedItemData();
                    }
                (this).updateLiveDataRegistration(0, itemSelectedItemData);


                if (itemSelectedItemData != null) {
                    // read Item.selectedItemData.getValue()
                    itemSelectedItemDataValue = itemSelectedItemData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (Item != null) {
                        // read Item.itemsData
                        itemItemsData = Item.getItemsData();
                    }
                (this).updateLiveDataRegistration(1, itemItemsData);


                if (itemItemsData != null) {
                    // read Item.itemsData.getValue()
                    itemItemsDataValue = itemItemsData.getValue();
                }
            }
            // The plain properties are not observable, so they are re-read only when the item is
            // replaced (0x4) or everything is invalidated (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (Item != null) {
                        // read Item.backgroundColor
                        itemBackgroundColor = Item.getBackgroundColor();
                        // read Item.labelText
                        itemLabelText = Item.getLabelText();
                        // read Item.dropdownWidth
                        itemDropdownWidth = Item.getDropdownWidth();
                        // read Item.margins
                        itemMargins = Item.getMargins();
                        // read Item.padding
                        itemPadding = Item.getPadding();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null item these calls receive null or 0 defaults instead of being skipped.
            mBindingComponent.getViewBindings().setBgColor(this.labeledDropdown, itemBackgroundColor);
            this.labeledDropdown.setDropdownWidth(itemDropdownWidth);
            mBindingComponent.getLabeledDropdownBindings().setLabel(this.labeledDropdown, itemLabelText);
            mBindingComponent.getViewBindings().applyMargins(this.labeledDropdown, itemMargins);
            mBindingComponent.getViewBindings().applyPadding(this.labeledDropdown, itemPadding);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list value is passed, not its LiveData, and it may be null when the item or its
            // LiveData is null.
            mBindingComponent.getLabeledDropdownBindings().setItems(this.labeledDropdown, itemItemsDataValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Unlike setItems, this adapter receives the LiveData object itself rather than its
            // current value.
            mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.labeledDropdown, itemSelectedItemData);
        }
    }
}
