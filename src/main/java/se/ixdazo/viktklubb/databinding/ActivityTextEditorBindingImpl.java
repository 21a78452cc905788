/*
 * Two-way binding between the text editor screen and a TextEditorViewModel. Hint, text, navigation
 * icon and title flow from LiveData into the views, and the model's delete, save and navigation-up
 * handlers are attached as listeners. Edits typed into the text field flow back into the model's
 * textData through an InverseBindingListener. Pending work is kept as bits in mDirtyFlags: 0x1 to
 * 0x8 for the four LiveData values, 0x10 for the model and 0x20 for a full rebind. executeBindings
 * takes and clears those bits, reads only what they cover, moves its observers and updates the
 * views.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTextEditorBindingImpl extends ActivityTextEditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view collected by mapBindings is also bound; no view is collected by
        // id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // Inverse Binding Event Handlers
        private androidx.databinding.InverseBindingListener textFieldAtTextEditorActivityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            // Runs when the field's text changes. It reads the current text as a String and stores
            // it in the model's textData. If the model or its textData is null, the edit is not
            // stored.
            @Override
            public void onChange() {
                // Inverse of viewModel.textData.getValue()
                java.lang.String textFieldAtTextEditorActivityandroidTextJavaLangStringTrimTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textFieldAtTextEditorActivity);
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Both null checks guard the write-back, so edits made before a model is set are
                // not written anywhere.
                if (viewModelJavaLangObjectNull) {



                    // viewModel.textData != null
                    boolean viewModelTextDataJavaLangObjectNull = false;
                    // viewModel.textData
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextData = viewModel.getTextData();

                    viewModelTextDataJavaLangObjectNull = (viewModelTextData) != (null);
                    if (viewModelTextDataJavaLangObjectNull) {




                        // setValue writes synchronously. This fires onChangeViewModelTextData, and
                        // the next pass calls TextViewBindingAdapter.setText, which leaves the
                        // field untouched when the text is unchanged, so the round trip does not
                        // loop.
                        viewModelTextData.setValue(((java.lang.String) (textFieldAtTextEditorActivityandroidTextJavaLangStringTrimTextString)));
                    }
                }
            }
        };

    public ActivityTextEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 root, 1 toolbar, 2 delete image button, 3 save button, 4 text field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTextEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots (0 hint, 1 text, 2 navigation icon, 3 title), matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // executeBindings calls mBindingComponent.getToolbarBindings(), so a missing component is
        // reported at construction.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.rootViewAtTextEditorActivity.setTag(null);
        this.showWeeklyInsightsButtonAtLogbookFragment.setTag(null);
        this.textFieldAtTextEditorActivity.setTag(null);
        this.toolbarAtTextEditorActivity.setTag(null);
        setRootTag(root);
        // The first pass runs with only the full-rebind bit set, which is enough because 0x20 is
        // part of every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20. Example: the hint test, 0x20 & 0x31 = 0x20, which
                // is non-zero, so the hint is rebound too.
                mDirtyFlags = 0x20L;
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
        // 5 is the viewModel variable id, also passed to notifyPropertyChanged. Any other id
        // returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask except the text-watcher one (0x20). A new model causes
            // every value and listener to be reread and every observer to move.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. A true result means the
        // change set a bit and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarNavigationIconData((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHintData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHintData, int fieldId) {
        // Only fieldId 0 marks the bit. Other ids return false and schedule nothing, and the three
        // handlers below do the same.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarNavigationIconData(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelToolbarNavigationIconData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Changes that arrive during the pass set fresh bits and cause another pass instead of
        // being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintDataGetValue = null;
        java.lang.String viewModelTextDataGetValue = null;
        android.graphics.drawable.Drawable viewModelToolbarNavigationIconDataGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        java.lang.String viewModelTitleTextDataGetValue = null;
        android.view.View.OnClickListener viewModelOnSaveClickListener = null;
        android.view.View.OnClickListener viewModelOnDeleteClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHintData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextData = null;
        se.ixdazo.viktklubb.features.texteditor.TextEditorViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelToolbarNavigationIconData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleTextData = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the hint bit (0x1), the model bit (0x10) and the full-rebind bit (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintData
                        viewModelHintData = viewModel.getHintData();
                    }
                    // Moves the slot-0 observer to the current model's hint LiveData, or drops it
                    // when there is none.
                    updateLiveDataRegistration(0, viewModelHintData);


                    if (viewModelHintData != null) {
                        // read viewModel.hintData.getValue()
                        viewModelHintDataGetValue = viewModelHintData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textData
                        viewModelTextData = viewModel.getTextData();
                    }
                    // Observing textData here also picks up the values written back by the inverse
                    // listener.
                    updateLiveDataRegistration(1, viewModelTextData);


                    if (viewModelTextData != null) {
                        // read viewModel.textData.getValue()
                        viewModelTextDataGetValue = viewModelTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarNavigationIconData
                        viewModelToolbarNavigationIconData = viewModel.getToolbarNavigationIconData();
                    }
                    updateLiveDataRegistration(2, viewModelToolbarNavigationIconData);


                    if (viewModelToolbarNavigationIconData != null) {
                        // read viewModel.toolbarNavigationIconData.getValue()
                        viewModelToolbarNavigationIconDataGetValue = viewModelToolbarNavigationIconData.getValue();
                    }
            }
            // The three listeners are plain properties. Reassigning them inside the model is not
            // seen until the model is set again or a full rebind runs.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSaveClickListener
                        viewModelOnSaveClickListener = viewModel.getOnSaveClickListener();
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                        // read viewModel.onDeleteClickListener
                        viewModelOnDeleteClickListener = viewModel.getOnDeleteClickListener();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextData
                        viewModelTitleTextData = viewModel.getTitleTextData();
                    }
                    updateLiveDataRegistration(3, viewModelTitleTextData);


                    if (viewModelTitleTextData != null) {
                        // read viewModel.titleTextData.getValue()
                        viewModelTitleTextDataGetValue = viewModelTitleTextData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // With no model, all three listeners are null.
            this.mboundView2.setOnClickListener(viewModelOnDeleteClickListener);
            this.showWeeklyInsightsButtonAtLogbookFragment.setOnClickListener(viewModelOnSaveClickListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtTextEditorActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.textFieldAtTextEditorActivity.setHint(viewModelHintDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Writes the model's text into the field. An unchanged text is skipped, which keeps
            // the cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFieldAtTextEditorActivity, viewModelTextDataGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full rebind. The same inverse listener instance stays attached
            // across model changes, and it always reads mViewModel when it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textFieldAtTextEditorActivity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textFieldAtTextEditorActivityandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The icon may be null when there is no model or no value.
            this.toolbarAtTextEditorActivity.setNavigationIcon(viewModelToolbarNavigationIconDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The title may be null when there is no model or no value.
            this.toolbarAtTextEditorActivity.setTitle(viewModelTitleTextDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hintData
        flag 1 (0x2L): viewModel.textData
        flag 2 (0x4L): viewModel.toolbarNavigationIconData
        flag 3 (0x8L): viewModel.titleTextData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
