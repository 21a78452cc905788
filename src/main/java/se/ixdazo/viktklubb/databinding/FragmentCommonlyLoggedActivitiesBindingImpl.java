/*
 * Implements the commonly-logged-activities binding: it watches three LiveData values of the view
 * model (items, progress visibility and exception) and pushes them into the recycler view,
 * progress indicator and error view. Setting the view model, or a change in any watched LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of those
 * bits and updates only the views whose inputs changed. A click on the error view's action goes
 * through mCallback86 into _internalCallbackInvoke, which calls the view model's onErrorClicked.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.SearchField;

public class FragmentCommonlyLoggedActivitiesBindingImpl extends FragmentCommonlyLoggedActivitiesBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; mapBindings finds the five views by their binding tags, with the root
        // in slot 0.
        sViewsWithIds = null;
    }
    /**
     * The bits follow the flag mapping at the end of the class. All bits start set, but the
     * constructor's invalidateAll overwrites them with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback86;

    public FragmentCommonlyLoggedActivitiesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommonlyLoggedActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[4]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[1]
            );
        // Fails at construction instead of at bind time when no binding component was given,
        // because executeBindings calls adapters on mBindingComponent.
        ensureBindingComponentIsNotNull(SearchField.SearchFieldBindings.class);
        // Clears the binding tags that let mapBindings locate these views.
        this.errorViewAtCommonlyLoggedFoodFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarAtCommonlyLoggedFoodFragment.setTag(null);
        this.recyclerViewAtCommonlyLoggedActivitiesFragment.setTag(null);
        this.searchViewAtCommonlyLoggedActivityFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Schedules the first full bind; it must come after mCallback86 is created, because that
        // pass hands the callback to the error view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone gives a full bind: it is part of every mask tested in
                // executeBindings, so every read and view update runs, including the one-time
                // listener and minimum-character setup.
                mDirtyFlags = 0x20L;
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
        if (2 == variableId) {
            setParentActivityViewModel((se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no binding expression reads it, so no flag is set and no rebind
     * is requested.
     */
    public void setParentActivityViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel ParentActivityViewModel) {
        this.mParentActivityViewModel = ParentActivityViewModel;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Flag 0x10 makes the next pass re-read and re-register all three LiveData fields from the
        // new view model, but it skips the setup guarded by 0x20 alone.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 5 is the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; unknown local field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only fieldId 0 counts as a change; any other id is ignored and leaves the flags
        // untouched.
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
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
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
        long dirtyFlags;
        // Takes the snapshot and clears the flags under the lock, so a change that arrives while
        // the views are updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel viewModel = mViewModel;
        int viewModelProgressVisibilityDataGetValueViewModelProgressVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValueViewModelException = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;

        // 0x37 is the union of the three read masks. E.g. a change only to exceptionData leaves
        // 0x4; 0x4 & 0x31 and 0x4 & 0x32 are zero, so only the exception branch runs.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemsData
                    viewModelItemsData = viewModel.getItemsData();
                }
                // Registers the current LiveData as local field 0 and replaces any earlier
                // registration. With no view model, null is registered and the items stay null.
                updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibilityData
                    viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }
                updateLiveDataRegistration(1, viewModelProgressVisibilityData);


                // An unset value or a missing view model leaves the Integer null, which safeUnbox
                // turns into 0, i.e. View.VISIBLE, so the indicator shows until a value arrives.
                if (viewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                }

                    // read safeUnbox(viewModel.progressVisibilityData.getValue())
                    viewModelProgressVisibilityDataGetValueViewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel.getExceptionData();
                }
                updateLiveDataRegistration(2, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValueViewModelException = viewModelExceptionData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Passes the exception, possibly null, to the error view adapter whenever flag 0x4,
            // 0x10 or 0x20 is set.
            mBindingComponent.getErrorViewBindings().setException(this.errorViewAtCommonlyLoggedFoodFragment, viewModelExceptionDataGetValueViewModelException);
        }
        // Runs only on a full invalidate, since the click callback and the minimum of 1 character
        // do not depend on the view model.
        if ((dirtyFlags & 0x20L) != 0) {

            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtCommonlyLoggedFoodFragment, mCallback86);
            mBindingComponent.getSearchFieldBindings().setMinCharactersToSearch(this.searchViewAtCommonlyLoggedActivityFragment, 1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The Integer from progressVisibilityData is used directly as a View visibility
            // constant.
            this.progressBarAtCommonlyLoggedFoodFragment.setVisibility(viewModelProgressVisibilityDataGetValueViewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtCommonlyLoggedActivitiesFragment, viewModelItemsDataGetValue);
        }
    }
    /**
     * Entry point for mCallback86; sourceId is ignored because this binding creates only one
     * callback. It reads mViewModel at click time, so a later setViewModel takes effect without
     * re-creating the callback.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // viewModel
        se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedActivitiesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.getOnErrorClicked().invoke();
        }
        return null;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.progressVisibilityData
        flag 2 (0x4L): viewModel.exceptionData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
