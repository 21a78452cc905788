/*
 * Binds an IngredientVHM to an ingredient row. Its two click listeners are fixed callback objects,
 * made once in the constructor with ids 1 (row) and 2 (delete). They are attached only on a full
 * rebind, and when tapped they call back into _internalCallbackOnClick, which reads the current
 * mItem. Because of that, setItem (bit 0x1) only refreshes the two labels, while invalidateAll
 * (bit 0x2) also re-attaches the listeners. A tap while no item is set does nothing.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Binds an IngredientVHM to an ingredient row: name, description, the delete action and the
 * row click.
 */
public class ViewIngredientItemBindingImpl extends ViewIngredientItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 4 to 6 are the views found by id. Indexes 0 to 3 are the tagged container, name,
        // description and delete button.
        sViewsWithIds.put(R.id.endMarginSpace, 4);
        sViewsWithIds.put(R.id.horizontalGuidelineAtFoodItemView, 5);
        sViewsWithIds.put(R.id.verticalGuidelineAtFoodItemView, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ViewIngredientItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots in all: four tagged views and three found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewIngredientItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.deleteAction.setTag(null);
        this.descriptionLabelAtFoodItemView.setTag(null);
        this.ingredientItemContainer.setTag(null);
        this.nameLabelAtFoodItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Each callback keeps its source id, which _internalCallbackOnClick switches on. Both
        // objects last for the whole life of the binding.
        mCallback12 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the listeners, and it also refreshes the
                // labels through the 0x3 mask.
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
        // 1 is the id this binding uses for item, as the notifyPropertyChanged(1) in setItem
        // shows.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.IngredientVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.IngredientVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is set, so a new item updates the texts but leaves the already attached
            // callbacks alone, since they read mItem when tapped.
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
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.IngredientVHM item = mItem;
        java.lang.String itemName = null;
        // The description is Spanned, so styled text reaches the TextView unchanged.
        android.text.Spanned itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemName = item.getName();
                    itemDescription = item.getDescription();
                }
        }
        // Only on a full rebind: the callbacks are the same objects every time, so attaching them
        // again on an item change would change nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.deleteAction.setOnClickListener(mCallback12);
            this.ingredientItemContainer.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both labels are set to null when there is no item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodItemView, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, itemName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callback's constructor: 1 is the row container and 2 is the
        // delete button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                se.ixdazo.viktklubb.core.databinding.IngredientVHM item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                // The null check runs on the local copy, so the item that is checked is also the
                // one that is called.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // The tapped row view is passed to the item.
                    item.onItemClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                se.ixdazo.viktklubb.core.databinding.IngredientVHM item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // The delete handler receives no view, unlike the row click.
                    item.onDeleteClicked();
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
