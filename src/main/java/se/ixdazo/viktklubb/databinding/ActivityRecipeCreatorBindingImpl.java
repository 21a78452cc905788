/*
 * Connects a recipe-creator view model to the screen's views: each observed LiveData or StateFlow
 * value fills a text, a visibility, an image, an input type, a list or a toolbar menu, and the
 * name field also writes the user's typing back into the model. Changes arrive through
 * onFieldChange, which sets one bit per observed source in mDirtyFlags; setViewModel sets bit 14
 * and invalidateAll sets bit 15, and each of these then asks for a rebind. executeBindings takes
 * and clears the bits under the object lock, re-reads and re-registers only the sources whose bit,
 * the model bit or the full-refresh bit is set, and then pushes those values into the matching
 * views under the same masks. Shared state is mDirtyFlags, always touched inside
 * synchronized(this), and mViewModel, which the inverse text listener reads at the moment it
 * fires.
 */
package se.ixdazo.viktklubb.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import se.ixdazo.viktklubb.R;

/**
 * Concrete binding for the recipe creator layout: the superclass holds the views that have names
 * and the mViewModel field, while this class keeps the unnamed views, the dirty-bit bookkeeping,
 * one change handler per observed source and the two-phase executeBindings pass.
 */
public class ActivityRecipeCreatorBindingImpl extends ActivityRecipeCreatorBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here and hasPendingBindings has no child
     * bindings to consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that carry an id but no binding
     * expression, so mapBindings can place them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 18 is what the private constructor casts to ConstraintLayout and hands to the
        // superclass.
        sViewsWithIds.put(R.id.inBetweenSystemNavContent, 18);
        // Slot 19 becomes the plain View handed to the superclass; neither slot 18 nor 19 is
        // written to in executeBindings.
        sViewsWithIds.put(R.id.navBarBackground, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Each mboundViewN field is an unnamed view taken from slot N of the bindings array;
     * mboundView11 above shows kcalPerPortTextData, and this ErrorView shows exceptionData and
     * runs the error action callback.
     */
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView13;
    /**
     * Slot 14; its only binding is visibility from progressVisibilityData.
     */
    @NonNull
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView mboundView14;
    /**
     * Slot 15; shares the contentVisibilityData value with mboundView2 and saveButtonContainer, so
     * all three show or hide together.
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Slot 2; visibility follows contentVisibilityData like mboundView15.
     */
    @NonNull
    private final se.ixdazo.viktklubb.core.view.DefaultScrollView mboundView2;
    /**
     * Slot 4; visibility comes from customImageVisibility (mask 0xd000) while its picture is
     * cross-faded in from imageUriData (mask 0xc040), so either can change without redoing the
     * other.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Slot 5; its image is loaded from the temporaryImageUrl string and its visibility from
     * temporaryImageVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Slot 6; only its visibility is bound, from imagePlaceholderVisibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    // Writes the name field's text back into viewModel.nameData
    private InverseBindingListener nameTextFieldAtRecipeCreatorActivitytextAttrChanged = new InverseBindingListener() {
        // Runs when the name field reports a text change: it reads the current text and stores it
        // in nameData, and does nothing when there is no view model or nameData is null. Because
        // nameData is registered at slot 5, a value set here can return as bit 0x20 and refresh
        // the name text and the save button's enabled state.
        @Override
        public void onChange() {
            // Reads through the static LabeledTextFieldBindings.getText rather than through
            // mBindingComponent, so this path does not depend on the binding component.
            java.lang.String callbackArg = se.ixdazo.viktklubb.core.view.textfield.LabeledTextField.LabeledTextFieldBindings.getText(nameTextFieldAtRecipeCreatorActivity);
            // Reading mViewModel once means the null check and the write below act on the same
            // object even if setViewModel runs meanwhile; a model set later is picked up on the
            // next change without re-attaching the listener.
            se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameData = viewModel.getNameData();
                // The getter may hand back null, in which case the typed text is dropped.
                if (viewModelNameData != null) {
                    viewModelNameData.setValue(callbackArg);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills an array of 20 slots, indexes 0 to 19, placing
     * views listed in sViewsWithIds at slots 18 and 19 and every other bound view at its own
     * index.
     */
    public ActivityRecipeCreatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 20 is the slot count; the highest index read in the private constructor is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and casts each slot to its view type; a slot holding a view of
     * another type would throw ClassCastException here.
     */
    private ActivityRecipeCreatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 14 is the number of observable local fields, matching the ids 0 through 13 handled in
        // onFieldChange; slot 0 is the root ConstraintLayout and slot 1 the toolbar.
        super(bindingComponent, root, 14
            , (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (se.ixdazo.viktklubb.core.view.textfield.LabeledTextField) bindings[7]
            , (android.view.View) bindings[19]
            , (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Fails at construction when no DataBindingComponent was supplied, because executeBindings
        // reaches toolbar, error view, image, text field and recycler adapters only through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        // Clearing the tags that mapBindings used to locate the views leaves each view's tag free
        // once the fields hold the references.
        this.cookingTimeTextFieldAtRecipeCreatorBasicsView.setTag(null);
        this.imageCardAtRecipeCreatorBasicsView.setTag(null);
        // The unnamed views are only reachable through these private fields, so they are read from
        // the array before it goes out of scope.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.DefaultScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameTextFieldAtRecipeCreatorActivity.setTag(null);
        this.portionTextFieldAtRecipeCreatorBasicsView.setTag(null);
        this.portionsLabel.setTag(null);
        this.recyclerViewAtRecipeCreatorActivity.setTag(null);
        this.rootViewAtRecipeCreatorActivity.setTag(null);
        this.saveButton.setTag(null);
        this.saveButtonContainer.setTag(null);
        this.toolbarAtRecipeCreatorActivity.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the view
        // itself.
        setRootTag(root);
        // The field initializer set every bit, but invalidateAll replaces that with 0x8000 alone;
        // since bit 15 is part of every mask in executeBindings, the first pass still reads every
        // source and also attaches the name listener.
        invalidateAll();
    }

    /**
     * Forces a full refresh on the next pass: 0x8000 lies inside every read and write mask, so no
     * bit set earlier is lost by the plain assignment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are absorbed because bit 15 alone already
                // selects every block.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed; any set bit, including a lone model or full-refresh
     * bit, counts.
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
     * Variable id 5 is the viewModel variable, the same id setViewModel passes to
     * notifyPropertyChanged; any other id is ignored and reported as not set, and a value of the
     * wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, which may be null, and sets bit 14 (0x4000); since every read mask
     * contains 0x4000, the next pass re-reads and re-registers all fourteen sources plus the plain
     * getters from this model. With null, every read is skipped, each registration slot is
     * cleared, views get null values and visibilities unbox to 0.
     */
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the bit update is locked; mViewModel is assigned before the lock, so a pass
            // already running may still use the previous model and the new bit makes the next pass
            // catch up.
            mDirtyFlags |= 0x4000L;
        }
        // Tells property-change listeners on this binding that variable 5 changed, then schedules
        // the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration or updateStateFlowRegistration,
     * and each case sets bit 1 << localFieldId; for example slot 7, kcalPerPortTextData, sets
     * 0x80. A true return asks for a rebind; unknown ids return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTemporaryImageUrl((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPortionsTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTemporaryImageVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelImageUriData((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 7 :
                return onChangeViewModelKcalPerPortTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelToolbarMenu((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelCapSentencesInputTypeData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 11 :
                return onChangeViewModelItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 12 :
                return onChangeViewModelCustomImageVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelImagePlaceholderVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only fieldId 0, which stands for the whole observed
     * value, marks its bit and returns true; any other fieldId is ignored. Here slot 0 sets 0x1,
     * read under mask 0xc001.
     */
    private boolean onChangeViewModelTemporaryImageUrl(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelTemporaryImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortionsTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPortionsTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the visibility of mboundView5.
     */
    private boolean onChangeViewModelTemporaryImageVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelTemporaryImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives two views at once: the name field's text and whether the save button is
     * enabled.
     */
    private boolean onChangeViewModelNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reloads mboundView4's picture but not its visibility, which has its own bit 0x1000.
     */
    private boolean onChangeViewModelImageUriData(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelImageUriData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKcalPerPortTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKcalPerPortTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-applies the toolbar menu resource.
     */
    private boolean onChangeViewModelToolbarMenu(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolbarMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCapSentencesInputTypeData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCapSentencesInputTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is read under mask 0xd000, which joins it with the model bit 0x4000 and the
     * full-refresh bit 0x8000.
     */
    private boolean onChangeViewModelCustomImageVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelCustomImageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is read under mask 0xe000, the same pattern as above for the placeholder image.
     */
    private boolean onChangeViewModelImagePlaceholderVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelImagePlaceholderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change arriving while views are being
     * updated sets a fresh bit and triggers another pass instead of being wiped out. The pass
     * first reads every value selected by the bits, then writes them to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Uses one snapshot of the model for the whole pass so reads and writes stay consistent.
        se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorViewModel viewModel = mViewModel;
        // Every local starts at null or 0, and each write block below uses the same mask as the
        // read block that fills its value, so a view is never written from a value that was
        // skipped in this pass.
        java.lang.String viewModelTemporaryImageUrlGetValue = null;
        java.lang.String viewModelPortionsTextDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTemporaryImageVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameData = null;
        java.lang.String viewModelNameDataGetValue = null;
        int viewModelNameDataGetValueViewModelNameDataGetValueLength0 = 0;
        boolean viewModelNameDataGetValueViewModelNameDataGetValueLength0Int0 = false;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelImageUriData = null;
        android.net.Uri viewModelImageUriDataGetValue = null;
        java.lang.String viewModelKcalPerPortTextDataGetValue = null;
        java.lang.Integer viewModelToolbarMenuGetValue = null;
        java.lang.Integer viewModelCapSentencesInputTypeDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCapSentencesInputTypeData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCustomImageVisibilityGetValue = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClicked = null;
        android.view.View.OnClickListener viewModelOnImageClicked = null;
        android.view.View.OnClickListener viewModelSaveButtonClickListener = null;
        se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator viewModelCookingTimeValidator = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        java.util.Map<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelMenuActionListeners = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTemporaryImageUrl = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelTemporaryImageVisibility = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImagePlaceholderVisibilityGetValue = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelCustomImageVisibility = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelImagePlaceholderVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPortionsTextData = null;
        se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator viewModelPortionsValidator = null;
        java.lang.Integer viewModelTemporaryImageVisibilityGetValue = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKcalPerPortTextData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelToolbarMenu = null;
        java.lang.Integer viewModelCustomImageVisibilityGetValue = null;
        java.lang.Integer viewModelImagePlaceholderVisibilityGetValue = null;

        // 0xffff covers all sixteen defined bits; with none set, no source is read.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is bit 0 plus the model bit and full-refresh bit; for example after
            // setViewModel the snapshot is 0x4000, and 0x4000 & 0xc001 is nonzero, so this source
            // is re-read.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temporaryImageUrl
                        viewModelTemporaryImageUrl = viewModel.getTemporaryImageUrl();
                    }
                    // Registers the flow at slot 0, replacing whatever was registered there
                    // before; passing null clears the slot, and later emissions come back through
                    // onFieldChange case 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTemporaryImageUrl);


                    if (viewModelTemporaryImageUrl != null) {
                        // read viewModel.temporaryImageUrl.getValue()
                        viewModelTemporaryImageUrlGetValue = viewModelTemporaryImageUrl.getValue();
                    }
            }
            // Same read-register-read sequence for a LiveData source, at slot 1.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.portionsTextData
                        viewModelPortionsTextData = viewModel.getPortionsTextData();
                    }
                    updateLiveDataRegistration(1, viewModelPortionsTextData);


                    if (viewModelPortionsTextData != null) {
                        // read viewModel.portionsTextData.getValue()
                        viewModelPortionsTextDataGetValue = viewModelPortionsTextData.getValue();
                    }
            }
            // Temporary image visibility, slot 2.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temporaryImageVisibility
                        viewModelTemporaryImageVisibility = viewModel.getTemporaryImageVisibility();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTemporaryImageVisibility);


                    if (viewModelTemporaryImageVisibility != null) {
                        // read viewModel.temporaryImageVisibility.getValue()
                        viewModelTemporaryImageVisibilityGetValue = viewModelTemporaryImageVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.temporaryImageVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTemporaryImageVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTemporaryImageVisibilityGetValue);
            }
            // Progress visibility, slot 3, unboxed the same way.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(3, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            // One content visibility value at slot 4 is later applied to three views.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(4, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            // Reads the name and derives the save button's enabled state from its length, with
            // null counted as length 0: "Soup" gives 4 > 0, enabled; "" or null gives 0, disabled.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameData
                        viewModelNameData = viewModel.getNameData();
                    }
                    // Slot 5 is the same LiveData the inverse listener writes typed text into.
                    updateLiveDataRegistration(5, viewModelNameData);


                    if (viewModelNameData != null) {
                        // read viewModel.nameData.getValue()
                        viewModelNameDataGetValue = viewModelNameData.getValue();
                    }


                    // read (viewModel.nameData.getValue()).length(), 0 when there is no value
                    viewModelNameDataGetValueViewModelNameDataGetValueLength0 = viewModelNameDataGetValue != null ? viewModelNameDataGetValue.length() : 0;


                    // read (viewModel.nameData.getValue()).length() > 0
                    viewModelNameDataGetValueViewModelNameDataGetValueLength0Int0 = (viewModelNameDataGetValueViewModelNameDataGetValueLength0) > (0);
            }
            // Image URI, slot 6; a null value is still passed to crossFadeLoadImage.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUriData
                        viewModelImageUriData = viewModel.getImageUriData();
                    }
                    updateLiveDataRegistration(6, viewModelImageUriData);


                    if (viewModelImageUriData != null) {
                        // read viewModel.imageUriData.getValue()
                        viewModelImageUriDataGetValue = viewModelImageUriData.getValue();
                    }
            }
            // Calorie-per-portion text, slot 7.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kcalPerPortTextData
                        viewModelKcalPerPortTextData = viewModel.getKcalPerPortTextData();
                    }
                    updateLiveDataRegistration(7, viewModelKcalPerPortTextData);


                    if (viewModelKcalPerPortTextData != null) {
                        // read viewModel.kcalPerPortTextData.getValue()
                        viewModelKcalPerPortTextDataGetValue = viewModelKcalPerPortTextData.getValue();
                    }
            }
            // Toolbar menu, slot 8; the Integer stays boxed and may reach setToolbarMenu as null.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarMenu
                        viewModelToolbarMenu = viewModel.getToolbarMenu();
                    }
                    updateLiveDataRegistration(8, viewModelToolbarMenu);


                    if (viewModelToolbarMenu != null) {
                        // read viewModel.toolbarMenu.getValue()
                        viewModelToolbarMenuGetValue = viewModelToolbarMenu.getValue();
                    }
            }
            // Input type for the name field, slot 9, also passed boxed and possibly null.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.capSentencesInputTypeData
                        viewModelCapSentencesInputTypeData = viewModel.getCapSentencesInputTypeData();
                    }
                    updateLiveDataRegistration(9, viewModelCapSentencesInputTypeData);


                    if (viewModelCapSentencesInputTypeData != null) {
                        // read viewModel.capSentencesInputTypeData.getValue()
                        viewModelCapSentencesInputTypeDataGetValue = viewModelCapSentencesInputTypeData.getValue();
                    }
            }
            // Exception shown by the error view, slot 10; null is passed on as well.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(10, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            // List of item models for the recycler, slot 11.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    updateLiveDataRegistration(11, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.getValue()
                        viewModelItemsDataGetValue = viewModelItemsData.getValue();
                    }
            }
            // 0xd000 selects bit 12 together with the model and full-refresh bits.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customImageVisibility
                        viewModelCustomImageVisibility = viewModel.getCustomImageVisibility();
                    }
                    // StateFlow registration at slot 12, matching onFieldChange case 12.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelCustomImageVisibility);


                    if (viewModelCustomImageVisibility != null) {
                        // read viewModel.customImageVisibility.getValue()
                        viewModelCustomImageVisibilityGetValue = viewModelCustomImageVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.customImageVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCustomImageVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomImageVisibilityGetValue);
            }
            // 0xe000 selects bit 13 together with the model and full-refresh bits.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imagePlaceholderVisibility
                        viewModelImagePlaceholderVisibility = viewModel.getImagePlaceholderVisibility();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelImagePlaceholderVisibility);


                    if (viewModelImagePlaceholderVisibility != null) {
                        // read viewModel.imagePlaceholderVisibility.getValue()
                        viewModelImagePlaceholderVisibilityGetValue = viewModelImagePlaceholderVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imagePlaceholderVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelImagePlaceholderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImagePlaceholderVisibilityGetValue);
            }
            // These getters are not observed, so they are re-read only when the model is replaced
            // or all bindings are invalidated; if the model swaps one of these objects later, the
            // views keep the old one until then.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cookingTimeValidator
                        viewModelCookingTimeValidator = viewModel.getCookingTimeValidator();
                        // read viewModel.getOnErrorActionClicked()
                        viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                        // read viewModel.getOnImageClicked()
                        viewModelOnImageClicked = viewModel.getOnImageClicked();
                        // read viewModel.getOnNavigationUpClicked()
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                        // read viewModel.getMenuActionListeners()
                        viewModelMenuActionListeners = viewModel.getMenuActionListeners();
                        // read viewModel.portionsValidator
                        viewModelPortionsValidator = viewModel.getPortionsValidator();
                        // read viewModel.getSaveButtonClickListener()
                        viewModelSaveButtonClickListener = viewModel.getSaveButtonClickListener();
                    }
            }
        }
        // Written under the same 0xc000 mask as their read; with a null model every listener and
        // validator here is set to null, removing the previous ones.
        if ((dirtyFlags & 0xc000L) != 0) {

            // Both numeric fields use the same adapter from
            // getDecimalNumberLabeledTextFieldBindings2, each with its own validator.
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.cookingTimeTextFieldAtRecipeCreatorBasicsView, viewModelCookingTimeValidator);
            this.imageCardAtRecipeCreatorBasicsView.setOnClickListener(viewModelOnImageClicked);
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView13, viewModelOnErrorActionClicked);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.portionTextFieldAtRecipeCreatorBasicsView, viewModelPortionsValidator);
            this.saveButton.setOnClickListener(viewModelSaveButtonClickListener);
            // Menu actions are passed as a map from an Integer key to a callback; both toolbar
            // calls depend on ToolbarBindings, the adapter checked in the constructor.
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtRecipeCreatorActivity, viewModelMenuActionListeners);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtRecipeCreatorActivity, viewModelOnNavigationUpClicked);
        }
        // The calorie text goes to the unnamed TextView in slot 11.
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelKcalPerPortTextDataGetValue);
        }
        // Bit 0x400 or a model change pushes the current exception, possibly null, into the error
        // view.
        if ((dirtyFlags & 0xc400L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView13, viewModelExceptionDataGetValue);
        }
        // Progress indicator visibility, unboxed value from the read phase.
        if ((dirtyFlags & 0xc008L) != 0) {

            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue);
        }
        // All three views get the same value; for example 8 (View.GONE) hides the scroll view, the
        // slot 15 view and the save button bar together.
        if ((dirtyFlags & 0xc010L) != 0) {

            this.mboundView15.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.saveButtonContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
        }
        // Visibility and image source of mboundView4 are applied under separate masks, so a
        // visibility change does not reload the image.
        if ((dirtyFlags & 0xd000L) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCustomImageVisibilityGetValue);
        }
        // Loads mImageUri into slot 4 with a cross-fade through the binding component's image
        // adapter.
        if ((dirtyFlags & 0xc040L) != 0) {

            this.mBindingComponent.getImageViewBindings().crossFadeLoadImage(this.mboundView4, viewModelImageUriDataGetValue);
        }
        // Visibility of the temporary image in slot 5.
        if ((dirtyFlags & 0xc004L) != 0) {

            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTemporaryImageVisibilityGetValue);
        }
        // Loads the temporary image from its URL string through the same image adapter, without
        // the cross-fade call.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.mBindingComponent.getImageViewBindings().loadImage(this.mboundView5, viewModelTemporaryImageUrlGetValue);
        }
        // Placeholder visibility in slot 6; nothing else is bound to it.
        if ((dirtyFlags & 0xe000L) != 0) {

            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelImagePlaceholderVisibilityGetValue);
        }
        // Applies the boxed input type to the name field before its text is set below in the same
        // pass.
        if ((dirtyFlags & 0xc200L) != 0) {

            this.mBindingComponent.getBaseLabeledTextFieldBindings().setInputType(this.nameTextFieldAtRecipeCreatorActivity, viewModelCapSentencesInputTypeDataGetValue);
        }
        // Text and save-button state come from the same nameData snapshot, so the button matches
        // the text just shown.
        if ((dirtyFlags & 0xc020L) != 0) {

            this.mBindingComponent.getLabeledTextFieldBindings().setText(this.nameTextFieldAtRecipeCreatorActivity, viewModelNameDataGetValue);
            this.saveButton.setEnabled(viewModelNameDataGetValueViewModelNameDataGetValueLength0Int0);
        }
        // Runs only when bit 15 is set, that is on the first pass and after invalidateAll, not on
        // a model swap; the listener itself looks up mViewModel when it fires, so it keeps working
        // with a new model.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mBindingComponent.getLabeledTextFieldBindings().onTextChanged(this.nameTextFieldAtRecipeCreatorActivity, this.nameTextFieldAtRecipeCreatorActivitytextAttrChanged);
        }
        // Portions label text from slot 1.
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.portionsLabel, viewModelPortionsTextDataGetValue);
        }
        // Hands the item list, possibly null, to the recycler through the binding component's
        // recycler adapter.
        if ((dirtyFlags & 0xc800L) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtRecipeCreatorActivity, viewModelItemsDataGetValue);
        }
        // Menu resource for the toolbar, applied after the menu listeners above have been set in
        // this pass when both masks match.
        if ((dirtyFlags & 0xc100L) != 0) {

            this.mBindingComponent.getToolbarBindings().setToolbarMenu(this.toolbarAtRecipeCreatorActivity, viewModelToolbarMenuGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.temporaryImageUrl
        flag 1 (0x2L): viewModel.portionsTextData
        flag 2 (0x4L): viewModel.temporaryImageVisibility
        flag 3 (0x8L): viewModel.progressVisibilityData
        flag 4 (0x10L): viewModel.contentVisibilityData
        flag 5 (0x20L): viewModel.nameData
        flag 6 (0x40L): viewModel.imageUriData
        flag 7 (0x80L): viewModel.kcalPerPortTextData
        flag 8 (0x100L): viewModel.toolbarMenu
        flag 9 (0x200L): viewModel.capSentencesInputTypeData
        flag 10 (0x400L): viewModel.exceptionData
        flag 11 (0x800L): viewModel.itemsData
        flag 12 (0x1000L): viewModel.customImageVisibility
        flag 13 (0x2000L): viewModel.imagePlaceholderVisibility
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
