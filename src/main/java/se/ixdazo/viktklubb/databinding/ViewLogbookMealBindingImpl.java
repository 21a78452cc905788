/*
 * Binds a logbook meal row to a MealModel. executeBindings sets the meal name and items overview
 * as plain text, and passes the kcal text through TextViewBindings.setHtmlText, which it obtains
 * from the binding component supplied at construction. The root layout gets one click listener
 * that forwards to the item's onClicked. In mDirtyFlags, bit 0x1 marks a new item and bit 0x2
 * marks a full rebind that also reattaches the listener.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.databinding.bindings.TextViewBindings;

public class ViewLogbookMealBindingImpl extends ViewLogbookMealBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by id and gets slot 4. The tagged labels fill slots 1 to 3: meal
        // name 1, kcal 2 and items overview 3.
        sViewsWithIds.put(R.id.dividerAtLogbookMealView, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public ViewLogbookMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five-slot array covers the root layout at 0, the three labels and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLogbookMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Binding the kcal label calls getTextViewBindings on the binding component, so this check
        // makes construction fail at once when no component is supplied, instead of failing on the
        // first bind.
        ensureBindingComponentIsNotNull(TextViewBindings.class);
        this.itemsOverviewAtLogbookMealView.setTag(null);
        this.kcalLabelAtLogbookMealView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mealNameLabelAtLogbookMealView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass do both the listener and the text work, because
                // the 0x3 mask also matches it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MealModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null is allowed: the next pass clears all three labels, and later clicks are
     * ignored.
     */
    public void setItem(se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MealModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setItem during the pass sets bit 0x1 again and
            // causes another rebind.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MealModel item = mItem;
        java.lang.String itemKcalHtmlText = null;
        java.lang.String itemMealName = null;
        java.lang.String itemItemsOverviewText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three strings stay null, and the labels below are emptied.
                if (item != null) {
                    // read item.kcalHtmlText
                    itemKcalHtmlText = item.getKcalHtmlText();
                    // read item.mealName
                    itemMealName = item.getMealName();
                    // read item.itemsOverviewText
                    itemItemsOverviewText = item.getItemsOverviewText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsOverviewAtLogbookMealView, itemItemsOverviewText);
            // The kcal text goes through the component's TextViewBindings rather than
            // TextViewBindingAdapter, so how its markup is shown depends on setHtmlText.
            this.mBindingComponent.getTextViewBindings().setHtmlText(this.kcalLabelAtLogbookMealView, itemKcalHtmlText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mealNameLabelAtLogbookMealView, itemMealName);
        }
        // This block needs bit 0x2. For example, flags 0x1 from setItem skip it, and flags 0x2
        // from invalidateAll reattach the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean itemNonNull = false;
        // item != null
        itemNonNull = mItem != null;
        // item
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MealModel item = mItem;



        // A click while no item is bound does nothing.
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
