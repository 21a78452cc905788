/*
 * Binds the partial-achievement layout to a PartialAchievementViewModel and sends review clicks to
 * the shared AchievementFlowViewModel. The header text, body text and goal badge come from three
 * MutableLiveData on the view model. A new model or a LiveData change sets a dirty bit and
 * requests a rebind. executeBindings then re-reads and re-registers only the LiveData whose bits
 * are set and pushes the values to the views. Bits 0 to 2 stand for the three LiveData, bit 3 for
 * viewModel, bit 4 for sharedViewModel and bit 5 for a full invalidation.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

public class FragmentPartialAchievementBindingImpl extends FragmentPartialAchievementBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleLabel has an id but no expression, so it fills slot 5. Slots 3 and 4 are
        // bodyTextView and reviewButton.
        sViewsWithIds.put(R.id.titleLabel, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView bodyTextView;
    @NonNull
    private final android.widget.Button reviewButton;
    // listeners
    private final android.view.View.OnClickListener reviewClickListener;

    public FragmentPartialAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPartialAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // The badge value is applied through GoalBadgeViewBindings taken from mBindingComponent in
        // executeBindings. This checks at construction that a binding component is present.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.GoalBadgeViewBindings.class);
        this.goalBadgeView.setTag(null);
        this.headerLabel.setTag(null);
        this.bodyTextView = (android.widget.TextView) bindings[3];
        this.bodyTextView.setTag(null);
        this.reviewButton = (android.widget.Button) bindings[4];
        this.reviewButton.setTag(null);
        this.rootAtPartialAchievementFragment.setTag(null);
        setRootTag(root);
        // listeners
        reviewClickListener = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // This runs after the click listener exists, because the first binding pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full pass, because every mask in executeBindings
                // includes it. For example, 0x20 & 0x29 is nonzero, so the header is read.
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
        // 5 is the id for viewModel and 4 is the id for sharedViewModel. Any other id changes
        // nothing and returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.achievements.PartialAchievementViewModel) variable);
        }
        else if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.PartialAchievementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x29, 0x2a and 0x2c, so a new model re-reads all three
            // LiveData and moves the observers onto the new model's data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x10 is outside 0x2f, so no view is rebound. The click handler reads
            // mSharedViewModel at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local field id is cast back to the LiveData type registered under that id
                // in executeBindings.
                return onChangeViewModelHeaderTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBadgeValueData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value>) object, fieldId);
            case 2 :
                return onChangeViewModelBodyTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderTextData, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // This marks only the header for re-reading.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeValueData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value> ViewModelBadgeValueData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This marks only the badge for re-reading.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBodyTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This marks only the body text for re-reading.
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
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass trigger another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTextDataGet = null;
        java.lang.String viewModelBodyTextDataGet = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value> viewModelBadgeValueData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBodyTextData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderTextData = null;
        se.ixdazo.viktklubb.features.achievements.PartialAchievementViewModel viewModel = mViewModel;
        se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value viewModelBadgeValueDataGet = null;

        // 0x2f covers every bit except sharedViewModel. After only setSharedViewModel, dirtyFlags
        // is 0x10, 0x10 & 0x2f = 0, and nothing is read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is the header bit 0x1 plus the viewModel bit 0x8 plus the invalidate bit 0x20.
            // When only the header LiveData changes (0x1), the badge (0x2a) and body (0x2c) blocks
            // are skipped.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerTextData
                        viewModelHeaderTextData = viewModel.getHeaderTextData();
                    }
                    // Registration happens even when viewModelHeaderTextData is null, so the
                    // observer on the old model's LiveData in slot 0 is replaced or dropped.
                    updateLiveDataRegistration(0, viewModelHeaderTextData);


                    // With a null model or null LiveData, the header text stays null.
                    if (viewModelHeaderTextData != null) {
                        // read viewModel.headerTextData.getValue()
                        viewModelHeaderTextDataGet = viewModelHeaderTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeValueData
                        viewModelBadgeValueData = viewModel.getBadgeValueData();
                    }
                    // Slot 1 is re-pointed the same way for the badge LiveData.
                    updateLiveDataRegistration(1, viewModelBadgeValueData);


                    if (viewModelBadgeValueData != null) {
                        // read viewModel.badgeValueData.getValue()
                        viewModelBadgeValueDataGet = viewModelBadgeValueData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bodyTextData
                        viewModelBodyTextData = viewModel.getBodyTextData();
                    }
                    // Slot 2 is re-pointed the same way for the body LiveData.
                    updateLiveDataRegistration(2, viewModelBodyTextData);


                    if (viewModelBodyTextData != null) {
                        // read viewModel.bodyTextData.getValue()
                        viewModelBodyTextDataGet = viewModelBodyTextData.getValue();
                    }
            }
        }
        // The masks match the read blocks above, so each view is written only when its value was
        // re-read. That value may be null.
        if ((dirtyFlags & 0x2aL) != 0) {

            // The badge is set through the adapter supplied by the binding component, which was
            // checked in the constructor.
            this.mBindingComponent.getGoalBadgeViewBindings().setValue(this.goalBadgeView, viewModelBadgeValueDataGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerLabel, viewModelHeaderTextDataGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyTextView, viewModelBodyTextDataGet);
        }
        // The listener is attached only on a full invalidation. The models are read when a click
        // happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.reviewButton.setOnClickListener(this.reviewClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sharedViewModel
        se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel sharedViewModel = mSharedViewModel;
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.achievements.PartialAchievementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both models must be set, otherwise the click is ignored. sourceId is not checked because
        // reviewClickListener is the only callback.
        if (sharedViewModelJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {




                // The shared flow model is given the achievement held by this screen's view model.
                sharedViewModel.onAchievementReviewed(viewModel.getAchievement());
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTextData
        flag 1 (0x2L): viewModel.badgeValueData
        flag 2 (0x4L): viewModel.bodyTextData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): sharedViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
