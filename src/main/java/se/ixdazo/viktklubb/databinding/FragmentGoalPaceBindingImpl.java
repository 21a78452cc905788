/*
 * Connects the goal-pace screen's views to a GoalPaceViewModel and a GoalPaceSharedViewModel. Nine
 * LiveData fields of the view model are observed under local field ids 0–8. Each change sets one
 * bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears those bits, re-reads
 * only the LiveData whose bits (or a view-model bit) are set, and pushes the values into labels,
 * visibilities, the seek bar and the error view. In the other direction, dragging the seek bar
 * writes its progress back into progressData, and clicks on the info label, the next button and
 * the error action are routed by source id to view-model methods.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

/**
 * Implements both callback Listener interfaces so the three callback objects made in the
 * constructor can hand each event back here with a fixed source id: 1 for the error action, 2 for
 * the info label, 3 for the next button.
 */
public class FragmentGoalPaceBindingImpl extends FragmentGoalPaceBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener, se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 must match the bindings[12] that the private constructor casts to Guideline.
        sViewsWithIds.put(R.id.horizontalCenterGuideline, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final se.ixdazo.viktklubb.generated.callback.Function0 mCallback82;
    /**
     * Source id 3, attached to the next button in executeBindings and routed to
     * sharedViewModel.onGoalPaceSelected.
     */
    private final android.view.View.OnClickListener mCallback84;
    /**
     * Source id 2, attached to the info label and routed to viewModel.onPaceInfoClicked.
     */
    private final android.view.View.OnClickListener mCallback83;
    /**
     * Inverse binding for the seek bar's progress: it is installed on the seek bar only in the
     * full-invalidation branch of executeBindings, and on each change it copies the current
     * progress into viewModel.progressData.
     */
    private androidx.databinding.InverseBindingListener seekBarAtGoalPaceFragmentandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.progressData.value
            //         is viewModel.progressData.setValue((Integer) value)
            int progressValue = seekBarAtGoalPaceFragment.getProgress();
            // viewModel.progressData.setValue((java.lang.Integer) value)
            se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel viewModel = mViewModel;
            // viewModel.progressData
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.progressData != null
            boolean viewModelProgressDataJavaLangObjectNull = false;
            // viewModel.progressData.setValue((java.lang.Integer) value)
            java.lang.Integer viewModelProgressDataJavaLangObjectInt = null;



            // If the view model or its progressData is null, the user's drag is simply not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelProgressData = viewModel.getProgressData();

                viewModelProgressDataJavaLangObjectNull = (viewModelProgressData) != (null);
                if (viewModelProgressDataJavaLangObjectNull) {




                    // Autoboxes the int progress, e.g. 7 becomes Integer 7, to match
                    // MutableLiveData<Integer>.
                    viewModelProgressDataJavaLangObjectInt = (progressValue);



                    // setValue also notifies this binding's own observer on slot 2, so
                    // onChangeViewModelProgressData marks bit 0x4 and a rebind pushes the stored
                    // value back to the seek bar.
                    viewModelProgressData.setValue(viewModelProgressDataJavaLangObjectInt);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills an array of 13 slots (0–12), one per tagged or
     * id-mapped view.
     */
    public FragmentGoalPaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands each slot, cast to its view type, to the
     * superclass fields.
     */
    private FragmentGoalPaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, matching cases 0–8 in onFieldChange and the
        // slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[5]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // executeBindings calls mBindingComponent.getErrorViewBindings(), so a component supplying
        // it must exist; this fails at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        // Clearing the tags that mapBindings used to locate views leaves the views' tag property
        // free again.
        this.currentWeightLabelAtGoalPaceFragment.setTag(null);
        this.errorViewAtGoalPaceFragment.setTag(null);
        this.headlineAtGoalPaceFragment.setTag(null);
        this.iconViewAtHeightFragment.setTag(null);
        this.infoLabelAtWeightFragment.setTag(null);
        this.kcalLabelAtGoalPaceFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtGoalPaceFragment.setTag(null);
        this.pacePerWeekLabelAtGoalPaceFragment.setTag(null);
        this.progressBarAtGoalPaceFragment.setTag(null);
        this.seekBarAtGoalPaceFragment.setTag(null);
        this.weeksLabelAtGoalPaceFragment.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback84 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 3);
        // All three callbacks exist before invalidateAll's rebind, which is what attaches them to
        // their views.
        mCallback82 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        mCallback83 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones start value of mDirtyFlags with bit 0x800 and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is contained in every mask that executeBindings tests (0xdff,
                // 0xc01–0xd00, 0xa00, 0x800), so this one bit forces every view update and the
                // one-time listener wiring.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a setter or invalidateAll, means a bind is
            // still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 4 and 5 are the two variables this layout declares; any other id returns false so the
     * caller knows this binding does not hold that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.goal.pace.GoalPaceSharedViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.goal.pace.GoalPaceSharedViewModel SharedViewModel) {
        // Bit 0x200 appears only in mask 0xa00 (and 0x200 is excluded from 0xdff), so swapping the
        // shared view model re-reads nothing but the next button's title.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding as an Observable that property 4 changed, separately
        // from the view rebind below.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel ViewModel) {
        // Bit 0x400 is part of every LiveData mask, so a new view model makes all nine LiveData be
        // re-read and re-registered, detaching observers from the old ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; each case sets bit 1 << id,
     * e.g. slot 3 (exceptionData) sets 0x8. Returning true asks the caller to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaceTextData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeViewModelEndDateTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 4 :
                return onChangeViewModelKcalTextData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelMaxProgressData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelWeeksTextData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the whole value changed) is handled; the LiveData is not inspected, because
     * executeBindings reads its value afresh.
     */
    private boolean onChangeViewModelPaceTextData(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelPaceTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDateTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEndDateTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKcalTextData(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelKcalTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxProgressData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxProgressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeeksTextData(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelWeeksTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes current view-model values into the views, limited to the groups whose dirty bits are
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.goal.pace.GoalPaceSharedViewModel sharedViewModel = mSharedViewModel;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelPaceTextData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEndDateTextData = null;
        java.lang.String sharedViewModelPaceActionButtonTitle = null;
        android.text.Spanned viewModelPaceTextDataGetValue = null;
        int viewModelProgressDataGetValue = 0;
        android.text.Spanned viewModelKcalTextDataGetValue = null;
        int viewModelProgressVisibilityDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxProgressData = null;
        se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        android.text.Spanned viewModelWeeksTextDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressData = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelKcalTextData = null;
        java.lang.String viewModelEndDateTextDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        int viewModelContentVisibilityDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelWeeksTextData = null;
        int viewModelMaxProgressDataGetValue = 0;
        java.lang.Integer viewModelMaxProgressDataGetValue1 = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue1 = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue1 = null;
        java.lang.Integer viewModelProgressDataGetValue1 = null;

        // 0xdff covers bits 0–8, 0x400 and 0x800, everything but the shared-view-model bit; e.g.
        // after only setSharedViewModel, dirtyFlags is 0x200 and 0x200 & 0xdff is 0, so no
        // LiveData is touched.
        if ((dirtyFlags & 0xdffL) != 0) {

                // Each group mask is its own bit plus 0x400 and 0x800; e.g. 0xc01 = 0x1 | 0x400 |
                // 0x800 re-reads paceTextData after its own change, a view-model swap or a full
                // invalidation.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.paceTextData
                            viewModelPaceTextData = viewModel.getPaceTextData();
                        }
                    // Runs even with a null LiveData so that the observer on a previous view
                    // model's LiveData is removed from slot 0.
                    updateLiveDataRegistration(0, viewModelPaceTextData);


                    if (viewModelPaceTextData != null) {
                        // read viewModel.paceTextData.getValue()
                        viewModelPaceTextDataGetValue = viewModelPaceTextData.getValue();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.endDateTextData
                            viewModelEndDateTextData = viewModel.getEndDateTextData();
                        }
                    updateLiveDataRegistration(1, viewModelEndDateTextData);


                    if (viewModelEndDateTextData != null) {
                        // read viewModel.endDateTextData.getValue()
                        viewModelEndDateTextDataGetValue = viewModelEndDateTextData.getValue();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progressData
                            viewModelProgressData = viewModel.getProgressData();
                        }
                    updateLiveDataRegistration(2, viewModelProgressData);


                    if (viewModelProgressData != null) {
                        // read viewModel.progressData.getValue()
                        viewModelProgressDataGetValue1 = viewModelProgressData.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, so a missing or empty progressData
                    // moves the seek bar to 0.
                    viewModelProgressDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressDataGetValue1);
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.exceptionData
                            viewModelExceptionData = viewModel.getExceptionData();
                        }
                    updateLiveDataRegistration(3, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.kcalTextData
                            viewModelKcalTextData = viewModel.getKcalTextData();
                        }
                    updateLiveDataRegistration(4, viewModelKcalTextData);


                    if (viewModelKcalTextData != null) {
                        // read viewModel.kcalTextData.getValue()
                        viewModelKcalTextDataGetValue = viewModelKcalTextData.getValue();
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progressVisibilityData
                            viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                        }
                    updateLiveDataRegistration(5, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue1 = viewModelProgressVisibilityData.getValue();
                    }


                    // A null visibility unboxes to 0, which is View.VISIBLE, so the progress
                    // indicator shows until a value arrives.
                    viewModelProgressVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue1);
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contentVisibilityData
                            viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                        }
                    updateLiveDataRegistration(6, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue1 = viewModelContentVisibilityData.getValue();
                    }


                    // Likewise a null content visibility unboxes to 0 and leaves every content
                    // view visible.
                    viewModelContentVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue1);
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.maxProgressData
                            viewModelMaxProgressData = viewModel.getMaxProgressData();
                        }
                    updateLiveDataRegistration(7, viewModelMaxProgressData);


                    if (viewModelMaxProgressData != null) {
                        // read viewModel.maxProgressData.getValue()
                        viewModelMaxProgressDataGetValue1 = viewModelMaxProgressData.getValue();
                    }


                    // A null max unboxes to 0, leaving the seek bar with no range until
                    // maxProgressData has a value.
                    viewModelMaxProgressDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxProgressDataGetValue1);
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.weeksTextData
                            viewModelWeeksTextData = viewModel.getWeeksTextData();
                        }
                    updateLiveDataRegistration(8, viewModelWeeksTextData);


                    if (viewModelWeeksTextData != null) {
                        // read viewModel.weeksTextData.getValue()
                        viewModelWeeksTextDataGetValue = viewModelWeeksTextData.getValue();
                    }
                }
        }
        // 0xa00 is the shared-view-model bit plus 0x800, so the button title is read only on its
        // own setter or a full bind.
        if ((dirtyFlags & 0xa00L) != 0) {

                if (sharedViewModel != null) {
                    // read SharedViewModel.paceActionButtonTitle
                    sharedViewModelPaceActionButtonTitle = sharedViewModel.getPaceActionButtonTitle();
                }
        }
        // One visibility value drives all content views together; the progress indicator and error
        // view are left out, so loading and content states can be shown independently.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.currentWeightLabelAtGoalPaceFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.headlineAtGoalPaceFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.iconViewAtHeightFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.infoLabelAtWeightFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.kcalLabelAtGoalPaceFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.nextButtonAtGoalPaceFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.pacePerWeekLabelAtGoalPaceFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.seekBarAtGoalPaceFragment.setVisibility(viewModelContentVisibilityDataGetValue);
            this.weeksLabelAtGoalPaceFragment.setVisibility(viewModelContentVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentWeightLabelAtGoalPaceFragment, viewModelEndDateTextDataGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Goes through the component's ErrorViewBindings adapter; a null exception is passed
            // on when exceptionData is null or holds no value.
            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtGoalPaceFragment, viewModelExceptionDataGetValue);
        }
        // Listeners are attached only on full invalidation; a later view-model swap does not need
        // them again because each callback reads mViewModel or mSharedViewModel at event time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtGoalPaceFragment, mCallback82);
            this.infoLabelAtWeightFragment.setOnClickListener(mCallback83);
            this.nextButtonAtGoalPaceFragment.setOnClickListener(mCallback84);
            // Only the inverse listener is supplied; the start, stop and progress-changed
            // callbacks are null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarAtGoalPaceFragment, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)seekBarAtGoalPaceFragmentandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalLabelAtGoalPaceFragment, viewModelKcalTextDataGetValue);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButtonAtGoalPaceFragment, sharedViewModelPaceActionButtonTitle);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pacePerWeekLabelAtGoalPaceFragment, viewModelPaceTextDataGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.progressBarAtGoalPaceFragment.setVisibility(viewModelProgressVisibilityDataGetValue);
        }
        // Max is set before progress because SeekBar clamps progress to its max: with an old max
        // of 10 and new values max 20, progress 15, setting progress first would store 10.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.seekBarAtGoalPaceFragment.setMax(viewModelMaxProgressDataGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarAtGoalPaceFragment, viewModelProgressDataGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeksLabelAtGoalPaceFragment, viewModelWeeksTextDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel viewModel = mViewModel;
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        se.ixdazo.viktklubb.features.goal.pace.GoalPaceSharedViewModel sharedViewModel = mSharedViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 3 comes from the next button and goes to the shared view model; source id 2
        // comes from the info label and goes to the view model. Any other id does nothing, and a
        // null target drops the click.
        switch(sourceId) {
            case 3: {
                // sharedViewModel != null
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {


                    // sharedViewModel.onGoalPaceSelected()
                    sharedViewModel.onGoalPaceSelected();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPaceInfoClicked();
                }
                break;
            }
        }
    }
    /**
     * Only one Function0 exists (source id 1, the error action), so sourceId is not examined.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.goal.pace.GoalPaceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onErrorActionClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paceTextData
        flag 1 (0x2L): endDateTextData
        flag 2 (0x4L): progressData
        flag 3 (0x8L): exceptionData
        flag 4 (0x10L): kcalTextData
        flag 5 (0x20L): progressVisibilityData
        flag 6 (0x40L): contentVisibilityData
        flag 7 (0x80L): maxProgressData
        flag 8 (0x100L): weeksTextData
        flag 9 (0x200L): SharedViewModel
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
