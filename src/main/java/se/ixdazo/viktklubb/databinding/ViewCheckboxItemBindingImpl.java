/*
 * Binds a CheckboxVHM to a layout whose only view is a MaterialCheckBox: checked state, click
 * listener, title, font, margins and padding. setItem and invalidateAll record dirty bits under a
 * lock and request a rebind. executeBindings then takes and clears the bits and applies all six
 * values at once; the font goes through the checkbox helper and the margins and padding go through
 * the view helper of the binding component.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import se.ixdazo.viktklubb.core.databinding.bindings.CheckboxBindings;

public class ViewCheckboxItemBindingImpl extends ViewCheckboxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the checkbox is the root and the only view, so mapBindings needs
        // no id table.
        sViewsWithIds = null;
    }

    public ViewCheckboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCheckboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[0]
            );
        // Fails early if no component was given, since executeBindings calls its checkbox and view
        // helpers.
        ensureBindingComponentIsNotNull(CheckboxBindings.class);
        // Clears the marker tag that mapBindings used to find the view.
        this.labelAtLogbookCalendarButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask, so a full invalidation reapplies every
                // item value.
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
        // Only id 1 (the item) is accepted; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.CheckboxVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.CheckboxVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so nothing is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a concurrent setItem schedules a fresh pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.CheckboxVHM item = mItem;
        // These defaults are applied when no item is bound: unchecked, no listener, null title,
        // font, margins and padding.
        java.lang.String checkboxVHMTitle = null;
        android.graphics.Typeface checkboxVHMFontAndroidTextTypefaceAttrChanged = null;
        boolean checkboxVHMChecked = false;
        se.ixdazo.viktklubb.core.databinding.Margins checkboxVHMMargins = null;
        android.view.View.OnClickListener checkboxVHMOnClickListener = null;
        se.ixdazo.viktklubb.core.databinding.Padding checkboxVHMPadding = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    checkboxVHMTitle = item.getTitle();
                    // read item.font
                    checkboxVHMFontAndroidTextTypefaceAttrChanged = item.getFont();
                    // read item.checked
                    checkboxVHMChecked = item.getChecked();
                    // read item.margins
                    checkboxVHMMargins = item.getMargins();
                    // read item.onClickListener
                    checkboxVHMOnClickListener = item.getOnClickListener();
                    // read item.padding
                    checkboxVHMPadding = item.getPadding();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every value is reapplied on each pass, because both dirty bits lead to this same
            // block.
            CompoundButtonBindingAdapter.setChecked(this.labelAtLogbookCalendarButton, checkboxVHMChecked);
            this.labelAtLogbookCalendarButton.setOnClickListener(checkboxVHMOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAtLogbookCalendarButton, checkboxVHMTitle);
            this.mBindingComponent.getCheckboxBindings().setFont(this.labelAtLogbookCalendarButton, checkboxVHMFontAndroidTextTypefaceAttrChanged);
            this.mBindingComponent.getViewBindings().applyMargins(this.labelAtLogbookCalendarButton, checkboxVHMMargins);
            this.mBindingComponent.getViewBindings().applyPadding(this.labelAtLogbookCalendarButton, checkboxVHMPadding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
