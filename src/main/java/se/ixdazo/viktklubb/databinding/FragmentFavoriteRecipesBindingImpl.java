/*
 * Keeps the favorite-recipes screen in step with a FavoriteRecipesViewModel. It observes five
 * LiveData values (the items, three visibility integers and an exception) and writes them into the
 * list, the empty view, the progress view and the error view. Each LiveData slot, the view model
 * itself and a full refresh each own one bit of mDirtyFlags; a LiveData change sets its bit
 * through onFieldChange, and the binding then rebinds. executeBindings snapshots the bits,
 * re-reads and re-registers only the sources that are dirty, then updates only the affected views.
 * The list and the error view are updated through the binding component, which must be non-null.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFavoriteRecipesBindingImpl extends FragmentFavoriteRecipesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null sViewsWithIds means no view is looked up by id alone; all five views are found
        // through layout tags.
        sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentFavoriteRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five local fields are the LiveData slots 0 to 4 that updateLiveDataRegistration and
        // onFieldChange use. The root view in array slot 0 is the refresh layout.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Fails at construction if no DataBindingComponent was supplied, rather than at the first
        // rebind, which calls getRecyclerViewBindings and getErrorViewBindings on the component.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings.class);
        this.emptyViewAtFavouriteRecipesFragment.setTag(null);
        this.errorViewAtFavouriteRecipesFragment.setTag(null);
        this.progressViewAtFavouriteRecipesFragment.setTag(null);
        this.ptrAtFavoriteRecipesFragment.setTag(null);
        this.recyclerViewAtFavoriteRecipesFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so the
                // pass that follows rebinds all views.
                mDirtyFlags = 0x40L;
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
        // Only id 5, which this class also passes to notifyPropertyChanged, is accepted; any other
        // id returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings, so a new view model re-reads all five
            // LiveData values and the error callback. Re-registration also detaches the observers
            // from the old model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration: 0 items, 1
        // progress, 2 empty placeholder, 3 content, 4 exception. Returning true schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyPlaceholderVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below follows the same rule with its own bit: progress 0x2, empty placeholder
     * 0x4, content 0x8, exception 0x10.
     */
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyPlaceholderVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyPlaceholderVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a LiveData change that arrives
            // while bindings run sets a new bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        se.ixdazo.viktklubb.features.recipes.favorite.FavoriteRecipesViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEmptyPlaceholderVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        int viewModelProgressVisibility = 0;
        java.lang.Integer viewModelEmptyPlaceholderVisibilityDataGetValue = null;
        int viewModelEmptyPlaceholderVisibility = 0;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        int viewModelContentVisibility = 0;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClicked = null;

        // 0x7f covers all seven bits; when nothing is dirty, every read below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is the item bit 0x1 plus the view-model bit 0x20 and the full-refresh bit
            // 0x40. Each block below pairs its own bit with the same two, so a change to one
            // LiveData re-reads only that source.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // This runs even when the view model is null, so a null registration removes
                    // any observer left on the previous model's LiveData. Observation takes effect
                    // only once the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.getValue()
                        viewModelItemsDataGetValue = viewModelItemsData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }

                    // safeUnbox turns a null value into 0, so a missing view model or an unset
                    // LiveData yields visibility 0, which is View.VISIBLE.
                    viewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyPlaceholderVisibilityData
                        viewModelEmptyPlaceholderVisibilityData = viewModel.getEmptyPlaceholderVisibilityData();
                    }
                    updateLiveDataRegistration(2, viewModelEmptyPlaceholderVisibilityData);


                    if (viewModelEmptyPlaceholderVisibilityData != null) {
                        // read viewModel.emptyPlaceholderVisibilityData.getValue()
                        viewModelEmptyPlaceholderVisibilityDataGetValue = viewModelEmptyPlaceholderVisibilityData.getValue();
                    }

                    viewModelEmptyPlaceholderVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyPlaceholderVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(3, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }

                    viewModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            // The exception value stays null when either the view model or its LiveData is null,
            // and that null is still passed to setException.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(4, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            // The error action callback is a plain property rather than LiveData, so it is
            // refreshed only when the view model is set or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onErrorActionClicked
                        viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                    }
            }
        }
        // The writes follow the reads and use the same masks. For example, a new progress value
        // sets only 0x2, so dirtyFlags is 0x2; only the 0x62 tests pass, and only the progress
        // view changes.
        if ((dirtyFlags & 0x64L) != 0) {
            this.emptyViewAtFavouriteRecipesFragment.setVisibility(viewModelEmptyPlaceholderVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            mBindingComponent.getErrorViewBindings().setException(this.errorViewAtFavouriteRecipesFragment, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtFavouriteRecipesFragment, viewModelOnErrorActionClicked);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.progressViewAtFavouriteRecipesFragment.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.recyclerViewAtFavoriteRecipesFragment.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The list is passed on even when it is null; the component's RecyclerViewBindings
            // decides how the RecyclerView shows it.
            mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtFavoriteRecipesFragment, viewModelItemsDataGetValue);
        }
    }
}
