/*
 * Passes the day held by a NutritionKcalModel to the daily calorie view. setItem stores the model,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock,
 * and when either bit is set it calls update on the view with the model's logbook day. The row has
 * no listeners, so bit 0x2 only forces that same refresh.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Hands the day of a NutritionKcalModel to the daily energy distribution view.
 */
public class ViewLogbookNutritionKcalBindingImpl extends ViewLogbookNutritionKcalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups are made, since the root and the calorie view are both found through layout
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewLogbookNutritionKcalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root 0 and the calorie view 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewLogbookNutritionKcalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (se.ixdazo.viktklubb.features.logbook.nutritions.calories.DailyNutritionsCaloriesView) bindings[1]
            );
        this.dailyNutritionsCaloriesViewAtLogbookNutritionKcalView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even without a model. With no model that pass
        // updates nothing.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1, the item.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NutritionKcalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NutritionKcalModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1. The view is updated only when the scheduled rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NutritionKcalModel item = mItem;
        se.ixdazo.viktklubb.model.Day itemLogbookDay = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemLogbookDay = item.getLogbookDay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model or a null day skips update, so the view keeps the day it last showed.
            // Example: setItem with a model whose day is set makes the bits 0x1, and since 0x1 &
            // 0x3 is non-zero, update runs once with that day.
            if (itemLogbookDay != null) {
                this.dailyNutritionsCaloriesViewAtLogbookNutritionKcalView.update(itemLogbookDay);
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
