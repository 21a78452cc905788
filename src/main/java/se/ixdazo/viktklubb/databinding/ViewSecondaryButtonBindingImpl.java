/*
 * Binds a single MaterialButton that is the layout's root, copying the item's click listener,
 * title, icon and four margins onto it. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and applies every property when either
 * bit is set. The margins come from the item's Margins object and go through the component's
 * ViewBindings, one setter per side.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.Margins;
import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewSecondaryButtonBindingImpl extends ViewSecondaryButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so the mapping fills only slot 0, the root button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView0;

    public ViewSecondaryButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewSecondaryButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Construction fails unless the component supplies ViewBindings, which the margin setters
        // use.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Slot 0 is the root, the only slot requested from mapBindings.
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value. 0x2 passes the 0x3 test, so the first pass
                // applies every property.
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
        // Only id 1 is accepted. A non-null value of another type throws a ClassCastException, and
        // null clears the item.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.SecondaryButtonVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.SecondaryButtonVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from the constructor.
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
        synchronized(this) {
            // Takes and clears the flags under the same lock as the setters, so a bit set during
            // this pass is kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item or its margins are null: null listener, title and
        // icon, and 0 for each margin.
        Margins itemMargins = null;
        android.graphics.drawable.Drawable itemIcon = null;
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener itemOnClickListener = null;
        int marginsMarginBottom = 0;
        int marginsMarginStart = 0;
        int marginsMarginTop = 0;
        int marginsMarginEnd = 0;
        se.ixdazo.viktklubb.core.databinding.SecondaryButtonVHM item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.margins
                    itemMargins = item.getMargins();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.onClickListener
                    itemOnClickListener = item.getOnClickListener();
                }


                // The margins are read only after the null check on the Margins object, so an item
                // without margins does not throw. For example, such an item passes 0 to all four
                // margin setters.
                if (itemMargins != null) {
                    // read item.margins.marginBottom
                    marginsMarginBottom = itemMargins.getMarginBottom();
                    // read item.margins.marginStart
                    marginsMarginStart = itemMargins.getMarginStart();
                    // read item.margins.marginTop
                    marginsMarginTop = itemMargins.getMarginTop();
                    // read item.margins.marginEnd
                    marginsMarginEnd = itemMargins.getMarginEnd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any listener left from an earlier item.
            this.mboundView0.setOnClickListener(itemOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
            // A null icon clears any icon set by an earlier item.
            this.mboundView0.setIcon(itemIcon);
            // Each side is passed to ViewBindings even when it is 0, so every pass sets all four
            // margins.
            mBindingComponent.getViewBindings().setMarginBottom(this.mboundView0, marginsMarginBottom);
            mBindingComponent.getViewBindings().setMarginEnd(this.mboundView0, marginsMarginEnd);
            mBindingComponent.getViewBindings().setMarginStart(this.mboundView0, marginsMarginStart);
            mBindingComponent.getViewBindings().setMarginTop(this.mboundView0, marginsMarginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
