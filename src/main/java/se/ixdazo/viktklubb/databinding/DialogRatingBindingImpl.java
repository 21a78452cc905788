/*
 * Binds the rating dialog to its view model in both directions. The title, the half-star setting
 * and the rating flow from three LiveData values into the views, and delete-button visibility
 * comes from a plain getter. A listener on the rating bar writes the user's rating back into the
 * rating LiveData. Button clicks reach the view model through three OnClickListener instances,
 * each of which calls _internalCallbackOnClick with its own source id. A dirty mask ties this
 * together: LiveData changes set 0x1 to 0x4 through onFieldChange, setViewModel sets 0x8 and
 * invalidateAll sets 0x10, and executeBindings snapshots the mask, re-reads only the affected
 * values and calls the matching setters.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogRatingBindingImpl extends DialogRatingBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is located by its layout tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Runs when the rating bar reports a change and stores the bar's value in
     * viewModel.ratingData; if the view model or its ratingData is null, the value is dropped.
     */
    private androidx.databinding.InverseBindingListener ratingBarvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ratingData.value
            //         is viewModel.ratingData.setValue((float)se.ixdazo.viktklubb.core.databinding.bindings.SmartRatingBarBindings.getValue(ratingBar))
            float newValue = se.ixdazo.viktklubb.core.databinding.bindings.SmartRatingBarBindings.getValue(ratingBar);
            // Read once into a local, so the null check and the write below use the same model
            // even if setViewModel runs meanwhile.
            se.ixdazo.viktklubb.features.rating.RatingDialogViewModel viewModel = mViewModel;
            // pojo set viewModel.ratingData.value = (newValue)
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelRatingDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRatingDataJavaLangObjectNull = (viewModel.getRatingData()) != (null);
                if (viewModelRatingDataJavaLangObjectNull) {




                    viewModel.getRatingData().setValue(((newValue)));
                }
            }
        }
    };

    public DialogRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 title, 2 rating bar, 3 cancel, 4 delete, 5 confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 allowHalfData, 1 titleData, 2 ratingData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (co.techbrewery.smartratingbar.SmartRatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Fails early without a binding component, since every rating bar adapter is reached
        // through mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.SmartRatingBarBindings.class);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 cancel, 2 delete, 3 confirm; the same numbers select the case in
        // _internalCallbackOnClick.
        mCallback28 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 3);
        mCallback26 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with only the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: a fresh binding holds 0x10, and since 0x10 is part of every mask in
                // executeBindings, every branch runs on the first pass.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.rating.RatingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.rating.RatingDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps pending bits. 0x8 is in masks 0x1f, 0x19, 0x1a, 0x1c and 0x18 but not in
            // the 0x10 test, so a new model re-reads every value without re-attaching the click
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllowHalfData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRatingData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllowHalfData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllowHalfData, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true makes the parent schedule a rebind;
        // false leaves the mask as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelRatingData, int fieldId) {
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
            // Snapshot and clear under the lock, so changes arriving during binding set new bits
            // and get their own pass.
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model.
        se.ixdazo.viktklubb.features.rating.RatingDialogViewModel viewModel = mViewModel;
        // Starts at 0, which equals View.VISIBLE, but it is only applied when the 0x18 block below
        // has computed it.
        int viewModelAllowDeleteBooleanVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelAllowHalfDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleData = null;
        boolean viewModelAllowDelete = false;
        java.lang.Float viewModelRatingDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRatingData = null;
        java.lang.String viewModelTitleDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllowHalfData = null;

        // 0x1f covers bits 0x1 to 0x10; if none is set, nothing is read, and every later block
        // also skips because its mask lies within 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means an allowHalfData change, a new model or a full rebind. Example: a
                // titleData change alone gives 0x2, which fails this test and passes only the 0x1a
                // block.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allowHalfData
                            viewModelAllowHalfData = viewModel.getAllowHalfData();
                        }
                        // Swaps whatever slot 0 observed for the current LiveData, or for none
                        // when the model is null, so later changes arrive as localFieldId 0.
                        updateLiveDataRegistration(0, viewModelAllowHalfData);


                        if (viewModelAllowHalfData != null) {
                            // read viewModel.allowHalfData.getValue()
                            viewModelAllowHalfDataGetValue = viewModelAllowHalfData.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleData
                            viewModelTitleData = viewModel.getTitleData();
                        }
                        // Same swap for slot 1, so title changes arrive as localFieldId 1.
                        updateLiveDataRegistration(1, viewModelTitleData);


                        if (viewModelTitleData != null) {
                            // read viewModel.titleData.getValue()
                            viewModelTitleDataGetValue = viewModelTitleData.getValue();
                        }
                }
                // 0x1c means a ratingData change, a new model or a full rebind.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ratingData
                            viewModelRatingData = viewModel.getRatingData();
                        }
                        // Slot 2 tracks ratingData, which the rating bar's listener also writes
                        // into.
                        updateLiveDataRegistration(2, viewModelRatingData);


                        if (viewModelRatingData != null) {
                            // read viewModel.ratingData.getValue()
                            viewModelRatingDataGetValue = viewModelRatingData.getValue();
                        }
                }
                // allowDelete is a plain getter, not LiveData, so it is re-read only on a new
                // model or a full rebind; a change to it alone does not refresh the button.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allowDelete
                            viewModelAllowDelete = viewModel.getAllowDelete();
                        }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelAllowDelete) {
                                // Bits 0x40 and 0x20 record the chosen branch only in this local
                                // copy; mDirtyFlags is not touched.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.allowDelete ? View.VISIBLE : View.GONE
                        viewModelAllowDeleteBooleanVisibleViewVISIBLEViewGONE = ((viewModelAllowDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind, since the listeners read mViewModel at click time
            // and a new model needs no re-attachment.
            this.cancelButton.setOnClickListener(mCallback26);
            this.confirmButton.setOnClickListener(mCallback28);
            this.deleteButton.setOnClickListener(mCallback27);
            // Gives the rating bar the listener that writes user changes back into ratingData.
            this.mBindingComponent.getSmartRatingBarBindings().setInverseBindingListener(this.ratingBar, (androidx.databinding.InverseBindingListener)ratingBarvalueAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.deleteButton.setVisibility(viewModelAllowDeleteBooleanVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes null when the model or allowHalfData is missing or holds no value.
            this.mBindingComponent.getSmartRatingBarBindings().setAllowHalfRating(this.ratingBar, viewModelAllowHalfDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Pushes the current rating into the bar; null when ratingData is missing or empty.
            this.mBindingComponent.getSmartRatingBarBindings().setValue(this.ratingBar, viewModelRatingDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Null text reaches the adapter when titleData is absent or unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelTitleDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; a click with no
        // view model bound does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.rating.RatingDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDeleteRatingClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.rating.RatingDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.rating.RatingDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.allowHalfData
        flag 1 (0x2L): viewModel.titleData
        flag 2 (0x4L): viewModel.ratingData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.allowDelete ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.allowDelete ? View.VISIBLE : View.GONE
    flag mapping end*/
}
