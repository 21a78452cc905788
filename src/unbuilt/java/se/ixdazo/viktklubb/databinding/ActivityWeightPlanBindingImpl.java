/*
 * Keeps the weight plan screen's views in step with a WeightPlanViewModel. setViewModel and the
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads the model, re-registers its LiveData sources and pushes the values into views, either
 * directly or through the binding component's adapter objects. Bits 0x1 to 0x40 stand for the
 * seven LiveData sources in registration slots 0 to 6, 0x80 for a new view model and 0x100 for a
 * full invalidation. The error view's action and the start button's click are routed back into the
 * view model through two callback objects built in the constructor.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.databinding.bindings.ErrorViewBindings;
import se.ixdazo.viktklubb.core.errors.LocalizedException;
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView;
import se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel;
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel;
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel;
import se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView;
import se.ixdazo.viktklubb.generated.callback.Function0;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ActivityWeightPlanBindingImpl extends ActivityWeightPlanBinding implements OnClickListener.Listener, Function0.Listener {

    /**
     * Null: the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is looked up by id here, landing at slot 9 of the bindings array. Slots
        // 0 to 8 are not listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarAtWeightPlanActivity, 9);
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor. After that,
     * only bits 0x1 to 0x100 are ever stored here; the higher bits used in executeBindings exist
     * only in its local copy.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView3;
    /**
     * Set on the error view's action. It is built once with source id 1 and reused, so every bind
     * attaches the same instance.
     */
    private final kotlin.jvm.functions.Function0 mCallback17;
    /**
     * Start button click listener, built once with source id 2.
     */
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Finds the layout's ten views into an array indexed the way the private constructor reads it.
     */
    public ActivityWeightPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor takes them. The 7
     * is the number of observed local fields, matching the seven LiveData slots handled in
     * onFieldChange.
     */
    private ActivityWeightPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView) bindings[7]
            , (se.ixdazo.viktklubb.core.view.error.ErrorView) bindings[1]
            , (se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsView) bindings[5]
            , (se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsView) bindings[4]
            , (se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView) bindings[6]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[9]
            );
        // Throws here when no binding component was supplied, rather than later in
        // executeBindings. That method calls mBindingComponent for the details table, error view,
        // both basics views and the goal label.
        ensureBindingComponentIsNotNull(ErrorViewBindings.class);
        this.detailsTableAtWeightPlanReviewFragment.setTag(null);
        this.errorViewAtProfileFragment.setTag(null);
        this.keepWeightBasicsViewAtWeightPlanActivity.setTag(null);
        this.loseWeightBasicsViewAtWeightPlanActivity.setTag(null);
        // The scroll view at slot 3 has no superclass field, so it is kept privately.
        // executeBindings drives its visibility from contentVisibilityData.
        this.mboundView3 = (android.widget.ScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.nextGoalLabelAtAtWeightPlanReviewFragment.setTag(null);
        this.progressBarAtProfileFragment.setTag(null);
        this.rootAtWeightPlanActivity.setTag(null);
        this.startButtonAtWeightPlanReviewFragment.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback17 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Both callbacks take this binding as their listener. They exist before invalidateAll
        // runs, so the first bind can attach them.
        mCallback18 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Marks a full invalidation and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x100. Any other pending bit would add nothing to a full pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any stored bit means a rebind is still owed, including a view model set before the
            // scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only id handled here, and setViewModel announces it through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was
        // not set.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in the mask of every block that reads the model. A new model therefore
            // rereads both click lambdas and re-points all seven registration slots at the new
            // model's LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so slot n maps to dirty
        // bit 1 << n. For example, a change on contentVisibilityData (slot 5) sets 0x20, and the
        // next pass runs only the blocks whose mask includes 0x20 (0x1ff and 0x1a0). Returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailsTableData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView.Data>) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException>) object, fieldId);
            case 2 :
                return onChangeViewModelKeepWeightBasicsData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel>) object, fieldId);
            case 3 :
                return onChangeViewModelLoseWeightBasicsData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelGoalCompletionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailsTableData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView.Data> ViewModelDetailsTableData, int fieldId) {
        // fieldId 0 stands for the LiveData's whole value. Any other id is ignored and returns
        // false, so it causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeepWeightBasicsData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel> ViewModelKeepWeightBasicsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoseWeightBasicsData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel> ViewModelLoseWeightBasicsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalCompletionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView.Data> ViewModelGoalCompletionData, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that arrives while this pass
        // runs sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the model cannot be swapped halfway through the pass. With a
        // null model every value below stays null.
        WeightPlanViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<Unit> viewModelOnEditPaceClicked = null;
        kotlin.jvm.functions.Function0<Unit> viewModelOnChangeKcalRestrictedDaysClicked = null;
        LiveData<WeightPlanDetailsTableView.Data> viewModelDetailsTableData = null;
        WeightPlanDetailsTableView.Data viewModelDetailsTableDataGetValue = null;
        int viewModelDetailsTableDataGetValueViewVisibleViewGONE = 0;
        LiveData<LocalizedException> viewModelExceptionData = null;
        LocalizedException viewModelExceptionDataGetValue = null;
        LiveData<KeepWeightPlanBasicsModel> viewModelKeepWeightBasicsData = null;
        KeepWeightPlanBasicsModel viewModelKeepWeightBasicsDataGetValue = null;
        int viewModelKeepWeightBasicsDataGetValueViewVisibleViewGONE = 0;
        LiveData<LoseWeightPlanBasicsModel> viewModelLoseWeightBasicsData = null;
        LoseWeightPlanBasicsModel viewModelLoseWeightBasicsDataGetValue = null;
        int viewModelLoseWeightBasicsDataGetValueViewVisibleViewGONE = 0;
        LiveData<Integer> viewModelProgressVisibilityData = null;
        Integer viewModelProgressVisibilityDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = 0;
        LiveData<Integer> viewModelContentVisibilityData = null;
        Integer viewModelContentVisibilityDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = 0;
        LiveData<GoalCompletionProgressView.Data> viewModelGoalCompletionData = null;
        GoalCompletionProgressView.Data viewModelGoalCompletionDataGetValue = null;
        int viewModelGoalCompletionDataGetValueViewVisibleViewGONE = 0;

        // 0x1ff covers all nine stored bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // The two click lambdas depend only on which model is bound, so they are reread just
            // on a new model or a full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onEditPaceClicked
                    viewModelOnEditPaceClicked = viewModel.getOnEditPaceClicked();
                    // read viewModel.onChangeKcalRestrictedDaysClicked
                    viewModelOnChangeKcalRestrictedDaysClicked = viewModel.getOnChangeKcalRestrictedDaysClicked();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailsTableData
                    viewModelDetailsTableData = viewModel.getDetailsTableData();
                }
                // Runs even when the LiveData is null, which clears slot 0, so the observer always
                // follows whatever the current model returns.
                updateLiveDataRegistration(0, viewModelDetailsTableData);
                if (viewModelDetailsTableData != null) {
                    // read viewModel.detailsTableData.getValue()
                    viewModelDetailsTableDataGetValue = viewModelDetailsTableData.getValue();
                }
                if (viewModelDetailsTableDataGetValue != null) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // A present value shows the table, and a null value hides it with GONE so it takes
                // no layout space. For example, until the model posts details, the table is gone.
                viewModelDetailsTableDataGetValueViewVisibleViewGONE = (viewModelDetailsTableDataGetValue != null) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel.getExceptionData();
                }
                updateLiveDataRegistration(1, viewModelExceptionData);
                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.keepWeightBasicsData
                    viewModelKeepWeightBasicsData = viewModel.getKeepWeightBasicsData();
                }
                updateLiveDataRegistration(2, viewModelKeepWeightBasicsData);
                if (viewModelKeepWeightBasicsData != null) {
                    // read viewModel.keepWeightBasicsData.getValue()
                    viewModelKeepWeightBasicsDataGetValue = viewModelKeepWeightBasicsData.getValue();
                }
                if (viewModelKeepWeightBasicsDataGetValue != null) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // The keep-weight and lose-weight basics views each show only while their own
                // LiveData holds a value. The model picks which one appears by which one it fills.
                viewModelKeepWeightBasicsDataGetValueViewVisibleViewGONE = (viewModelKeepWeightBasicsDataGetValue != null) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loseWeightBasicsData
                    viewModelLoseWeightBasicsData = viewModel.getLoseWeightBasicsData();
                }
                updateLiveDataRegistration(3, viewModelLoseWeightBasicsData);
                if (viewModelLoseWeightBasicsData != null) {
                    // read viewModel.loseWeightBasicsData.getValue()
                    viewModelLoseWeightBasicsDataGetValue = viewModelLoseWeightBasicsData.getValue();
                }
                if (viewModelLoseWeightBasicsDataGetValue != null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                viewModelLoseWeightBasicsDataGetValueViewVisibleViewGONE = (viewModelLoseWeightBasicsDataGetValue != null) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisibilityData
                    viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }
                updateLiveDataRegistration(4, viewModelProgressVisibilityData);
                if (viewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                }
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. So the progress
                // bar shows while its LiveData is empty or no model is bound.
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                updateLiveDataRegistration(5, viewModelContentVisibilityData);
                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                }
                // The same unboxing applies to the content scroll view, which is also visible on a
                // null value.
                androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goalCompletionData
                    viewModelGoalCompletionData = viewModel.getGoalCompletionData();
                }
                updateLiveDataRegistration(6, viewModelGoalCompletionData);
                if (viewModelGoalCompletionData != null) {
                    // read viewModel.goalCompletionData.getValue()
                    viewModelGoalCompletionDataGetValue = viewModelGoalCompletionData.getValue();
                }
                if (viewModelGoalCompletionDataGetValue != null) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // The goal label follows the same rule: VISIBLE with data, GONE without.
                viewModelGoalCompletionDataGetValueViewVisibleViewGONE = (viewModelGoalCompletionDataGetValue != null) ? (View.VISIBLE) : (View.GONE);
            }
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // Visibility is set first, and the adapter below is still called with a null value. A
            // cleared value is therefore passed on as well as hiding the table.
            this.detailsTableAtWeightPlanReviewFragment.setVisibility(viewModelDetailsTableDataGetValueViewVisibleViewGONE);
            this.mBindingComponent.getWeightPlanDetailsTableBindings().setDetails(this.detailsTableAtWeightPlanReviewFragment, viewModelDetailsTableDataGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // With no model bound, these adapters receive null lambdas.
            this.mBindingComponent.getWeightPlanDetailsTableBindings().setChangeFastDaysButtonListener(this.detailsTableAtWeightPlanReviewFragment, viewModelOnChangeKcalRestrictedDaysClicked);
            this.mBindingComponent.getWeightPlanDetailsTableBindings().setEditPaceButtonListener(this.detailsTableAtWeightPlanReviewFragment, viewModelOnEditPaceClicked);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtProfileFragment, viewModelExceptionDataGetValue);
        }
        // Runs only on a full invalidation. The callback objects are fixed and read mViewModel
        // when fired, so a new model needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtProfileFragment, mCallback17);
            this.startButtonAtWeightPlanReviewFragment.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.keepWeightBasicsViewAtWeightPlanActivity.setVisibility(viewModelKeepWeightBasicsDataGetValueViewVisibleViewGONE);
            this.mBindingComponent.getKeepWeightPlanBasicsViewBindings().setData(this.keepWeightBasicsViewAtWeightPlanActivity, viewModelKeepWeightBasicsDataGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.loseWeightBasicsViewAtWeightPlanActivity.setVisibility(viewModelLoseWeightBasicsDataGetValueViewVisibleViewGONE);
            this.mBindingComponent.getLoseWeightPlanBasicsViewBindings().setData(this.loseWeightBasicsViewAtWeightPlanActivity, viewModelLoseWeightBasicsDataGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The model's integer is used as the visibility value as is, so it must hold a View
            // visibility constant.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.nextGoalLabelAtAtWeightPlanReviewFragment.setVisibility(viewModelGoalCompletionDataGetValueViewVisibleViewGONE);
            this.mBindingComponent.getGoalCompletionProgressViewBindings().setData(this.nextGoalLabelAtAtWeightPlanReviewFragment, viewModelGoalCompletionDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The progress bar also takes the raw integer. 0x190 fires on a progressVisibilityData
            // change or on a new model.
            this.progressBarAtProfileFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue);
        }
    }
    // Listener Stub Implementations
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted, since mCallback17 is the only function callback built. The
        // null check and the call both use the same local copy of mViewModel.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onErrorActionClicked();
        }
        // Returns null as the Unit result. A tap with no model bound does nothing.
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.weightplan.WeightPlanViewModel viewModel = mViewModel;



        // The start button uses the same local-copy check. With a model bound, a click calls
        // onRestartPlanClicked; the clicked View argument is not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRestartPlanClicked();
        }
    }
}
