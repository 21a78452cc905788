/*
 * Binds the food search results screen to its view model: the recycler gets the item list and a
 * visibility value, and the error view gets the current exception. Calling setViewModel, or a
 * change in any of the model's three LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads and re-observes only the
 * affected LiveData, and pushes the values to the views. A DataBindingComponent supplying the
 * recycler and error-view adapters is required, because every view update goes through it.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class FragmentFoodstuffSearchResultsBindingImpl extends FragmentFoodstuffSearchResultsBinding  {

    /**
     * Both null: there are no included layouts and no id-only views, so the three mapped views are
     * all found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    private final se.ixdazo.viktklubb.core.view.error.ErrorView mboundView2;
    // dirty flag: 0x1 itemsData, 0x2 contentVisibilityData, 0x4 exceptionData, 0x8 viewModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFoodstuffSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a three-slot array by tag: index 0 is the root
        // frame, 1 the recycler, 2 the error view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFoodstuffSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observed LiveData slots (items, visibility, exception),
        // the same ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[1]
            );
        // Fails at construction when no component is supplied, instead of later when
        // executeBindings calls getRecyclerViewBindings or getErrorViewBindings on it.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were only needed to locate views during mapping; clearing them leaves each
        // view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewAtFoodstuffSearchResultFragments.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a full first pass, so every view is set even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x1f,
                // 0x19, 0x1a, 0x1c), so all values are re-read.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some change has not been applied yet; the initial all-ones value
            // also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id setViewModel announces through notifyPropertyChanged;
        // any other id returns false, so the caller knows this layout has no such variable.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so a new model makes executeBindings re-read and
            // re-observe items, visibility and exception together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 items, 1 content
        // visibility, 2 exception; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // An observed LiveData reports a value change with fieldId 0; only then is the bit set,
        // and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> viewModelExceptionData = null;
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing model or
        // value leaves the recycler shown.
        int safeUnboxViewModelContentVisibilityDataInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGet = null;
        se.ixdazo.viktklubb.features.search.food.FoodstuffSearchResultsViewModel viewModel = mViewModel;
        se.ixdazo.viktklubb.core.errors.LocalizedException viewModelExceptionDataGet = null;
        java.lang.Integer viewModelContentVisibilityDataGet = null;

        // 0x1f covers every bit; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is items (0x1), view model (0x8) or full rebind (0x10); for example, a
            // visibility-only change (0x2) skips this block and leaves the list untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemsData
                    viewModelItemsData = viewModel.getItemsData();
                }

                // Called even with null: it moves slot 0's observer to the current LiveData, or
                // removes it, so a replaced view model stops driving the list.
                updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGet = viewModelItemsData.getValue();
                }
            }
            // 0x1a is content visibility (0x2), view model or full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }

                updateLiveDataRegistration(1, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataGet = viewModelContentVisibilityData.getValue();
                }


                // read safeUnbox(viewModel.contentVisibilityData.getValue())
                safeUnboxViewModelContentVisibilityDataInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGet);
            }
            // 0x1c is exception (0x4), view model or full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel.getExceptionData();
                }

                updateLiveDataRegistration(2, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGet = viewModelExceptionData.getValue();
                }
            }
        }
        // Views are written under the same masks used to read their inputs, so each view changes
        // only when one of its own inputs did.
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null exception is passed to the error view's adapter as well, for example when the
            // model is not yet set.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The unboxed Integer is used directly as the View visibility constant.
            this.recyclerViewAtFoodstuffSearchResultFragments.setVisibility(safeUnboxViewModelContentVisibilityDataInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null list is passed on too when the model or its value is missing; the adapter
            // decides what that shows.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtFoodstuffSearchResultFragments, viewModelItemsDataGet);
        }
    }
}
