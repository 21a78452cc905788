/*
 * Binds the user-recipes screen's views to a RecipesUserRecipesViewModel. Five LiveData values
 * drive three things: the visibility of the empty, progress and list views, the exception shown by
 * the error view, and the list items. The view model's error-action callback and a button click
 * handler are wired as plain values. Each pending change is a bit in mDirtyFlags: setViewModel and
 * invalidateAll set their own bits, and the LiveData observers set one bit each through
 * onFieldChange. executeBindings takes and clears those bits and refreshes only the views whose
 * mask matches. A click on the button arrives in _internalCallbackOnClick, which forwards it to
 * the view model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class FragmentRecipesUserRecipesBindingImpl extends FragmentRecipesUserRecipesBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts, and every bound view is found by its
     * binding tag rather than by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The button has no public field in the base class, so it is kept here to receive the click
     * listener.
     */
    private final android.widget.Button mboundView5;
    /**
     * Created once in the constructor with source id 1, and attached again on every full refresh.
     */
    private final android.view.View.OnClickListener mCallback23;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x40. The
     * bits are 0x1 items, 0x2 progress visibility, 0x4 empty-placeholder visibility, 0x8 content
     * visibility, 0x10 exception, 0x20 view model and 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecipesUserRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of view slots, indices 0 to 5, that mapBindings fills and the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecipesUserRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of LiveData observation slots, matching localFieldId 0 to 4 in
        // onFieldChange. The casts below follow the slot order that mapBindings produced.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // executeBindings calls getRecyclerViewBindings and getErrorViewBindings on
        // mBindingComponent, so a component that supplies these must be present.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        // Clears the binding tags now that the views have been mapped.
        this.emptyViewAtUserRecipesFragment.setTag(null);
        this.errorViewAtUserRecipesFragment.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.progressViewAtUserRecipesFragment.setTag(null);
        this.ptrAtUserRecipesFragment.setTag(null);
        this.recyclerViewAtUserRecipesFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; nothing is shown from the view model until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask in executeBindings includes 0x40. For example
                // 0x40 & 0x61 != 0, so a full invalidation refreshes every view and reattaches the
                // button listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model. Any other id returns false, telling the caller the
        // variable was not accepted.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every mask except the listener's 0x40. A new view model therefore
            // re-reads and re-registers all LiveData and the error callback, but leaves the button
            // listener as it is.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 5 changed before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // items, 1 progress, 2 empty placeholder, 3 content, 4 exception. An unknown slot returns
        // false.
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
        // Only a fieldId of 0 sets the bit and returns true, which signals that a rebind is
        // needed. The same rule holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
            // The flags are taken and reset under the lock. A change that arrives while views are
            // updating then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsData = null;
        int viewModelProgressVisibilityDataInt0 = 0;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionData = null;
        int viewModelEmptyPlaceholderVisibilityDataInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClicked = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyPlaceholderVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData = null;
        int viewModelContentVisibilityDataInt0 = 0;
        se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel viewModel = mViewModel;
        java.lang.Integer viewModelContentVisibilityDataInt0_1 = null;
        java.lang.Integer viewModelEmptyPlaceholderVisibilityDataInt0_1 = null;
        java.lang.Integer viewModelProgressVisibilityDataInt0_1 = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the items bit plus the view-model and full-refresh bits. If only progress
            // changed, the flags are 0x2, and 0x2 & 0x61 == 0, so the item list is neither re-read
            // nor re-registered.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemsData
                    ViewModelItemsData = viewModel.getItemsData();
                }
                // Points observation slot 0 at the current LiveData, so a replaced view model
                // stops feeding this slot. A null view model passes null here.
                updateLiveDataRegistration(0, ViewModelItemsData);

                if (ViewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsData = ViewModelItemsData.getValue();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibilityData
                    ViewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }
                updateLiveDataRegistration(1, ViewModelProgressVisibilityData);

                // A null LiveData or a null value unboxes to 0 below, which equals View.VISIBLE,
                // so the progress view is then shown.
                if (ViewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataInt0_1 = ViewModelProgressVisibilityData.getValue();
                }

                // read ViewBindings.safeUnbox(viewModel.progressVisibilityData.getValue())
                viewModelProgressVisibilityDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataInt0_1);
            }

            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyPlaceholderVisibilityData
                    ViewModelEmptyPlaceholderVisibilityData = viewModel.getEmptyPlaceholderVisibilityData();
                }
                updateLiveDataRegistration(2, ViewModelEmptyPlaceholderVisibilityData);

                if (ViewModelEmptyPlaceholderVisibilityData != null) {
                    // read viewModel.emptyPlaceholderVisibilityData.getValue()
                    viewModelEmptyPlaceholderVisibilityDataInt0_1 = ViewModelEmptyPlaceholderVisibilityData.getValue();
                }

                // read ViewBindings.safeUnbox(viewModel.emptyPlaceholderVisibilityData.getValue())
                viewModelEmptyPlaceholderVisibilityDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyPlaceholderVisibilityDataInt0_1);
            }

            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentVisibilityData
                    ViewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                updateLiveDataRegistration(3, ViewModelContentVisibilityData);

                if (ViewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataInt0_1 = ViewModelContentVisibilityData.getValue();
                }

                // read ViewBindings.safeUnbox(viewModel.contentVisibilityData.getValue())
                viewModelContentVisibilityDataInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataInt0_1);
            }

            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.exceptionData
                    ViewModelExceptionData = viewModel.getExceptionData();
                }
                updateLiveDataRegistration(4, ViewModelExceptionData);

                if (ViewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionData = ViewModelExceptionData.getValue();
                }
            }

            // The error-action callback is a plain property, not LiveData. It is refreshed only
            // when the view model changes or on a full refresh, mask 0x60.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onErrorActionClicked
                    viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                }
            }
        }

            // Each view update reuses the mask of its read above, so a view is touched only when
            // its source was just read.
            if ((dirtyFlags & 0x64L) != 0) {

                this.emptyViewAtUserRecipesFragment.setVisibility(viewModelEmptyPlaceholderVisibilityDataInt0);
            }

            if ((dirtyFlags & 0x70L) != 0) {

                // viewModelExceptionData is null when there is no view model, no LiveData or no
                // value.
                this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtUserRecipesFragment, viewModelExceptionData);
            }

            if ((dirtyFlags & 0x60L) != 0) {

                this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtUserRecipesFragment, viewModelOnErrorActionClicked);
            }

            // Needs only the full-refresh bit, because the listener reads mViewModel when clicked
            // rather than capturing it.
            if ((dirtyFlags & 0x40L) != 0) {

                this.mboundView5.setOnClickListener(mCallback23);
            }

            if ((dirtyFlags & 0x62L) != 0) {

                this.progressViewAtUserRecipesFragment.setVisibility(viewModelProgressVisibilityDataInt0);
            }

            if ((dirtyFlags & 0x68L) != 0) {

                this.recyclerViewAtUserRecipesFragment.setVisibility(viewModelContentVisibilityDataInt0);
            }

            if ((dirtyFlags & 0x61L) != 0) {

                // The items may be null. How the list is applied is up to the component's
                // RecyclerViewBindings.
                this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtUserRecipesFragment, viewModelItemsData);
            }
    }
    /**
     * sourceId is not checked because only one listener, source 1, routes here. mViewModel is read
     * once into a local before the null check, and a click while no view model is set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        se.ixdazo.viktklubb.features.recipes.user.RecipesUserRecipesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCreateRecipeClicked();
        }
    }
}
