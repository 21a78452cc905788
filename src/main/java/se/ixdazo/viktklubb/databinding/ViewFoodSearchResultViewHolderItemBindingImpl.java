package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.FoodSearchResultViewHolderModel;

/**
 * A food search result row of the older searches (the recipe search with the filters picker):
 * name, description and, for a recipe, its image place; a tap on the row reaches the item's
 * onItemClicked.
 */
public class ViewFoodSearchResultViewHolderItemBindingImpl extends ViewDataBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.imageViewAtFoodItemView, 1);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.nameLabelAtFoodItemView, 2);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.descriptionLabelAtFoodItemView, 3);
    }

    @NonNull
    public final View foodItemContainer;
    @NonNull
    public final ImageView imageViewAtFoodItemView;
    @NonNull
    public final TextView nameLabelAtFoodItemView;
    @NonNull
    public final TextView descriptionLabelAtFoodItemView;

    @Nullable
    private FoodSearchResultViewHolderModel mItem;

    public ViewFoodSearchResultViewHolderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewFoodSearchResultViewHolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.foodItemContainer = (View) bindings[0];
        this.imageViewAtFoodItemView = (ImageView) bindings[1];
        this.nameLabelAtFoodItemView = (TextView) bindings[2];
        this.descriptionLabelAtFoodItemView = (TextView) bindings[3];
        this.foodItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (se.ixdazo.viktklubb.BR.item == variableId) {
            setItem((FoodSearchResultViewHolderModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable FoodSearchResultViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(se.ixdazo.viktklubb.BR.item);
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
        FoodSearchResultViewHolderModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, item != null ? item.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodItemView, item != null ? item.getDescription() : null);
            this.imageViewAtFoodItemView.setVisibility(item != null ? item.getImageViewVisibility() : View.GONE);
            this.foodItemContainer.setOnClickListener(item != null ? item::onItemClicked : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
