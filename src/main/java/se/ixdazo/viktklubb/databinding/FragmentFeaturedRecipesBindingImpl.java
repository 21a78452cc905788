/*
 * Binds a FeaturedRecipesViewModel to a pull-to-refresh layout and a RecyclerView. Setting the
 * view model, or a change in its itemsData LiveData, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the refresh
 * listener and the current item list into the views. The items go through the binding component's
 * RecyclerViewBindings, so the construction path requires that component. Bit 0x1 marks an
 * itemsData change, 0x2 a new view model, and 0x4 a full invalidation.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel;
import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;
import se.ixdazo.viktklubb.core.view.PullToRefreshLayout;
import se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipesViewModel;

public class FragmentFeaturedRecipesBindingImpl extends FragmentFeaturedRecipesBinding  {

    /**
     * There are no included layouts and no id-only views, so mapping finds just the two tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentFeaturedRecipesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 sizes the bindings array: slot 0 holds the refresh layout and slot 1 the
        // RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFeaturedRecipesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, id 0, which holds itemsData through
        // updateLiveDataRegistration(0, ...) and onFieldChange case 0.
        super(bindingComponent, root, 1
            , (PullToRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // injecting binding component
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        // The tags used to locate these views during mapping are cleared once the references are
        // held.
        this.ptrAtFeaturedRecipesFragment.setTag(null);
        this.recyclerViewAtFeaturedRecipesFragment.setTag(null);
        setRootTag(root);
        // Sets every flag so the first executeBindings pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; the 0x4 bit falls inside both the 0x6 and 0x7 masks,
                // so every binding runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable; any other id returns false, telling the caller
        // this layout has no such variable.
        if (5 == variableId) {
            setViewModel((FeaturedRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeaturedRecipesViewModel ViewModel) {
        // The 0x2 bit makes the next pass reread both the listener and itemsData from the new view
        // model; notifyPropertyChanged(5) informs observers of the bindable property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (itemsData) is observed, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((MutableLiveData<List<ViewHolderModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(MutableLiveData<List<ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1, and returning true lets the framework
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps flags set while this pass runs for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FeaturedRecipesViewModel viewModel = mViewModel;
        // viewModel.onRefreshListener
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        // viewModel.itemsData
        MutableLiveData<List<ViewHolderModel>> viewModelItemsData = null;
        // viewModel.itemsData.getValue()
        List<ViewHolderModel> viewModelItemsDataGetValue = null;

        // Any of the three bits can change the list: a new view model, a new itemsData value, or a
        // full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemsData
                    viewModelItemsData = viewModel.getItemsData();
                }
                // Runs even when viewModelItemsData is null, so slot 0 always follows the current
                // view model and a LiveData left from an earlier view model no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
            // The listener depends only on the view model, so a bare itemsData change (0x1) skips
            // rereading it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshListener
                        viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the listener passed is null.
            this.ptrAtFeaturedRecipesFragment.setOnRefreshListener(viewModelOnRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null list is passed through unchanged. Example: if only 0x1 is set, the 0x6 test
            // fails, the listener is left alone, and only the list is rebound.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtFeaturedRecipesFragment, viewModelItemsDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
