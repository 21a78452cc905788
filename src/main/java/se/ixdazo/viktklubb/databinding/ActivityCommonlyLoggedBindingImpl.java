/*
 * Binds the commonly-logged activity's category dropdown to its view model in both directions. The
 * categories list and the selected category flow from two LiveData objects into the dropdown, and
 * a user selection flows back into the selected-category LiveData through an inverse binding
 * listener. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind, and
 * executeBindings updates only what those bits cover. A selection written back by the listener
 * changes the LiveData, which sets bit 0x2 and pushes the value back to the dropdown on the next
 * pass.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import se.ixdazo.viktklubb.R;

public class ActivityCommonlyLoggedBindingImpl extends ActivityCommonlyLoggedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Called when the dropdown's selection changes. It reads the selected item through
     * DropdownBindings.getSelectedValue, casts it to CategorySpinnerItemModel and writes it into
     * viewModel.selectedCategoryData. If the model or that LiveData is null, the selection is
     * dropped.
     */
    private InverseBindingListener categoriesDropdownSelectedValueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedCategoryData.getValue()
            //         is viewModel.selectedCategoryData.setValue((se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel) (se.ixdazo.viktklubb.core.databinding.bindings.DropdownBindings.getSelectedValue(categoriesDropdown)))
            java.lang.Object selectedValue = se.ixdazo.viktklubb.core.databinding.bindings.DropdownBindings.getSelectedValue(categoriesDropdown);// localize variables for thread safety
            // viewModel
            se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedCategoryData
            androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel> viewModelSelectedCategoryData = null;
            se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel categorySpinnerItemModelNullable = null;
            // viewModel.selectedCategoryData != null
            boolean viewModelSelectedCategoryDataJavaLangObjectNull = false;
            // A null selection passes through this cast and is stored as null.
            categorySpinnerItemModelNullable = (se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel) (selectedValue);


            // This flag is true when a model is present. mViewModel was copied into a local first,
            // so it cannot change between this check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedCategoryData = viewModel.getSelectedCategoryData();

                viewModelSelectedCategoryDataJavaLangObjectNull = (viewModelSelectedCategoryData) != (null);
                if (viewModelSelectedCategoryDataJavaLangObjectNull) {




                    viewModelSelectedCategoryData.setValue(((se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel) (categorySpinnerItemModelNullable)));
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a categories LiveData change, 0x2 a selected-category change, 0x4 a replaced
     * model and 0x8 a full invalidation. The flags are read and written under synchronized(this),
     * and the starting -1L is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the items container are found by id, into slots 2 and 3; no binding
        // expression targets them.
        sViewsWithIds.put(R.id.toolbarAtCommonlyLoggedActivity, 2);
        sViewsWithIds.put(R.id.itemsContainerAtCommonlyLoggedActivity, 3);
    }

    public ActivityCommonlyLoggedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array in which slot 0 is the root and slot 1 the dropdown, as
        // the casts below assume.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCommonlyLoggedBindingImpl(DataBindingComponent bindingComponent,
                                              @NonNull View root, Object[] bindings) {
        // The value 2 reserves the observable slots used by updateLiveDataRegistration, slot 0 for
        // categories and slot 1 for the selection.
        super(bindingComponent, root, 2
                , (se.ixdazo.viktklubb.core.view.ToolbarCategoriesDropdown) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Fails at construction when no binding component is present, since executeBindings
        // reaches DropdownBindings through mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.DropdownBindings.class);
        this.categoriesDropdown.setTag(null);
        this.rootViewAtCommonlyLoggedActivity.setTag(null);
        setRootTag(root);
        // Sets only 0x8. Every mask below contains 0x8, so the first pass reads both LiveData
        // values and installs the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Only variable id 5 is accepted, and it is forwarded to setViewModel. Any other id
        // returns false without using the value.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so a new model makes the next pass fetch and re-register
            // both LiveData objects from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the categories LiveData and slot 1 the selection. Each handler sets its bit
        // only for fieldId 0 and then returns true to request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCategories((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel>>) object, fieldId);
            case 1:
                return onChangeViewModelSelectedCategoryData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCategories(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel>> ViewModelCategories, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCategoryData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel> ViewModelSelectedCategoryData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock before touching views. A change made during
        // this pass, for example by the dropdown reacting to setSelectedValue, then lands in a new
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.search.commonlylogged.CommonlyLoggedViewModel viewModel = mViewModel;

        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel>> viewModelCategories = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel> viewModelCategoriesGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel> viewModelSelectedCategoryData = null;
        se.ixdazo.viktklubb.core.databinding.CategorySpinnerItemModel viewModelSelectedCategoryDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. For example, when the user picks a category, the listener
            // sets the selected LiveData and slot 1 sets 0x2. Then 0x2 & 0xd is 0, so the list is
            // not re-read, while 0x2 & 0xe is 0x2, so the selection is.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.categories
                    viewModelCategories = viewModel.getCategories();
                }
                // A null LiveData, when there is no model, still goes through here, which drops
                // whatever slot 0 observed before.
                updateLiveDataRegistration(0, viewModelCategories);


                if (viewModelCategories != null) {
                    // read viewModel.categories.getValue()
                    viewModelCategoriesGetValue = viewModelCategories.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedCategoryData
                    viewModelSelectedCategoryData = viewModel.getSelectedCategoryData();
                }
                updateLiveDataRegistration(1, viewModelSelectedCategoryData);


                if (viewModelSelectedCategoryData != null) {
                    // read viewModel.selectedCategoryData.getValue()
                    viewModelSelectedCategoryDataGetValue = viewModelSelectedCategoryData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model or its list is null. When both bits are dirty, the list
            // is passed before the selection.
            this.mBindingComponent.getDropdownBindings().setToolbarCategories(this.categoriesDropdown, viewModelCategoriesGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mBindingComponent.getDropdownBindings().setSelectedValue(this.categoriesDropdown, viewModelSelectedCategoryDataGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // 0x8 is set only by invalidateAll, so the listener is attached on the first pass but
            // not on model swaps. It reads mViewModel at call time, so it always writes to the
            // current model.
            this.mBindingComponent.getDropdownBindings().setInverseBindingListener(this.categoriesDropdown, categoriesDropdownSelectedValueListener);
        }
    }
}
