/*
 * Fills the activity item views from an ActivityItemViewHolderModel and routes clicks back to it.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * writes the item's name, description, button visibility and fast-logged state to the views, and
 * on a full invalidation also attaches two click listeners. Both listeners report to
 * _internalCallbackOnClick with their own source id. That method reads mItem at click time, so a
 * click acts on the item bound at that moment and does nothing while the item is null.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

public class ViewActivityItemBindingImpl extends ViewActivityItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no binding expression, so it is mapped into slot 4 by its
        // id; the other views are found through their tags.
        sViewsWithIds.put(R.id.horizontalGuidelineAtActivityItemView, 4);
    }
    // listeners
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;

    public ViewActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the container, 1 the name label, 2 the description label, 3 the
        // fast-log button and 4 the guideline, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.activityItemContainer.setTag(null);
        this.descriptionLabelAtActivityItemView.setTag(null);
        this.fastLogButtonAtActivityItemView.setTag(null);
        this.nameLabelAtActivityItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        mCallback20 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // This must follow the listener creation, because the first binding pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit: it reattaches the click listeners and, through the
                // 0x3 mask, also rewrites every value taken from the item.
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
        // Only variable id 1 maps to item; other ids are reported as not handled.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so a new item refreshes texts and button state but leaves the
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the item are not seen until setItem or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a concurrent setItem schedule
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these defaults apply: visibility 0 (View.VISIBLE), selected false, and
        // null texts that clear both labels.
        int itemFastLogButtonVisibility = 0;
        se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel item = mItem;
        java.lang.String itemName = null;
        boolean itemIsFastLogged = false;
        android.text.Spanned itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.fastLogButtonVisibility
                    itemFastLogButtonVisibility = item.getFastLogButtonVisibility();
                    // read item.name
                    itemName = item.getName();
                    // read item.isFastLogged
                    itemIsFastLogged = item.isFastLogged();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        // Only a full invalidation sets the listeners. For example, the constructor's 0x2 attaches
        // them, while a later setItem sets 0x1, and 0x1 & 0x2 is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.activityItemContainer.setOnClickListener(mCallback19);
            this.fastLogButtonAtActivityItemView.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description is a Spanned, so any spans it carries are shown in the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtActivityItemView, itemDescription);
            this.fastLogButtonAtActivityItemView.setVisibility(itemFastLogButtonVisibility);
            // The selected state is set on every pass, so a reused row does not keep the previous
            // item's state.
            this.fastLogButtonAtActivityItemView.setSelected(itemIsFastLogged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtActivityItemView, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the listener in the constructor; any id other than 1 or
        // 2 does nothing.
        switch(sourceId) {
            case 1: {
                // item
                se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel item1 = mItem;
                // item != null
                boolean item1JavaLangObjectNull = false;
                // mItem is read when the click happens, not at bind time, so a click after
                // setItem(null) is ignored.
                item1JavaLangObjectNull = (item1) != (null);
                if (item1JavaLangObjectNull) {




                    item1.onItemClicked();
                }
                break;
            }
            case 2: {
                // item
                se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel item1 = mItem;
                // item != null
                boolean item1JavaLangObjectNull = false;
                item1JavaLangObjectNull = (item1) != (null);
                if (item1JavaLangObjectNull) {



                    // Only this callback passes the clicked view to the item; the container click
                    // calls onItemClicked with no argument.
                    item1.onFastLogButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
