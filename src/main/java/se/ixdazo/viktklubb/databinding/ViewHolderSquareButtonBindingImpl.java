/*
 * Binds a square-button model to one Button at the layout root: the title becomes its text, the
 * enabled flag sets its enabled state, and clicks are passed to the model. setItem and
 * invalidateAll set dirty bits and request a rebind, and executeBindings snapshots and clears them
 * under the lock before updating the button. A click listener created once in the constructor
 * calls back into _internalCallbackOnClick with source id 1. That callback reads the current item
 * when the click happens.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewHolderSquareButtonBindingImpl extends ViewHolderSquareButtonBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.Button mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ViewHolderSquareButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewHolderSquareButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable fields are watched and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with only the
                // full-invalidation bit.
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
        // Only id 1 sets the item. Any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.SquareButtonViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.SquareButtonViewHolderModel Item) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing happen under one lock, so a setItem that runs during the pass
            // sets its bit again for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        se.ixdazo.viktklubb.core.databinding.SquareButtonViewHolderModel Item = mItem;
        java.lang.String ItemTitle = null;
        // Defaults to false, so a null item leaves the button disabled as well as without a title.
        boolean ItemEnabled = false;

        // Either a new item (0x1) or a full invalidation (0x2) reapplies both the title and the
        // enabled state.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                    // read Item.enabled
                    ItemEnabled = Item.getEnabled();
                }


                TextViewBindingAdapter.setText(this.mboundView0, ItemTitle);
            this.mboundView0.setEnabled(ItemEnabled);
        }
        // The listener is attached only on full invalidation, not on every setItem. This works
        // because the callback reads mItem at click time instead of holding onto an item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean ItemJavaLangObjectNull = false;
        // item
        se.ixdazo.viktklubb.core.databinding.SquareButtonViewHolderModel Item = mItem;



        // The item is read from the field at click time, so the item that is current when the user
        // taps receives the click.
        ItemJavaLangObjectNull = (Item) != (null);
        // A click with no item set is ignored instead of failing on a null reference.
        if (ItemJavaLangObjectNull) {


            Item.onButtonClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
