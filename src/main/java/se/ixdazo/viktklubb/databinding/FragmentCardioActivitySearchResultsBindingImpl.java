/*
 * Keeps the cardio search results screen in step with its view model: three LiveData sources
 * (items, content visibility, exception) and an error-click callback feed one RecyclerView and one
 * ErrorView. setViewModel and the LiveData observers never touch views directly; each only sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and re-reads and pushes only the values whose bits are set. List items and error
 * state go through RecyclerViewBindings and ErrorViewBindings taken from the binding component, so
 * a component must be present.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

/**
 * Every field write and every flag change here goes through the shared mDirtyFlags word, guarded
 * by synchronizing on this.
 */
public class FragmentCardioActivitySearchResultsBindingImpl extends FragmentCardioActivitySearchResultsBinding  {

    /**
     * Both are null because the layout has no included layouts and no views referenced by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView2;

    public FragmentCardioActivitySearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: index 0 is the root FrameLayout, 1 the recycler
        // view and 2 the ErrorView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCardioActivitySearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 3 is the number of LiveData registration slots, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[1]
            );
        // Fails construction when no DataBindingComponent was given, because executeBindings
        // dereferences mBindingComponent for both the recycler and the error view bindings.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewAtCardioActivitySearchResultsFragment.setTag(null);
        // Stores this binding on the root so a later lookup of the binding for the same view finds
        // this instance.
        setRootTag(root);
        // Field initializers have already run at this point, so the 0x10 written here replaces the
        // all-ones start value before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested in executeBindings, so one full invalidation
                // refreshes the list, visibility, exception and error callback together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id that setViewModel passes to notifyPropertyChanged; any other id returns
        // false and leaves the binding untouched.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.activity.CardioActivitySearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.activity.CardioActivitySearchResultsViewModel ViewModel) {
        // The reference is stored before the dirty bit, so the next pass reads the new model. A
        // null model makes every read below yield null and unregisters all three LiveData slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside all four update masks, so swapping the view model rebinds every
            // view, including the non-LiveData error callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 items, 1 content
        // visibility, 2 exception; an unknown slot returns false and schedules nothing.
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
        // Only fieldId 0 sets the item bit; returning true makes the base class schedule a rebind,
        // while false drops the event.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one synchronized step, so a change arriving while
        // views are updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        se.ixdazo.viktklubb.features.search.activity.CardioActivitySearchResultsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        int viewModelContentVisibilityDataGetValueInt = 0;
        kotlin.jvm.functions.Function0 viewModelOnErrorClicked = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;

        // Example: only the visibility LiveData emitted, so dirtyFlags is 0x2. 0x2 & 0x1a is
        // nonzero, but 0x2 & 0x19, 0x1c and 0x18 are zero, so only setVisibility runs and the list
        // and error view keep their state.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemsData()
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Moves the slot 0 observer onto the current items LiveData, dropping any
                    // earlier one; passing null just unregisters. These observers deliver updates
                    // only once the binding has a LifecycleOwner.
                    updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.getItemsData().getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContentVisibilityData()
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.getContentVisibilityData().getValue()
                    viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                }


                    // read safeUnbox(viewModel.getContentVisibilityData().getValue())
                    viewModelContentVisibilityDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getExceptionData()
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(2, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.getExceptionData().getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                }
            }
            // The error-click callback is a plain value, not LiveData, so it is re-read only when
            // the view model is replaced or everything is invalidated, never on a LiveData
            // emission.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnErrorClicked()
                        viewModelOnErrorClicked = viewModel.getOnErrorClicked();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null exception is forwarded as is, and ErrorViewBindings decides what the error
            // view shows for it.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorClicked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The unboxed value goes straight to setVisibility, so the LiveData has to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.recyclerViewAtCardioActivitySearchResultsFragment.setVisibility(viewModelContentVisibilityDataGetValueInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the list, which may be null, to RecyclerViewBindings, which decides how the
            // adapter presents it.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtCardioActivitySearchResultsFragment, viewModelItemsDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.contentVisibilityData
        flag 2 (0x4L): viewModel.exceptionData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
