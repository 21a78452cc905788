/*
 * Keeps the recipes recycler view's items in step with the recipes LiveData of the fragment view
 * model. A new fragment view model, or a change to that LiveData, sets bits in mDirtyFlags under
 * the lock and requests a rebind. executeBindings takes and clears the bits, re-registers the
 * LiveData and hands its current list to the recycler view adapter from the DataBindingComponent.
 * The activity view model is stored but not read by any binding step here.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class FragmentCommonlyLoggedRecipesBindingImpl extends FragmentCommonlyLoggedRecipesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; the one slot is filled from the layout's tags.
        sViewsWithIds = null;
    }

    public FragmentCommonlyLoggedRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the recycler view, which is also the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCommonlyLoggedRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[0]
            );
        // Requires a component with RecyclerViewBindings, since executeBindings calls setItems
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.recyclerViewAtCommonlyLoggedRecipesFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside the 0xd mask, so a full invalidation re-reads the recipes
                // list.
                mDirtyFlags = 0x8L;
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
        // Ids 2 and 3 are the variable ids of the activity and fragment view models; 3 is also the
        // id notified by setParentFragmentViewModel.
        if (2 == variableId) {
            setParentActivityViewModel((se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel) variable);
        }
        else if (3 == variableId) {
            setParentFragmentViewModel((se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentActivityViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel ParentActivityViewModel) {
        // Only stores the value. With no dirty bit, notification or rebind, this setter alone
        // changes no view.
        this.mParentActivityViewModel = ParentActivityViewModel;
    }

    @Override
    public void setParentFragmentViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel ParentFragmentViewModel) {
        this.mParentFragmentViewModel = ParentFragmentViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next bind switch its observer to the new view model's recipes
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the recipes LiveData, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeParentFragmentViewModelRecipesData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentFragmentViewModelRecipesData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ParentFragmentViewModelRecipesData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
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
        // Copied and cleared under the lock, so a change during the bind sets fresh bits and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> parentFragmentViewModelRecipesDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> parentFragmentViewModelRecipesData = null;
        se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel parentFragmentViewModel = mParentFragmentViewModel;

        // 0xd = 0x8 | 0x4 | 0x1: a full refresh, a new fragment view model or a recipes change.
        // Bit 0x2 is excluded, so flags of 0x2 give 0x2 & 0xd = 0 and nothing is bound.
        if ((dirtyFlags & 0xdL) != 0) {


                if (parentFragmentViewModel != null) {
                    // read parentFragmentViewModel.recipesData
                    parentFragmentViewModelRecipesData = parentFragmentViewModel.getRecipesData();
                }
                // Passing null when there is no fragment view model drops the observer on any
                // earlier LiveData.
                updateLiveDataRegistration(0, parentFragmentViewModelRecipesData);


                // The list is null when there is no LiveData or it holds no value yet, and that
                // null goes to setItems.
                if (parentFragmentViewModelRecipesData != null) {
                    // read parentFragmentViewModel.recipesData.getValue()
                    parentFragmentViewModelRecipesDataGetValue = parentFragmentViewModelRecipesData.getValue();
                }
        }
        // Uses the same mask as the read, so setItems always gets the value read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtCommonlyLoggedRecipesFragment, parentFragmentViewModelRecipesDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentFragmentViewModel.recipesData
        flag 1 (0x2L): parentActivityViewModel
        flag 2 (0x4L): parentFragmentViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
