/*
 * Binds the user-food screen by mapping the inflated views into the parent's fields. On each
 * rebind it pushes a fixed minimum search length into the search field and the view model's
 * navigate-up callback into the toolbar, both through adapters on the binding component. A two-bit
 * dirty mask records what changed: setViewModel sets 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the mask under the instance lock, then decides which
 * adapter calls to repeat. No values are observed, so only those two methods mark work.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

public class ActivityUserFoodBindingImpl extends ActivityUserFoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tabs and pager have no binding expressions, so they are found by resource id and put in
        // slots 3 and 4; the other views are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsAtUserFoodActivity, 3);
        sViewsWithIds.put(R.id.viewPagerAtUserFoodActivity, 4);
    }

    public ActivityUserFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 toolbar, 2 search field, 3 tabs, 4 pager, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Fails early when no binding component was supplied, since executeBindings reaches its
        // adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        // Clears the tags used to locate these views, so they no longer carry binding markers.
        this.rootViewAtUserFoodActivity.setTag(null);
        this.searchViewAtUserFoodActivity.setTag(null);
        this.toolbarAtUserFoodActivity.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x2 alone makes executeBindings repeat every
                // adapter call.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2, so a full rebind is not downgraded. Example: after
            // invalidateAll the mask is 0x2; setViewModel makes it 0x3, which still covers the
            // search field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Snapshot and clear under the lock, so a change made during binding sets fresh bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.search.useritems.UserFoodViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;

        // A new view model (0x1) or a full rebind (0x2) re-reads the callback; with a null view
        // model it stays null, and null is handed to the toolbar adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onNavigationUpClicked
                    viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind, because the value is the constant 1. Example: a mask of
            // 0x1 from setViewModel fails the 0x2 test and skips this call.
            this.mBindingComponent.getSearchFieldBindings().setMinCharactersToSearch(this.searchViewAtUserFoodActivity, 1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtUserFoodActivity, viewModelOnNavigationUpClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
