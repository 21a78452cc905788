/*
 * Binds one MaterialButton to a PrimaryButtonViewHolderModel. setItem stores the item and sets a
 * dirty bit, and executeBindings later copies the title, enabled state and four margins onto the
 * button. Clicks go through the single mCallback55 listener; _internalCallbackOnClick reads the
 * current item at click time and calls its onClicked. Dirty bit 0x1 marks a new item and 0x2 a
 * full rebind. Both refresh text, state and margins, but only 0x2 attaches the click listener,
 * because that listener never changes.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPrimaryButtonItemBindingImpl extends ViewPrimaryButtonItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ViewPrimaryButtonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewPrimaryButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Fails at construction if no binding component was supplied, since the margin setters are
        // reached only through mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 also makes the next pass set the click listener.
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
        // Only id 1, the item, is accepted; any other id returns false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes title, enabled state and margins but
            // leaves the click listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel mItem = this.mItem;
        java.lang.String itemTitle = null;
        boolean itemEnabled = false;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        int itemMarginsMarginEnd = 0;
        int itemMarginsMarginStart = 0;
        int itemMarginsMarginBottom = 0;
        int itemMarginsMarginTop = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the title null, enabled false and all margins 0, so the
                // button is shown disabled with no text.
                if (mItem != null) {
                    // read item.title
                    itemTitle = mItem.getTitle();
                    // read item.enabled
                    itemEnabled = mItem.getEnabled();
                    // read item.margins
                    itemMargins = mItem.getMargins();
                }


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

            // Example: a new item with enabled true gives flags 0x1. Because 0x1 & 0x3 is nonzero
            // this block runs, while 0x1 & 0x2 is zero, so the next block is skipped.
            this.mboundView0.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
            this.mBindingComponent.getViewBindings().setMarginBottom(this.mboundView0, itemMarginsMarginBottom);
            this.mBindingComponent.getViewBindings().setMarginEnd(this.mboundView0, itemMarginsMarginEnd);
            this.mBindingComponent.getViewBindings().setMarginStart(this.mboundView0, itemMarginsMarginStart);
            this.mBindingComponent.getViewBindings().setMarginTop(this.mboundView0, itemMarginsMarginTop);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on a full rebind. The callback reads this.mItem when clicked, so replacing
            // the item needs no new listener.
            this.mboundView0.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel mItem = this.mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is not checked because this binding has one callback. A click while no item is
        // set does nothing.
        itemJavaLangObjectNull = (mItem) != (null);
        if (itemJavaLangObjectNull) {




            mItem.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
