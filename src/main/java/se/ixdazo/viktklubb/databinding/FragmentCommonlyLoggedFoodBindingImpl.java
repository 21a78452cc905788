/*
 * Keeps the views of the commonly-logged-food layout in step with a CommonlyLoggedFoodViewModel.
 * The progress bar visibility, the view pager visibility and the error view follow three LiveData
 * fields, and the error view's action button calls back into the view model. Setting the view
 * model, or a change to one of those LiveData, sets bits in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. Bit 0x10 stands for a full refresh and is part of every mask, so
 * invalidateAll re-runs every branch.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.SearchField;

/**
 * Implements the Function0 listener so that the error view's action callback comes back into
 * _internalCallbackInvoke.
 */
public class FragmentCommonlyLoggedFoodBindingImpl extends FragmentCommonlyLoggedFoodBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tab layout is registered by id. It has no binding expression, but this entry
        // puts it in slot 5 of the bindings array.
        sViewsWithIds.put(R.id.tabsAtCommonlyLoggedFoodFragment, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback5;

    public FragmentCommonlyLoggedFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four tagged views at 1 to 4, and the tab layout at 5 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommonlyLoggedFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData observed through registration ids 0, 1 and 2.
        // The bindings are cast by slot, so the slot numbers must match the layout's tags.
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Fails at construction when no component supplying the search-field adapters was given,
        // instead of later when executeBindings goes through mBindingComponent.
        ensureBindingComponentIsNotNull(SearchField.SearchFieldBindings.class);
        // The tags used to find these views are cleared once the views have been mapped.
        this.errorViewAtCommonlyLoggedFoodFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarAtCommonlyLoggedFoodFragment.setTag(null);
        this.searchViewAtCommonlyLoggedFoodFragment.setTag(null);
        this.viewPagerAtCommonlyLoggedFoodFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Schedules the first full bind; until then mDirtyFlags starts with every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the 0x10 bit alone matches every mask in
                // executeBindings, so earlier partial bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view model's variable id, the same id announced by notifyPropertyChanged in
        // setViewModel. Any other id returns false so the caller knows it was not handled.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the progress, content and exception masks, so a new view model
            // re-reads and re-registers all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration. Returning true marks the
        // change as handled, so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; other field ids are ignored and
        // return false.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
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
        // The flags are copied and cleared under the lock, and the view work runs outside it. A
        // change that arrives during the bind sets new bits and leads to another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityDataGetValue = 0;
        int viewModelContentVisibilityDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel viewModel = mViewModel;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;

        // 0x1f covers all five bits, so nothing is read from the view model when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: a full refresh, a new view model or a progress change. For
            // example, after setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so this branch
            // runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    // Observes the current LiveData as field 0, replacing any earlier one. With no
                    // view model, null is passed and the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelProgressVisibilityData);


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE. An unset
                    // LiveData therefore leaves the progress bar shown, and so does a missing
                    // LiveData, through the default of 0.
                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibilityData.getValue());
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2: a full refresh, a new view model or a content visibility
            // change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelContentVisibilityData.getValue());
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4. The exception value is not unboxed and may stay null.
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
        }
        // Uses the same mask as the read above, so the error view gets the value just read. That
        // value is null when there is no view model or no exception.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtCommonlyLoggedFoodFragment, viewModelExceptionDataGetValue);
        }
        // Runs only on a full refresh. The action callback and the one-character search threshold
        // depend on no variable, so later changes do not set them again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtCommonlyLoggedFoodFragment, mCallback5);
            this.mBindingComponent.getSearchFieldBindings().setMinCharactersToSearch(this.searchViewAtCommonlyLoggedFoodFragment, 1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Integer from the LiveData is used directly as a View visibility constant.
            this.progressBarAtCommonlyLoggedFoodFragment.setVisibility(viewModelProgressVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The content and progress masks differ in bits 0x1 and 0x2, so a change to one
            // visibility does not touch the other view.
            this.viewPagerAtCommonlyLoggedFoodFragment.setVisibility(viewModelContentVisibilityDataGetValue);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId  // callbackArg_0
) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedFoodViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model was read into a local once, so the null check and the call use the same
        // reference. With no view model the click does nothing, and null is returned either way.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onErrorActionClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibilityData
        flag 1 (0x2L): viewModel.contentVisibilityData
        flag 2 (0x4L): viewModel.exceptionData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
