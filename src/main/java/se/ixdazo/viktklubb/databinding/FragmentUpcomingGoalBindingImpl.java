/*
 * Binds an UpcomingGoalViewModel to the upcoming-goal layout. Four LiveData (header text, two HTML
 * body texts and the badge value) are observed in slots 0–3 and pushed into the header label, the
 * two body views and the goal badge. A change in one LiveData sets only its own dirty bit, so
 * executeBindings refreshes just that view. Replacing the view model sets a bit that all four
 * masks share. The button in slot 5 forwards clicks to the AchievementFlowViewModel, which is read
 * at click time.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView;

public class FragmentUpcomingGoalBindingImpl extends FragmentUpcomingGoalBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleLabel is the only view without a binding expression; it fills slot 6 of the 7
        // passed to mapBindings.
        sViewsWithIds.put(R.id.titleLabel, 6);
    }
    /**
     * Every bit starts set; invalidateAll in the constructor narrows this to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private final View.OnClickListener mCallback83;

    public FragmentUpcomingGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUpcomingGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each observed LiveData, in the order onFieldChange uses.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Checks for a binding component, because executeBindings uses it for the badge and HTML
        // text adapters.
        ensureBindingComponentIsNotNull(GoalBadgeView.GoalBadgeViewBindings.class);
        this.body1.setTag(null);
        this.body2.setTag(null);
        this.goalBadgeView.setTag(null);
        this.headerLabel.setTag(null);
        // The button has no public field; it is kept here only to receive the click listener.
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.rootAtPartialAchievementFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in each of the masks 0x51, 0x52, 0x54 and 0x58, and is also tested
                // alone. invalidateAll therefore re-reads all four LiveData and attaches the click
                // listener.
                mDirtyFlags = 0x40L;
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
        // Id 5 selects viewModel and id 4 selects sharedViewModel; the setters pass the same ids
        // to notifyPropertyChanged.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel) variable);
        }
        else if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in all four LiveData masks. For example, 0x10 & 0x52 = 0x10, which is
            // non-zero, so body1 is fetched and rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // The shared view model is used only by the click handler, which reads the field at
            // click time. Its bit 0x20 matches none of the masks in executeBindings, so no view is
            // rewritten.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateLiveDataRegistration below: 0 header, 1 body 1, 2 body 2, 3
        // badge.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBodyHtmlText1Data((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBodyHtmlText2Data((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBadgeValueData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderTextData, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Bit 0x1 lies only in mask 0x51, so only the
        // header label is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyHtmlText1Data(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBodyHtmlText1Data, int fieldId) {
        // Bit 0x2 lies only in mask 0x52, so only body1 is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyHtmlText2Data(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBodyHtmlText2Data, int fieldId) {
        // Bit 0x4 lies only in mask 0x54, so only body2 is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeValueData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value> ViewModelBadgeValueData, int fieldId) {
        // Bit 0x8 lies only in mask 0x58, so only the goal badge is rebound.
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
        synchronized(this) {
            // Copies and clears the flags under the setters' lock, so changes made during this
            // pass start a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeaderTextData = null;
        se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value viewModelBadgeValueDataGetValue = null;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView.Value> viewModelBadgeValueData = null;
        se.ixdazo.viktklubb.features.achievements.UpcomingGoalViewModel vm = mViewModel;
        java.lang.String viewModelBodyHtmlText2DataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBodyHtmlText2Data = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBodyHtmlText1Data = null;
        java.lang.String viewModelBodyHtmlText1DataGetValue = null;

        // 0x5f is the union of bits 0–4 and bit 6. A pass with only bit 5 set skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                    // With no view model, every LiveData and value stays null, and the views below
                    // receive null.
                    if (vm != null) {
                        // read vm.headerTextData
                        viewModelHeaderTextData = vm.getHeaderTextData();
                    }
                // Moves the slot-0 observer onto the current header LiveData; null clears the
                // slot.
                updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) viewModelHeaderTextData);


                if ((dirtyFlags & 0x51L) != 0) {
                    if(viewModelHeaderTextData != null) {
                        // read vm.headerTextData.getValue()
                        viewModelHeaderTextDataGetValue = viewModelHeaderTextData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {


                if (vm != null) {
                    // read vm.bodyHtmlText1Data
                    viewModelBodyHtmlText1Data = vm.getBodyHtmlText1Data();
                }
                // Slot 1 tracks the first body text, so its changes arrive as bit 0x2.
                updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) viewModelBodyHtmlText1Data);


                if ((dirtyFlags & 0x52L) != 0) {
                    if(viewModelBodyHtmlText1Data != null) {
                        // read vm.bodyHtmlText1Data.getValue()
                        viewModelBodyHtmlText1DataGetValue = viewModelBodyHtmlText1Data.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {


                if (vm != null) {
                    // read vm.bodyHtmlText2Data
                    viewModelBodyHtmlText2Data = vm.getBodyHtmlText2Data();
                }
                // Slot 2 tracks the second body text, so its changes arrive as bit 0x4.
                updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) viewModelBodyHtmlText2Data);


                if ((dirtyFlags & 0x54L) != 0) {
                    if(viewModelBodyHtmlText2Data != null) {
                        // read vm.bodyHtmlText2Data.getValue()
                        viewModelBodyHtmlText2DataGetValue = viewModelBodyHtmlText2Data.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {


                if (vm != null) {
                    // read vm.badgeValueData
                    viewModelBadgeValueData = vm.getBadgeValueData();
                }
                // Slot 3 tracks the badge value, so its changes arrive as bit 0x8.
                updateLiveDataRegistration(3, (androidx.lifecycle.LiveData<?>) viewModelBadgeValueData);


                if ((dirtyFlags & 0x58L) != 0) {
                    if(viewModelBadgeValueData != null) {
                        // read vm.badgeValueData.getValue()
                        viewModelBadgeValueDataGetValue = viewModelBadgeValueData.getValue();
                    }
                }
            }
        }
        // Each view is written only when its own mask matched, using the value read above. The
        // body texts go through the TextViewBindings HTML adapter.
        if ((dirtyFlags & 0x52L) != 0) {

            mBindingComponent.getTextViewBindings().setHtmlText(this.body1, viewModelBodyHtmlText1DataGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            mBindingComponent.getTextViewBindings().setHtmlText(this.body2, viewModelBodyHtmlText2DataGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            mBindingComponent.getGoalBadgeViewBindings().setValue(this.goalBadgeView, viewModelBadgeValueDataGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The header uses the plain text adapter, not the HTML one used for the bodies.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerLabel, viewModelHeaderTextDataGetValue);
        }
        // The listener is attached only on a full invalidation, because no data change sets bit
        // 0x40.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView5.setOnClickListener(mCallback83);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel sharedViewModel = mSharedViewModel;



        // The shared view model is read at click time; if it is null, the click is ignored.
        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {




            sharedViewModel.onUpcomingGoalReviewed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTextData
        flag 1 (0x2L): viewModel.bodyHtmlText1Data
        flag 2 (0x4L): viewModel.bodyHtmlText2Data
        flag 3 (0x8L): viewModel.badgeValueData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): sharedViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
