/*
 * Binds the food search screen's toolbar to FoodSearchViewModel, tracking pending work in two
 * dirty bits: 0x1 for the model and 0x2 set by invalidateAll. The constructor maps five views,
 * clears the tags on the root and toolbar, and calls invalidateAll. setViewModel sets 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock and, when
 * either bit is set, hands the model's navigation-up function to the toolbar adapter from
 * mBindingComponent. The search field, tabs and pager are only exposed as fields and get no
 * bindings here.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityFoodSearchBindingImpl extends ActivityFoodSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are placed by id: search field at 2, tabs at 3, pager
        // at 4; root and toolbar come from their tags at 0 and 1.
        sViewsWithIds.put(R.id.searchViewAtFoodSearchActivity, 2);
        sViewsWithIds.put(R.id.tabsAtFoodSearchActivity, 3);
        sViewsWithIds.put(R.id.viewPagerAtFoodSearchActivity, 4);
    }

    public ActivityFoodSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots in the mapped view array, indexed 0 to 4 as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFoodSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields to track, so onFieldChange is never given work.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Only these two views carried marker tags, so only their tags are cleared.
        this.toolbarAtFoodSearchActivity.setTag(null);
        this.rootViewAtFoodSearchActivity.setTag(null);
        // Fails at construction if there is no binding component, since the toolbar adapter is
        // called through mBindingComponent.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setup bit 0x2 has no binding of its own here; it counts only because the 0x3
                // mask includes it, so the first pass sets the toolbar listener even before a
                // model exists.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit pending means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 maps to a variable here, the view model; other ids report false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing preserves a setup bit that has not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings after the model change has been announced.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a model set during the pass raises new bits and
            // another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.search.food.FoodSearchViewModel viewModel = mViewModel;
        // Example: after invalidateAll the flags are 0x2, after setViewModel 0x1; 0x3 catches
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.onNavigationUpClicked
            kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
            // A null model yields a null function, which the adapter receives unchanged.
            if (viewModel != null) {
                viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
            }
            mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtFoodSearchActivity, viewModelOnNavigationUpClicked);
        }
    }
    /**
     * Starts as all ones and is replaced with 0x2 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
