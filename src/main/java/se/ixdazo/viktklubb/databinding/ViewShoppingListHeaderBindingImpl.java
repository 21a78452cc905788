/*
 * Keeps the shopping list header's TextView in step with the title of a
 * ShoppingListHeaderViewHolderModel. setItem and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and writes the
 * title. With no item the header text is set to null. No clicks or observable fields are handled.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListHeaderViewHolderModel;

public class ViewShoppingListHeaderBindingImpl extends ViewShoppingListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewShoppingListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views, with index 0 the root FrameLayout and index 1 the
        // header text, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.headerAtShoppingListHeaderView.setTag(null);
        this.rootAtShoppingListHeaderView.setTag(null);
        setRootTag(root);
        // The constructor ends with a full rebind, so the header is written once even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The item bit is overwritten, which is harmless because both bits select the same
                // work in executeBindings.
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
        // Only id 1, the item, is handled. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setItem((ShoppingListHeaderViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShoppingListHeaderViewHolderModel Item) {
        // mItem is stored before the dirty bit is set and the rebind is requested, so the pending
        // pass sees this value.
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
        synchronized(this) {
            // Copying and zeroing under the lock keeps a concurrent setItem's bit for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingListHeaderViewHolderModel item = mItem;
        java.lang.String itemTitle = null;

        // Either the item bit or the full-rebind bit, for example 0x1 or 0x2, passes mask 0x3 and
        // rereads the title.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item or null title clears the header text rather than keeping the
                // previous row's title.
                TextViewBindingAdapter.setText(this.headerAtShoppingListHeaderView, itemTitle);
        }
    }
    // dirty flag: 0x1L item, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
