/*
 * Binds the favourite-recipes screen to its view model. The recycler view gets the list and a
 * visibility value, and the error view gets an exception and an action callback. Bits in
 * mDirtyFlags record what changed: setViewModel, invalidateAll and the three LiveData slots seen
 * by onFieldChange each set their own bits, then requestRebind schedules executeBindings. That
 * pass swaps the flags for zero under the lock and re-reads and re-registers only the dirty
 * sources. It then hands the results to the views, mostly through adapters on the binding
 * component.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class FragmentFavouriteRecipesBindingImpl extends FragmentFavouriteRecipesBinding  {

    /**
     * Null for both, so mapBindings gathers only the three tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root FrameLayout; nothing binds to it, and it is kept for tag clearing.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Target of setException and setOnActionClicked in executeBindings.
     */
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The count 3 sizes the bindings array: root at index 0, recycler view at 1, error view at 2,
     * as the private constructor's casts expect.
     */
    public FragmentFavouriteRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[1]
            );
        // Stops construction early if the binding component is null, since every binding pass
        // reaches into it for adapters.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewAtFavouriteRecipesFragment.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Leaves bit 0x10 set, so the first pass refreshes all views.
        invalidateAll();
    }

    /**
     * Overwrites all flags with 0x10; every mask in executeBindings (0x19, 0x1a, 0x1c, 0x18)
     * contains it, so a full invalidate refreshes all four targets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any bit is set until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 5 and casts its value, so an object of the wrong type throws
     * ClassCastException; other ids return false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x8 is in every mask, so swapping in a new model, or clearing it to null, re-reads and
     * re-registers the three LiveData and re-fetches the click callback.
     */
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Signals listeners on this binding that the bindable view model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateLiveDataRegistration calls: 0 items, 1 visibility, 2 exception.
     * Returning true asks the base class for a rebind, so unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only fieldId 0 counts as a change here; other ids set no bit and return false.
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
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and reset under the lock before any view is touched, so an update
     * arriving mid-pass sets new bits and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when the model or a LiveData is null: null
        // list, null exception, null callback, visibility 0.
        int viewModelContentVisibilityGetValueViewVisibilityGone = 0;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        se.ixdazo.viktklubb.features.search.favourites.FavouriteRecipesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorClicked = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;

        // 0x1f covers every bit, so an empty flag set skips all reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a new model sets 0x8; 0x8 & 0x19, 0x1a, 0x1c and 0x18 are all nonzero, so
            // every read block below runs. A change to the visibility LiveData alone sets 0x2, and
            // of these masks only 0x1a matches it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Runs even when the LiveData is null, so slot 0 always follows the current
                    // model and a replaced model stops being observed.
                    updateLiveDataRegistration(0, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.getValue()
                        viewModelItemsGetValue = viewModelItemsData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read safeUnbox(viewModel.contentVisibilityData.getValue())
                        viewModelContentVisibilityGetValueViewVisibilityGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityData.getValue());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(2, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            // 0x18 contains no LiveData bit, so LiveData updates never refresh the callback; only
            // a model change or a full invalidate does.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onErrorClicked
                        viewModelOnErrorClicked = viewModel.getOnErrorClicked();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view changes only when its source was
        // just re-read; without a model a null exception is passed.
        if ((dirtyFlags & 0x1cL) != 0) {

            mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataGetValue);
        }
        // Passes null when no model is set.
        if ((dirtyFlags & 0x18L) != 0) {

            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorClicked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.recyclerViewAtFavouriteRecipesFragment.setVisibility(viewModelContentVisibilityGetValueViewVisibilityGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list goes to the adapter as read, null whenever the model, its LiveData or its
            // value is null.
            mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtFavouriteRecipesFragment, viewModelItemsGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.contentVisibilityData
        flag 2 (0x4L): viewModel.exceptionData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
