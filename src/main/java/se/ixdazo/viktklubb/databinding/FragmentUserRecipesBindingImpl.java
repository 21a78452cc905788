/*
 * Binds a user-recipes view model to a layout made of a root FrameLayout, a
 * KeyboardDismissingRecyclerView and an ErrorView, and keeps the views in step with three LiveData
 * values on the model. Changes arrive through setViewModel, or through onFieldChange when an
 * observed LiveData emits. Both paths only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, re-registers the observed LiveData, and pushes results to the views through the
 * binding component's RecyclerViewBindings and ErrorViewBindings adapters.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;
import se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView;
import se.ixdazo.viktklubb.features.error.ErrorView;

public class FragmentUserRecipesBindingImpl extends FragmentUserRecipesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no views are mapped by ID alone; all three views are reached through the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ErrorView mboundView2;

    public FragmentUserRecipesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root FrameLayout, 1 the recycler
        // view and 2 the error view, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching LiveData slots 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (KeyboardDismissingRecyclerView) bindings[1]
            );
        // Fails at construction when no DataBindingComponent is supplied, because executeBindings
        // dereferences mBindingComponent for every adapter call.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewAtUserRecipesFragment.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask in executeBindings (0x1a, 0x19, 0x1c, 0x18) contains
                // it, so this single bit refreshes all views. It replaces any pending bits rather
                // than adding to them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the view model, is accepted; any other id returns false so the
        // caller knows it was not handled.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is flag 3. It is in every mask, so a new model re-reads all three LiveData
            // values and the error click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 items, 1 content
        // visibility, 2 exception.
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
        // fieldId 0 means the LiveData value itself changed. That sets bit 0, which only the 0x19
        // mask picks up.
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelContentVisibilityDataInt = 0;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        se.ixdazo.viktklubb.features.search.useritems.UserRecipesViewModel viewModel = mViewModel;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        kotlin.jvm.functions.Function0 viewModelOnErrorClicked = null;

        // 0x1a is 0x2 (visibility) plus 0x8 (model) plus 0x10 (all). For example, a pass with only
        // 0x1 set skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                // Re-registering moves the observer to the current model's LiveData, or drops it
                // when null. Without this, a replaced model's LiveData would keep driving the
                // view.
                updateLiveDataRegistration(1, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataInt = ViewDataBinding.safeUnbox(viewModelContentVisibilityData.getValue());
                }
        }
        // 0x19 is 0x1 (items) plus model plus all.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemsData
                    viewModelItemsData = viewModel.getItemsData();
                }
                updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
        }
        // 0x1c is 0x4 (exception) plus model plus all.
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
        // onErrorClicked is a plain getter, not LiveData, so only a new model or a full
        // invalidation re-reads it.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onErrorClicked
                    viewModelOnErrorClicked = viewModel.getOnErrorClicked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when there is no model, no exception LiveData, or no current value.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorClicked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.recyclerViewAtUserRecipesFragment.setVisibility(viewModelContentVisibilityDataInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list passed here is null when the model or its items LiveData is missing.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtUserRecipesFragment, viewModelItemsDataGetValue);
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
