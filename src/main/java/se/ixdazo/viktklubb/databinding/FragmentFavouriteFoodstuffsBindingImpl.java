/*
 * Keeps the favourite-foodstuffs screen in step with its view model. The recycler view shows the
 * item list and follows a visibility value, and the error view shows an exception and an action
 * callback. Each change is recorded as a bit in mDirtyFlags by setViewModel, invalidateAll or
 * onFieldChange (for the three observed LiveData slots), and requestRebind then schedules
 * executeBindings. That method takes and clears the bits under the lock and re-reads only the
 * sources whose bits are set. It re-registers the LiveData it reads, then pushes the values to the
 * views through the binding component's adapters.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class FragmentFavouriteFoodstuffsBindingImpl extends FragmentFavouriteFoodstuffsBinding  {

    /**
     * Passed to mapBindings as null, so only the three tagged views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root FrameLayout, kept only so its tag can be cleared; no binding writes to it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives both the exception value and the action-click callback in executeBindings.
     */
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView2;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings collects three views into the array: index 0 is the root, 1 the recycler view, 2
     * the error view, matching the casts in the private constructor.
     */
    public FragmentFavouriteFoodstuffsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteFoodstuffsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[1]
            );
        // Fails at construction when no binding component is present, because executeBindings
        // calls getRecyclerViewBindings and getErrorViewBindings on it.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewAtFavouriteFoodstuffsFragment.setTag(null);
        // Marks the root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Leaves only bit 0x10 set, so the first pass refreshes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing them; 0x10 is part of all four masks used in
     * executeBindings (0x19, 0x1a, 0x1c, 0x18), so each target is rewritten even before a model is
     * set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, that is between a change being recorded and executeBindings
     * clearing the flags.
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
     * Only id 5 belongs to this layout; its value is cast and forwarded to setViewModel, so an
     * object of the wrong type throws ClassCastException. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 appears in all four masks, so a new model, or null, makes the next pass re-read and
     * re-register all three LiveData and fetch the click handler again.
     */
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners registered on this binding learn that the bindable view model changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration: 0 items, 1 visibility,
     * 2 exception. The result tells the base class whether a rebind is needed, so an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only fieldId 0 marks the slot dirty; any other id returns false and requests no rebind.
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

    /**
     * Copies and zeroes the flags inside the lock, so a change that arrives during this pass sets
     * fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in when the model or a LiveData is missing: null list, null
        // exception, null callback and visibility 0.
        int viewModelContentVisibilityGetValueViewVisibilityGone = 0;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        se.ixdazo.viktklubb.features.search.favourites.FavouriteFoodstuffsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorClicked = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;

        // 0x1f is the union of every bit; when nothing is dirty, no value is read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only the item LiveData fires, so dirtyFlags is 0x1. 0x1 & 0x19 is nonzero,
            // so this block runs, while 0x1 & 0x1a, 0x1c and 0x18 are zero, so visibility,
            // exception and callback are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Called even with null so slot 0 tracks the current model's LiveData;
                    // swapping the model moves the observation to the new object.
                    updateLiveDataRegistration(0, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.getValue()
                        viewModelItemsGetValue = viewModelItemsData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read safeUnbox(viewModel.contentVisibilityData.getValue())
                        viewModelContentVisibilityGetValueViewVisibilityGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityData.getValue());
                    }
            }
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
            // Mask 0x18 holds no LiveData bit, so the callback is read again only for a new model
            // or a full invalidate, never on a LiveData change.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onErrorClicked
                        viewModelOnErrorClicked = viewModel.getOnErrorClicked();
                    }
            }
        }
        // The write phase reuses the read masks, so a view is updated exactly when its source was
        // re-read; with no model the error view receives a null exception.
        if ((dirtyFlags & 0x1cL) != 0) {

            mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataGetValue);
        }
        // With no model this hands a null callback to the error view adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorClicked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.recyclerViewAtFavouriteFoodstuffsFragment.setVisibility(viewModelContentVisibilityGetValueViewVisibilityGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list is passed as read, so it is null when the model, its LiveData or the
            // current value is null.
            mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtFavouriteFoodstuffsFragment, viewModelItemsGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.contentVisibilityData
        flag 2 (0x4L): viewModel.exceptionData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
