/*
 * Binds the weight plan review screen to a WeightPlanReviewViewModel through seven observed
 * LiveData values: info text, details table data, error, keep-weight and lose-weight basics,
 * progress visibility and content visibility. Each LiveData change, a view model swap or a full
 * invalidation sets bits in mDirtyFlags and requests a rebind. executeBindings then takes the
 * bits, re-reads only the affected LiveData and pushes the values into the views, partly through
 * adapters from the DataBindingComponent. Two listener objects built in the constructor route the
 * error action and the start button back into _internalCallbackInvoke and
 * _internalCallbackOnClick. Those methods call the current view model.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.error.ErrorView;

/**
 * Implements both listener callbacks so that mCallback5 and mCallback6 can hand their events back
 * to this binding along with their source id.
 */
public class FragmentWeightPlanReviewBindingImpl extends FragmentWeightPlanReviewBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener, se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null: there are no included layouts, and every bound view is located by its
     * binding tag rather than by a separate id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root FrameLayout at bindings index 0. It has no expression of its own and is kept only to
     * clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * ScrollView at bindings index 3. Its visibility follows contentVisibilityData.
     */
    @NonNull
    private final android.widget.ScrollView mboundView3;
    /**
     * Source id 1, attached to the error view's action and dispatched to _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback5;
    /**
     * Source id 2, attached to the start button and dispatched to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Bit map: 0x1 to 0x40 are the seven LiveData slots in onFieldChange order, 0x100 means the
     * view model was replaced and 0x200 means full invalidation. The constructor's invalidateAll
     * overwrites the initial -1 with 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentWeightPlanReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views (bindings[0] to bindings[8]) are collected from the inflated tree before the
        // private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentWeightPlanReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed LiveData slots, matching the indices 0 to 6 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView) bindings[6]
                , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsView) bindings[5]
                , (se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsView) bindings[4]
                , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
                , (android.widget.Button) bindings[8]
                );
        // Fails early if no DataBindingComponent was supplied, because executeBindings reaches the
        // error view, details table and basics views only through adapters from mBindingComponent.
        ensureBindingComponentIsNotNull(ErrorView.ErrorViewBindings.class);
        // The views have been mapped from their binding tags, so the tags are reset to null and no
        // longer carry binding markers.
        this.detailsTableAtWeightPlanReviewFragment.setTag(null);
        this.errorViewAtProfileFragment.setTag(null);
        this.info2LabelAtWeightPlanReviewFragment.setTag(null);
        this.keepWeightBasicsAtWeightPlanReviewFragment.setTag(null);
        this.loseWeightBasicsAtWeightPlanReviewFragment.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBarAtProfileFragment.setTag(null);
        this.startButtonAtWeightPlanReviewFragment.setTag(null);
        // Marks the root so the binding can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback5 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        mCallback6 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Listeners must exist before this call, because the first executeBindings attaches them
        // under the 0x200 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough: every block mask in executeBindings (0x301 to
                // 0x340 and 0x200) contains that bit, so the next pass re-reads every value and
                // re-attaches both listeners.
                mDirtyFlags = 512L;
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
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. executeBindings never reads mSharedViewModel, so no dirty bit or
     * rebind is requested.
     */
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    /**
     * Sets 0x100, which is part of every LiveData block mask, so the next pass re-reads all seven
     * LiveData from the new model and moves the observers onto them.
     */
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDetailsTableData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView.Data>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 3 :
                return onChangeViewModelKeepWeightBasicsData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel>) object, fieldId);
            case 4 :
                return onChangeViewModelLoseWeightBasicsData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * The same pattern holds for all seven handlers. Only fieldId 0 marks the slot's bit (here
     * 0x1) and returns true; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsTableData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView.Data> ViewModelDetailsTableData, int fieldId) {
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
    private boolean onChangeViewModelKeepWeightBasicsData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel> ViewModelKeepWeightBasicsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoseWeightBasicsData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel> ViewModelLoseWeightBasicsData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelKeepWeightBasicsDataViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInfoTextGetValue = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = 0;
        int viewModelLoseWeightBasicsDataViewVISIBLEViewGONE = 0;
        se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel viewModelKeepWeightBasicsDataGetValue = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        // The view model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs concurrently.
        se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoText = null;
        se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel viewModelLoseWeightBasicsDataGetValue = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView.Data> viewModelDetailsTableData = null;
        se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView.Data viewModelDetailsTableDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel> viewModelLoseWeightBasicsData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel> viewModelKeepWeightBasicsData = null;

        // 0x37f is the union of bits 0x1 to 0x40, 0x100 and 0x200, so the reads are skipped
        // entirely when no relevant bit is set.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block mask is its own bit plus 0x100 and 0x200. For example, if only infoText
            // changed, the flags are 0x1: 0x1 & 0x301 is nonzero, so this block runs, while 0x1 &
            // 0x302 is 0, so the details table block is skipped.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    // Points slot 0's observer at the current LiveData. With a null view model
                    // this passes null, so the slot stops observing, and the text stays null.
                    updateLiveDataRegistration(0, viewModelInfoText);


                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.getValue()
                        viewModelInfoTextGetValue = viewModelInfoText.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailsTableData
                        viewModelDetailsTableData = viewModel.getDetailsTableData();
                    }
                    // Registering before reading the value means a later change to this LiveData
                    // raises onFieldChange slot 1.
                    updateLiveDataRegistration(1, viewModelDetailsTableData);


                    if (viewModelDetailsTableData != null) {
                        // read viewModel.detailsTableData.getValue()
                        viewModelDetailsTableDataGetValue = viewModelDetailsTableData.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    // Slot 2 is the exception LiveData. A null value is passed on to the error
                    // view adapter as is.
                    updateLiveDataRegistration(2, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            // The keep-weight basics view is VISIBLE only when the LiveData holds a non-null
            // model; a null model, a null LiveData or a null view model all give GONE.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keepWeightBasicsData
                        viewModelKeepWeightBasicsData = viewModel.getKeepWeightBasicsData();
                    }
                    updateLiveDataRegistration(3, viewModelKeepWeightBasicsData);


                    if (viewModelKeepWeightBasicsData != null) {
                        // read viewModel.keepWeightBasicsData.getValue()
                        viewModelKeepWeightBasicsDataGetValue = viewModelKeepWeightBasicsData.getValue();
                    }


                    // read (viewModel.keepWeightBasicsData.getValue()) != (null)
                    boolean viewModelKeepWeightBasicsDataGetValueNull = (viewModelKeepWeightBasicsDataGetValue) != (null);
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelKeepWeightBasicsDataGetValueNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (viewModel.keepWeightBasicsData.getValue()) != (null) ? View.VISIBLE : View.GONE
                    viewModelKeepWeightBasicsDataViewVISIBLEViewGONE = ((viewModelKeepWeightBasicsDataGetValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same rule as the keep block: the lose-weight basics view is GONE whenever its model
            // value is null.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loseWeightBasicsData
                        viewModelLoseWeightBasicsData = viewModel.getLoseWeightBasicsData();
                    }
                    updateLiveDataRegistration(4, viewModelLoseWeightBasicsData);


                    if (viewModelLoseWeightBasicsData != null) {
                        // read viewModel.loseWeightBasicsData.getValue()
                        viewModelLoseWeightBasicsDataGetValue = viewModelLoseWeightBasicsData.getValue();
                    }


                    // read (viewModel.loseWeightBasicsData.getValue()) != (null)
                    boolean viewModelLoseWeightBasicsDataGetValueNull = (viewModelLoseWeightBasicsDataGetValue) != (null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelLoseWeightBasicsDataGetValueNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (viewModel.loseWeightBasicsData.getValue()) != (null) ? View.VISIBLE : View.GONE
                    viewModelLoseWeightBasicsDataViewVISIBLEViewGONE = ((viewModelLoseWeightBasicsDataGetValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The value starts as 0 and becomes null only if the LiveData holds null. Either way,
            // safeUnbox later turns it into 0.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(5, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }
            }
            // This value starts as null, so with no view model safeUnbox yields 0 and the
            // ScrollView is set to View.VISIBLE.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(6, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }
            }
        }
        // The details table, error view and basics views are updated through adapters from
        // mBindingComponent, which is why the constructor checks the component.
        if ((dirtyFlags & 0x302L) != 0) {

            this.mBindingComponent.getWeightPlanDetailsTableBindings().setDetails(this.detailsTableAtWeightPlanReviewFragment, viewModelDetailsTableDataGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtProfileFragment, viewModelExceptionDataGetValue);
        }
        // Listeners are attached only on full invalidation. They read mViewModel when fired, so
        // replacing the view model does not require re-attaching them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtProfileFragment, mCallback5);
            this.startButtonAtWeightPlanReviewFragment.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The text is written only when slot 0, the view model or a full invalidation is
            // dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info2LabelAtWeightPlanReviewFragment, viewModelInfoTextGetValue);
        }
        // Visibility is set before the data, and the data adapter receives null when the view is
        // hidden.
        if ((dirtyFlags & 0x308L) != 0) {

            this.keepWeightBasicsAtWeightPlanReviewFragment.setVisibility(viewModelKeepWeightBasicsDataViewVISIBLEViewGONE);
            this.mBindingComponent.getKeepWeightPlanBasicsViewBindings().setData(this.keepWeightBasicsAtWeightPlanReviewFragment, viewModelKeepWeightBasicsDataGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.loseWeightBasicsAtWeightPlanReviewFragment.setVisibility(viewModelLoseWeightBasicsDataViewVISIBLEViewGONE);
            this.mBindingComponent.getLoseWeightPlanBasicsViewBindings().setData(this.loseWeightBasicsAtWeightPlanReviewFragment, viewModelLoseWeightBasicsDataGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // safeUnbox maps a null Integer to 0, so a missing visibility value shows the view
            // rather than throwing.
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.progressBarAtProfileFragment.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue));
        }
    }
    /**
     * Invoked by mCallback5, the only Function0 listener, so sourceId is not checked. It returns
     * null because the Unit result is not used here.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the event fires, so events that come before setViewModel, or
        // after it is cleared, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onErrorActionClicked();
        }
        return null;
    }
    /**
     * Invoked by mCallback6, the only click listener here, so sourceId is ignored. A null view
     * model turns the start button click into a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.planreview.WeightPlanReviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onStartWeightPlanClicked();
        }
    }
}
