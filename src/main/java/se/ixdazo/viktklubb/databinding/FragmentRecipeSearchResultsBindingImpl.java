/*
 * Binds a root FrameLayout, a KeyboardDismissingRecyclerView and an ErrorView to a
 * RecipeSearchResultsViewModel. Three LiveData values are observed as local fields 0 to 2, each
 * with its own dirty bit: items, content visibility and exception. Bit 0x8 marks a new view model
 * and 0x10 a full invalidation. executeBindings copies the bits and reads only the groups whose
 * mask matches. It then applies the exception and the error click handler to the ErrorView, and
 * the visibility and items to the recycler view. Every mask includes 0x18, so a new view model
 * refreshes everything, while one LiveData change touches only its own view property.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecipeSearchResultsBindingImpl extends FragmentRecipeSearchResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView2;

    public FragmentRecipeSearchResultsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root, index 1 the recycler view and index 2
        // the error view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeSearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[1]
            );
        // Fails early without a binding component, which supplies the RecyclerView and ErrorView
        // bindings used in executeBindings.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewAtRecipeSearchResultFragments.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit forces a full
                // first pass.
                mDirtyFlags = 0x10L;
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
        // 5 is the viewModel variable id, the same id passed to notifyPropertyChanged in the
        // setter. Any other id returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask as well, so a new view model re-registers all three LiveData
            // values and re-reads onErrorClicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is items, 1 is
        // visibility and 2 is exception. Any other slot returns false.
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
        // Only fieldId 0, a change of the LiveData value, sets the bit.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
            // rebind.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorClicked = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        se.ixdazo.viktklubb.features.search.food.RecipeSearchResultsViewModel viewModel = mViewModel;
        int viewModelContentVisibilityDataInt0 = 0;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData1 = null;
        java.lang.Integer viewModelContentVisibilityDataValue1 = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionData2 = null;

        // 0x1f is the union of all five bits. If none is set, nothing is read or applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the items bit 0x1 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Registering in slot 0 makes later value changes on this LiveData call
                    // onFieldChange with localFieldId 0. With a null view model it is passed null.
                    updateLiveDataRegistration(0, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.value
                        viewModelItemsDataValue = viewModelItemsData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.value
                        viewModelContentVisibilityDataValue1 = viewModelContentVisibilityData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.value)
                    viewModelContentVisibilityDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataValue1);
            }
            // 0x1c is the exception bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData1 = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(2, viewModelExceptionData1);


                    if (viewModelExceptionData1 != null) {
                        // read viewModel.exceptionData.value
                        viewModelExceptionData2 = viewModelExceptionData1.getValue();
                    }
            }
            // onErrorClicked is read without any registration, so it is read again only when bit
            // 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onErrorClicked
                        viewModelOnErrorClicked = viewModel.getOnErrorClicked();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null as the exception when the view model or its LiveData is missing.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionData2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorClicked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.recyclerViewAtRecipeSearchResultFragments.setVisibility(viewModelContentVisibilityDataInt0);
        }
        // For example, after only itemsData changes, dirtyFlags is 0x1. Only this 0x19 branch and
        // the matching read run, and the error view and visibility are left as they were.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtRecipeSearchResultFragments, viewModelItemsDataValue);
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
