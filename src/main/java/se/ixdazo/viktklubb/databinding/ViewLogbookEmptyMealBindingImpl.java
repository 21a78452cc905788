/*
 * Binds an empty-meal row of the logbook to an EmptyMealModel. setItem stores the model and marks
 * it dirty, and executeBindings, which the data binding library runs later, copies the model's
 * meal name and kcal text into two labels and attaches one click listener to the root layout.
 * Pending work is tracked in mDirtyFlags: bit 0x1 means the item changed, and bit 0x2 means
 * everything must be rebound, including the listener. A click reaches _internalCallbackOnClick,
 * which calls onClicked on the current item if one is set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import no.oblera.vektklubb.R;

public class ViewLogbookEmptyMealBindingImpl extends ViewLogbookEmptyMealBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have no binding expression are found by resource id. The value stored here is
        // their slot in the array that mapBindings fills, so the plus icon lands at index 3 and
        // the divider at index 4.
        sViewsWithIds.put(R.id.plusIcon, 3);
        sViewsWithIds.put(R.id.dividerAtLogbookEmptyMealView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback102;

    public ViewLogbookEmptyMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout once and fills a five-slot array: index 0 is the root
        // layout, 1 and 2 are the name and recommendation labels, and 3 and 4 are the views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLogbookEmptyMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers the library used to find these views.
        this.mboundView0.setTag(null);
        this.nameLabelAtLogbookEmptyActivitiesView.setTag(null);
        this.recommendationLabelAtLogbookEmptyActivitiesView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // The first pass must set both the listener and the texts, so all work is requested here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. Nothing is lost,
                // because the 0x3 mask in executeBindings also matches 0x2 and the item values are
                // reread.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // untouched, and a value of the wrong type for id 1 fails on the cast.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbook.LogbookAdapter.EmptyMealModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(se.ixdazo.viktklubb.features.logbook.LogbookAdapter.EmptyMealModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the binding are told that variable 1 changed before executeBindings is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setItem that arrives during
            // this pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.EmptyMealModel item = mItem;
        java.lang.String itemMealName = null;
        java.lang.String itemKcalText = null;

        // The 0x3 mask reads the item after either setItem or invalidateAll. If the item is null,
        // both strings stay null and the labels are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.mealName
                    itemMealName = item.getMealName();
                    // read item.kcalText
                    itemKcalText = item.getKcalText();
                }
        }
        // The listener is reattached only when bit 0x2 is set. For example, flags of 0x1 after
        // setItem skip this block, while 0x2 from invalidateAll runs it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtLogbookEmptyActivitiesView, itemMealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendationLabelAtLogbookEmptyActivitiesView, itemKcalText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean itemNonNull = false;
        // item != null
        itemNonNull = mItem != null;
        // item
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.EmptyMealModel item = mItem;



        // A click that arrives while no item is bound does nothing.
        if (itemNonNull) {


            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
