/*
 * Connects the favourites screen's toolbar and search field to FavouritesViewModel using two dirty
 * bits in mDirtyFlags: 0x1 for the model and 0x2 for one-time setup. The constructor maps the
 * layout's five views and then calls invalidateAll, which sets only the setup bit. setViewModel
 * adds the model bit and requests a rebind. executeBindings takes and clears the flags under the
 * lock. It then pushes the model's navigation-up function into the toolbar adapter and, on the
 * setup pass only, gives the search field a minimum of one character; both adapters are reached
 * through mBindingComponent.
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

public class ActivityFavouritesBindingImpl extends ActivityFavouritesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expression are placed by id at slots 3 and 4; the root,
        // toolbar and search field are found at 0, 1 and 2 by the binding tags they carry.
        sViewsWithIds.put(R.id.tabsAtFavouritesActivity, 3);
        sViewsWithIds.put(R.id.viewPagerAtFavouritesActivity, 4);
    }

    /**
     * 5 is the size of the mapped view array, and each index matches one cast in the private
     * constructor.
     */
    public ActivityFavouritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFavouritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields: nothing here is LiveData, so onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the marker tags mapBindings used to locate these three views.
        this.toolbarAtFavouritesActivity.setTag(null);
        this.rootViewAtFavouritesActivity.setTag(null);
        this.searchViewAtFavouritesActivity.setTag(null);
        // Throws now if no binding component was supplied, because executeBindings reaches both
        // adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        setRootTag(root);
        // Runs after the fields and tags are in place, so the first scheduled pass sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the setup bit 0x2 is set, yet the 0x3 mask in
                // executeBindings still covers it, so the toolbar listener is bound too.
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
        // Id 5 is routed to setViewModel; any other id returns false to show this layout has no
        // such variable.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a still-pending setup bit alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Flags are snapshotted and cleared under the lock, so a setViewModel during the pass
            // sets fresh bits and causes a further pass.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.search.favourites.FavouritesViewModel viewModel = mViewModel;
        // 0x3 matches either bit; after a model swap the flags are 0x1, and only this listener is
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.onNavigationUpClicked
            kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
            // With no model the function stays null and is passed to the adapter as null.
            if (viewModel != null) {
                viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
            }
            mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtFavouritesActivity, viewModelOnNavigationUpClicked);
        }
        // Only the setup bit triggers this, so the constant minimum of 1 is applied after
        // invalidateAll and not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            mBindingComponent.getSearchFieldBindings().setMinCharactersToSearch(this.searchViewAtFavouritesActivity, 1);
        }
    }
    /**
     * All ones until the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
