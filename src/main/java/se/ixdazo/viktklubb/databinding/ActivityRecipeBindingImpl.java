/*
 * Binds the recipe screen's views to a RecipeViewModel. Each LiveData the model exposes is watched
 * in its own observer slot (0–7), and a change there sets one bit in mDirtyFlags. executeBindings
 * then reads only the flagged values and pushes them into the views. Replacing the model sets bit
 * 0x100, and invalidateAll sets bit 0x200; every mask in executeBindings includes both, so either
 * one re-reads everything, and only 0x200 also attaches the two click listeners. Clicks come back
 * through two OnClickListener objects tagged with ids 1 and 2 to _internalCallbackOnClick, which
 * forwards them to the model if one is set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

/**
 * Implements the callback Listener so the two click listeners built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActivityRecipeBindingImpl extends ActivityRecipeBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots 7–11 in the bindings
     * array, so mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarAtRecipeActivity, 7);
        sViewsWithIds.put(R.id.collapsingToolbarAtRecipeActivity, 8);
        sViewsWithIds.put(R.id.imageContainerAtRecipeActivity, 9);
        sViewsWithIds.put(R.id.blurViewAtRecipeActivity, 10);
        sViewsWithIds.put(R.id.pinnedView, 11);
    }
    /**
     * Attached to fullscreenButton and routed with source id 2, so a click reaches
     * onFullscreenImageClicked.
     */
    private final android.view.View.OnClickListener mCallback75;
    /**
     * Attached to the log recipe button and routed with source id 1, so a click reaches
     * onLogRecipeClicked.
     */
    private final android.view.View.OnClickListener mCallback74;

    public ActivityRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 12-slot array: tagged bound views
        // land in slots 0–6 and the id-mapped views from sViewsWithIds in slots 7–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 as the local field count, which gives one observer slot per watched LiveData
        // (ids 0–7 in onFieldChange). Each array entry is cast to the view type in the order the
        // base constructor expects.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (eightbitlab.com.blurview.BlurView) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Throws if no DataBindingComponent was supplied. This check is needed because
        // executeBindings reaches its image, recycler and toolbar adapters only through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ImageViewBindings.class);
        // Clears the tags that mapBindings used to locate the bound views, so those views' tags
        // are free again.
        this.fullscreenButton.setTag(null);
        this.fullscreenScrimView.setTag(null);
        this.logRecipeButtonAtRecipeActivity.setTag(null);
        this.recipeImageViewAtRecipeActivity.setTag(null);
        this.recyclerViewAtRecipeActivity.setTag(null);
        this.rootAtRecipeActivity.setTag(null);
        this.toolbarAtRecipeActivity.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback75 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on; changing them
        // means changing that switch too.
        mCallback74 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which sees bit 0x200 and so reads every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 falls inside every mask in
                // executeBindings; no other bit is needed to force a complete pass.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; the views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a scheduled rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // A non-null value of another type fails here with a ClassCastException.
            setViewModel((se.ixdazo.viktklubb.features.recipe.RecipeViewModel) variable);
        }
        else {
            // An unknown id returns false, telling the caller this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.recipe.RecipeViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass triggered below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask of executeBindings. A new model therefore re-reads all
            // values and moves each slot's observer from the old model's LiveData to the new
            // one's.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the property with id 5 (viewModel) changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Slots 0–7 map one-to-one onto dirty bits 0x1 through 0x80.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNavigationIconData((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelImageData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.ImageConfiguration>) object, fieldId);
            case 2 :
                return onChangeViewModelLogButtonEnabledData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLogButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 5 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeViewModelRecipeData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.recipe.RecipeData>) object, fieldId);
            case 7 :
                return onChangeViewModelLogButtonTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * A fieldId of 0 means the whole LiveData value changed. The method sets bit 0x1 and returns
     * true so a rebind follows; any other fieldId is ignored. The seven handlers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeViewModelNavigationIconData(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelNavigationIconData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.ImageConfiguration> ViewModelImageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogButtonEnabledData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLogButtonEnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLogButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only slot watched as a read-only LiveData rather than MutableLiveData; it is handled the
     * same way and sets bit 0x10.
     */
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelToolbarMenuData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipeData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.recipe.RecipeData> ViewModelRecipeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogButtonTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogButtonTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change arriving after this point sets
        // fresh bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once, so every value in this pass comes from the same model even
        // if setViewModel runs meanwhile.
        se.ixdazo.viktklubb.features.recipe.RecipeViewModel viewModel = mViewModel;
        java.util.Map<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelToolbarMenuActionsListener = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelNavigationIconData = null;
        android.graphics.drawable.Drawable viewModelNavigationIconDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.ImageConfiguration> viewModelImageData = null;
        se.ixdazo.viktklubb.model.ImageConfiguration viewModelImageDataGetValue = null;
        android.graphics.drawable.Drawable viewModelImageDataCachedImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLogButtonEnabledData = null;
        boolean viewModelLogButtonEnabledDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLogButtonVisibility = null;
        int viewModelLogButtonVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelToolbarMenuData = null;
        java.util.List<java.lang.Integer> viewModelToolbarMenuDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.recipe.RecipeData> viewModelRecipeData = null;
        se.ixdazo.viktklubb.features.recipe.RecipeData viewModelRecipeDataGetValue = null;
        se.ixdazo.viktklubb.model.Recipe viewModelRecipeRecipe = null;
        boolean viewModelRecipeRecipeHasImage = false;
        int viewModelRecipeRecipeHasImageViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogButtonTitleData = null;
        java.lang.String viewModelLogButtonTitleDataGetValue = null;

        // 0x3ff covers bits 0–9. If none of them is set, all reads are skipped and the local
        // defaults (null, false, 0) are never used by the setters below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The toolbar action map and the navigation-up callback are plain properties rather
            // than LiveData. They are re-read only on a model change or a full invalidation, and
            // they stay null when there is no model.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {
                    // read viewModel.toolbarMenuActionsListener
                viewModelToolbarMenuActionsListener = viewModel.getToolbarMenuActionsListener();
                    // read viewModel.onNavigationUpClicked
                viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
            }

            // Example: the navigation icon LiveData emits, which sets dirty bit 0x1. Since 0x1 &
            // 0x301 is non-zero, this block runs, while masks such as 0x302 give zero and are
            // skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.navigationIconData
                viewModelNavigationIconData = ((viewModel != null) ? viewModel.getNavigationIconData() : null);

                // Points observer slot 0 at the current LiveData. A null LiveData leaves the slot
                // without an observer.
                updateLiveDataRegistration(0, viewModelNavigationIconData);


                    // read viewModel.navigationIconData.getValue()
                viewModelNavigationIconDataGetValue = (viewModelNavigationIconData != null) ? viewModelNavigationIconData.getValue() : null;
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.imageData
                viewModelImageData = ((viewModel != null) ? viewModel.getImageData() : null);

                updateLiveDataRegistration(1, viewModelImageData);


                    // read viewModel.imageData.getValue()
                viewModelImageDataGetValue = (viewModelImageData != null) ? viewModelImageData.getValue() : null;
                // The cached drawable stays null when there is no ImageConfiguration, and
                // loadImage below then receives null.
                if (viewModelImageDataGetValue != null) {
                    // read viewModel.imageData.getValue().getCachedImage()
                    viewModelImageDataCachedImage = viewModelImageDataGetValue.getCachedImage();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.logButtonEnabledData
                viewModelLogButtonEnabledData = ((viewModel != null) ? viewModel.getLogButtonEnabledData() : null);

                // After registration, safeUnbox turns a missing LiveData or a null Boolean into
                // false, which disables the log button.
                updateLiveDataRegistration(2, viewModelLogButtonEnabledData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logButtonEnabledData.getValue())
                viewModelLogButtonEnabledDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLogButtonEnabledData != null) ? viewModelLogButtonEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.logButtonVisibility
                viewModelLogButtonVisibility = ((viewModel != null) ? viewModel.getLogButtonVisibility() : null);

                // A missing or null Integer unboxes to 0, which equals View.VISIBLE, so the button
                // shows by default.
                updateLiveDataRegistration(3, viewModelLogButtonVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.logButtonVisibility.getValue())
                viewModelLogButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLogButtonVisibility != null) ? viewModelLogButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.itemsData
                viewModelItemsData = ((viewModel != null) ? viewModel.getItemsData() : null);

                updateLiveDataRegistration(4, viewModelItemsData);


                    // read viewModel.itemsData.getValue()
                viewModelItemsDataGetValue = (viewModelItemsData != null) ? viewModelItemsData.getValue() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.toolbarMenuData
                viewModelToolbarMenuData = ((viewModel != null) ? viewModel.getToolbarMenuData() : null);

                updateLiveDataRegistration(5, viewModelToolbarMenuData);


                    // read viewModel.toolbarMenuData.getValue()
                viewModelToolbarMenuDataGetValue = (viewModelToolbarMenuData != null) ? viewModelToolbarMenuData.getValue() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.recipeData
                viewModelRecipeData = ((viewModel != null) ? viewModel.getRecipeData() : null);

                // A missing recipe data, recipe or value all count as having no image, which gives
                // GONE below.
                updateLiveDataRegistration(6, viewModelRecipeData);


                    // read viewModel.recipeData.getValue()
                viewModelRecipeDataGetValue = (viewModelRecipeData != null) ? viewModelRecipeData.getValue() : null;
                    // read viewModel.recipeData.getValue().getRecipe()
                viewModelRecipeRecipe = (viewModelRecipeDataGetValue != null) ? viewModelRecipeDataGetValue.getRecipe() : null;
                    // read viewModel.recipeData.getValue().getRecipe().getHasImage()
                viewModelRecipeRecipeHasImage = (viewModelRecipeRecipe != null) ? viewModelRecipeRecipe.getHasImage() : false;

                // Repeats the outer condition, so it always holds here. It marks the chosen branch
                // in the local dirtyFlags copy: 0x800 when the recipe has an image, 0x400
                // otherwise.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelRecipeRecipeHasImage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.recipeData.getValue().getRecipe().getHasImage() ? View.VISIBLE : View.GONE
                viewModelRecipeRecipeHasImageViewVISIBLEViewGONE = ((viewModelRecipeRecipeHasImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel.logButtonTitleData
                viewModelLogButtonTitleData = ((viewModel != null) ? viewModel.getLogButtonTitleData() : null);

                updateLiveDataRegistration(7, viewModelLogButtonTitleData);


                    // read viewModel.logButtonTitleData.getValue()
                viewModelLogButtonTitleDataGetValue = (viewModelLogButtonTitleData != null) ? viewModelLogButtonTitleData.getValue() : null;
            }
        }
        // Only a full invalidation attaches the click listeners. A model change does not need to,
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.fullscreenButton.setOnClickListener(mCallback75);
            this.logRecipeButtonAtRecipeActivity.setOnClickListener(mCallback74);
        }
        // The fullscreen button and its scrim share one visibility, and both become GONE when the
        // recipe has no image.
        if ((dirtyFlags & 0x340L) != 0) {

            this.fullscreenButton.setVisibility(viewModelRecipeRecipeHasImageViewVISIBLEViewGONE);
            this.fullscreenScrimView.setVisibility(viewModelRecipeRecipeHasImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.logRecipeButtonAtRecipeActivity.setEnabled(viewModelLogButtonEnabledDataGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null title from a missing LiveData or value is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logRecipeButtonAtRecipeActivity, viewModelLogButtonTitleDataGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.logRecipeButtonAtRecipeActivity.setVisibility(viewModelLogButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Image loading goes through the component's ImageViewBindings, which the
            // constructor's check depends on. The drawable may be null.
            this.mBindingComponent.getImageViewBindings().loadImage(this.recipeImageViewAtRecipeActivity, viewModelImageDataCachedImage);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Items are handed to the recycler adapter as-is, and may be null when there is no
            // model or value.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtRecipeActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both toolbar listeners come from the same 0x300 read, so they are always rebound
            // together, possibly with nulls.
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtRecipeActivity, viewModelToolbarMenuActionsListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtRecipeActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // A null icon removes the navigation button from the toolbar.
            this.toolbarAtRecipeActivity.setNavigationIcon(viewModelNavigationIconDataGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Sets the toolbar menu from the current list. This is separate from the action
            // listeners above, which follow model changes only.
            this.mBindingComponent.getToolbarBindings().setToolbarMenuActions(this.toolbarAtRecipeActivity, viewModelToolbarMenuDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the constructor: 2 for the fullscreen button and 1 for the log recipe
        // button. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                se.ixdazo.viktklubb.features.recipe.RecipeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read at click time, so a click made before any model is set does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onFullscreenImageClicked();
                }
                break;
            }
            case 1: {
                // viewModel
                se.ixdazo.viktklubb.features.recipe.RecipeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // As with the fullscreen case, a missing model makes this click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLogRecipeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.navigationIconData
        flag 1 (0x2L): viewModel.imageData
        flag 2 (0x4L): viewModel.logButtonEnabledData
        flag 3 (0x8L): viewModel.logButtonVisibility
        flag 4 (0x10L): viewModel.itemsData
        flag 5 (0x20L): viewModel.toolbarMenuData
        flag 6 (0x40L): viewModel.recipeData
        flag 7 (0x80L): viewModel.logButtonTitleData
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.recipeData.recipe.hasImage? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.recipeData.recipe.hasImage? View.VISIBLE : View.GONE
    flag mapping end*/
}
