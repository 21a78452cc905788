/*
 * Connects an IngredientsViewModel to the ingredients screen. It watches five observable values on
 * the model (three StateFlows and two LiveData) and sets one bit in mDirtyFlags when any of them
 * changes. On the next executeBindings pass it pushes only the affected values into their views.
 * Clicks on the scanner and save buttons arrive through two numbered OnClickListener objects and
 * are forwarded to whatever model is set at click time. setViewModel, invalidateAll and field
 * changes all set bits under the object's lock; executeBindings takes and clears those bits in one
 * locked step.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityRecipeCreatorIngredientsBindingImpl extends ActivityRecipeCreatorIngredientsBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have plain ids and no bound attributes are found by id and placed at slots 7
        // to 10 of the bindings array; the bound views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inBetweenSystemNavContent, 7);
        sViewsWithIds.put(R.id.searchContainerAtRecipeCreatorIngredientsActivity, 8);
        sViewsWithIds.put(R.id.saveButtonContainer, 9);
        sViewsWithIds.put(R.id.navBarBackground, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageButton scannerButton;
    /**
     * Slot 5 of the bindings array. It receives both text and visibility from the model but has no
     * public field in the base class.
     */
    @NonNull
    private final android.widget.TextView emptyPlaceholderView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener scannerClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;

    public ActivityRecipeCreatorIngredientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, matching the indices 0 to 10 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeCreatorIngredientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each case in onFieldChange. Index 0 is the
        // layout root.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Marks everything dirty while the object is being built. invalidateAll at the end
        // replaces this with the full-refresh bit.
        this.mDirtyFlags = -1L;
        // executeBindings asks the binding component for its toolbar, search-field and recycler
        // adapters, so a missing component is rejected here rather than at the first binding pass.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.scannerButton = (android.widget.ImageButton) bindings[3];
        // The layout tags used to locate bound views during mapping are no longer needed, so they
        // are cleared on each bound view.
        this.scannerButton.setTag(null);
        this.emptyPlaceholderView = (android.widget.TextView) bindings[5];
        this.emptyPlaceholderView.setTag(null);
        this.recyclerViewAtRecipeCreatorIngredientsActivity.setTag(null);
        this.rootViewAtRecipeCreatorIngredientsActivity.setTag(null);
        this.saveButton.setTag(null);
        this.searchViewAtRecipeCreatorIngredientsActivity.setTag(null);
        this.toolbarAtRecipeCreatorIngredientsActivity.setTag(null);
        // Stores this binding on the root view so later lookups of a binding for that view can
        // find it.
        setRootTag(root);
        // listeners
        this.scannerClickListener = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        this.saveClickListener = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Called last, so the first pass finds the listener fields already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone triggers a full refresh, because every mask tested in
                // executeBindings includes it (0x40 & 0x61, 0x62, 0x64, 0x68, 0x70 and 0x60 are
                // all nonzero). It is also the only bit that installs the click listeners.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for the view model, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id is reported as not handled by returning false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks the model itself as changed. Each value mask includes 0x20, so the
            // next pass rereads every observable from the new model and moves the observer
            // registrations to its flows. The button listeners are not reinstalled, because they
            // look up the model only when clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyPlaceholderVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIngredientsSectionVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<ViewHolderModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyPlaceholderText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyPlaceholderVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelEmptyPlaceholderVisibility, int fieldId) {
        // fieldId 0 stands for the whole observed value. Any other id leaves the flags untouched
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIngredientsSectionVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelIngredientsSectionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot n sets bit 1 << n; here slot 2 sets 0x4. This keeps the flag layout listed at the end
     * of the class.
     */
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<ViewHolderModel>> ViewModelItemsData, int fieldId) {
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
    private boolean onChangeViewModelEmptyPlaceholderText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEmptyPlaceholderText, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Visibility values start at 0, so without a model or a value they stay 0, which
        // setVisibility reads as View.VISIBLE.
        int viewModelContentVisibilityDataGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelContentVisibilityDataGetValueContentVisibilityData = 0;
        kotlinx.coroutines.flow.MutableStateFlow viewModelEmptyPlaceholderVisibility = null;
        int viewModelIngredientsSectionVisibilityGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelIngredientsSectionVisibilityGetValueIngredientsSectionVisibility = 0;
        // The model is read once into a local, so every branch of this pass works from the same
        // instance.
        se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0 viewModelOnSearchFieldClicked = null;
        java.util.List viewModelItemsDataValue = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        java.lang.String viewModelEmptyPlaceholderTextValue = null;
        int viewModelEmptyPlaceholderVisibilityGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelEmptyPlaceholderVisibilityGetValueShowEmptyPlaceholder = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmptyPlaceholderText = null;
        androidx.lifecycle.LiveData<java.util.List<ViewHolderModel>> viewModelItemsData = null;
        androidx.lifecycle.MutableLiveData viewModelContentVisibilityData = null;
        kotlinx.coroutines.flow.MutableStateFlow viewModelIngredientsSectionVisibility = null;

        // 0x7f covers the five value bits, the model bit 0x20 and the full-refresh bit 0x40. With
        // none of them set, no model values are read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The two navigation callbacks are plain properties, not observed values, so they are
            // reread only when the model changes or on a full refresh.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                    // read viewModel.onSearchFieldClicked
                viewModelOnSearchFieldClicked = viewModel.getOnSearchFieldClicked();
                    // read viewModel.onNavigationUpClicked
                viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
            }
            // Mask 0x61 is this value's own bit 0x1 plus the model and full-refresh bits. For
            // example, when the placeholder-visibility StateFlow emits, only 0x1 is set, so only
            // this read and the matching setVisibility below are redone.
            if (((dirtyFlags & 0x61L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.emptyPlaceholderVisibility
                    viewModelEmptyPlaceholderVisibility = viewModel.getEmptyPlaceholderVisibility();
                }
                // Registering even a null flow drops the observer on the previous model's flow
                // when the model is replaced or cleared. safeUnbox then turns a missing value into
                // 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEmptyPlaceholderVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmptyPlaceholderVisibility().getValue())
                viewModelEmptyPlaceholderVisibilityGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelEmptyPlaceholderVisibilityGetValueShowEmptyPlaceholder = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) ((viewModelEmptyPlaceholderVisibility != null) ? viewModelEmptyPlaceholderVisibility.getValue() : null));
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.ingredientsSectionVisibility
                    viewModelIngredientsSectionVisibility = viewModel.getIngredientsSectionVisibility();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIngredientsSectionVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIngredientsSectionVisibility().getValue())
                viewModelIngredientsSectionVisibilityGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelIngredientsSectionVisibilityGetValueIngredientsSectionVisibility = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) ((viewModelIngredientsSectionVisibility != null) ? viewModelIngredientsSectionVisibility.getValue() : null));
            }
            if (((dirtyFlags & 0x64L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.itemsData
                    viewModelItemsData = viewModel.getItemsData();
                }
                // LiveData registration uses slot 2. Since LiveData delivers only to active
                // observers, its updates reach onFieldChange according to the binding's lifecycle
                // owner.
                updateLiveDataRegistration(2, viewModelItemsData);


                // A null list is handed on unchanged to the recycler adapter below.
                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataValue = viewModelItemsData.getValue();
                }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                updateLiveDataRegistration(3, viewModelContentVisibilityData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getContentVisibilityData().getValue())
                viewModelContentVisibilityDataGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelContentVisibilityDataGetValueContentVisibilityData = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) ((viewModelContentVisibilityData != null) ? viewModelContentVisibilityData.getValue() : null));
            }
            if (((dirtyFlags & 0x70L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.emptyPlaceholderText
                    viewModelEmptyPlaceholderText = viewModel.getEmptyPlaceholderText();
                }
                // The placeholder text flow uses slot 4, matching bit 0x10.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelEmptyPlaceholderText);


                // Without a flow the text stays null, and setText below then empties the
                // placeholder.
                if (viewModelEmptyPlaceholderText != null) {
                    // read viewModel.emptyPlaceholderText.getValue()
                    viewModelEmptyPlaceholderTextValue = viewModelEmptyPlaceholderText.getValue();
                }
            }
        }
        // The listeners are fixed objects that look up the model on each click, so they are
        // installed only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.scannerButton.setOnClickListener(this.scannerClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
        // Each write below tests the same mask as its read above, so a view is touched only when
        // its source was reread in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyPlaceholderView, viewModelEmptyPlaceholderTextValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.emptyPlaceholderView.setVisibility(viewModelEmptyPlaceholderVisibilityGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelEmptyPlaceholderVisibilityGetValueShowEmptyPlaceholder);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.recyclerViewAtRecipeCreatorIngredientsActivity.setVisibility(viewModelIngredientsSectionVisibilityGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelIngredientsSectionVisibilityGetValueIngredientsSectionVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The items go through the binding component's recycler adapter, which is why the
            // constructor insists on a component.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtRecipeCreatorIngredientsActivity, viewModelItemsDataValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.saveButton.setVisibility(viewModelContentVisibilityDataGetValueViewGoneViewVisibleAndroidXDatabindingViewDataBindingSafeUnboxviewModelContentVisibilityDataGetValueContentVisibilityData);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both callbacks are Function0 values passed to component adapters. With no model they
            // are passed as null.
            this.mBindingComponent.getSearchFieldBindings().setInputFieldClickListener(this.searchViewAtRecipeCreatorIngredientsActivity, viewModelOnSearchFieldClicked);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtRecipeCreatorIngredientsActivity, viewModelOnNavigationUpClicked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.create.recipe.ingredients.IngredientsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each listener in the constructor: 1 for the scanner
        // button, 2 for the save button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no model is set is dropped without error.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onScannerClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyPlaceholderVisibility
        flag 1 (0x2L): viewModel.ingredientsSectionVisibility
        flag 2 (0x4L): viewModel.itemsData
        flag 3 (0x8L): viewModel.contentVisibilityData
        flag 4 (0x10L): viewModel.emptyPlaceholderText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
