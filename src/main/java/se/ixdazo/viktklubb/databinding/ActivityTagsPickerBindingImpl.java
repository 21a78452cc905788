/*
 * Keeps the tags picker screen's three views in step with a TagsPickerViewModel: its items
 * LiveData fills the recycler view, and its navigation-up callback becomes the toolbar's
 * navigation click handler. setViewModel and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * pushes only the matching values through the DataBindingComponent.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerViewModel;

public class ActivityTagsPickerBindingImpl extends ActivityTagsPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 0x1 itemsData, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityTagsPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Both lookup tables are null, so mapBindings finds all three views by their binding tags;
        // the 3 sets the size of the array the private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityTagsPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (DefaultVerticalRecyclerView) bindings[2]
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[1]
        );
        // Fails early without a binding component, which executeBindings needs for both the list
        // and the toolbar.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.recyclerViewAtTagsPickerActivity.setTag(null);
        this.rootViewAtTagsPickerActivity.setTag(null);
        this.toolbarAtTagsPickerActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id setViewModel also passes to notifyPropertyChanged; any other id returns
        // false as unhandled.
        if (5 == variableId) {
            setViewModel((TagsPickerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TagsPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItemsData((LiveData<List<ViewHolderModel>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItemsData(LiveData<List<ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the list dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a change that arrives mid-pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ViewHolderModel> viewModelItemsDataGetValue = null;
        Function0 viewModelOnNavigationUpClicked = null;
        LiveData<List<ViewHolderModel>> viewModelItemsData = null;
        TagsPickerViewModel viewModel = mViewModel;

        // Mask 0x7 is list, view model or invalidate-all. Re-registering slot 0 moves the observer
        // to the current LiveData, or drops it when the view model or its LiveData is null, and
        // setItems then gets null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItemsData = viewModel.getItemsData();
            }
            updateLiveDataRegistration(0, viewModelItemsData);

            if (viewModelItemsData != null) {
                viewModelItemsDataGetValue = viewModelItemsData.getValue();
            }
        }
        // The callback depends only on the view model, so a new list, which sets just 0x1, runs
        // setItems alone and leaves the toolbar listener as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtTagsPickerActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtTagsPickerActivity, viewModelOnNavigationUpClicked);
        }
    }
}
