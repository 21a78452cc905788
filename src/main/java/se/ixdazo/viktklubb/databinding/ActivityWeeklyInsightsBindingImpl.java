/*
 * Binds the weekly insights screen to a WeeklyInsightsViewModel: three click listeners go to the
 * statistics and hide buttons, and four LiveData values feed the week-versus-month view, the
 * calories and activities view, the mood graph and the mood section's visibility. Each LiveData
 * has its own slot (0 to 3) and dirty bit, with 0x10 for the view model and 0x20 for
 * invalidate-all, so a change to one value reapplies only that value. setViewModel and the
 * onChange handlers set bits and request a rebind. executeBindings snapshots the bits under the
 * lock, re-registers observers, reads current values and pushes them, three of them through the
 * DataBindingComponent.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.view.ArrowButton;
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraph;
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel;
import se.ixdazo.viktklubb.features.profile.overview.loggingcalories.LoggingCaloriesAndActivitiesView;
import se.ixdazo.viktklubb.features.profile.overview.weekvsmonth.WeekVsMonthLoggingView;
import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsViewModel;
import se.ixdazo.viktklubb.model.CalorieTrends;

public class ActivityWeeklyInsightsBindingImpl extends ActivityWeeklyInsightsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are located by id: the toolbar and mood header go to slots
     * 8 and 9 of the binding array, after the eight tagged views at 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarAtWeeklyInsightsActivity, 8);
        sViewsWithIds.put(R.id.moodHeaderAtWeeklyInsightsView, 9);
    }

    // Dirty bits: 0x1 moodGraphData, 0x2 weekVsMonthData, 0x4 caloriesAndActivitiesData,
    // 0x8 moodSectionVisibilityData, 0x10 viewModel, 0x20 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityWeeklyInsightsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the array mapBindings fills, matching the indices read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityWeeklyInsightsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observed slots 0 to 3, in this order, for the mood graph, week-versus-month,
        // calories and visibility LiveData, as onFieldChange dispatches them.
        super(bindingComponent, root, 4
                , (ArrowButton) bindings[4]
                , (WeekVsMonthLoggingView) bindings[3]
                , (ArrowButton) bindings[2]
                , (Button) bindings[7]
                , (LoggingCaloriesAndActivitiesView) bindings[1]
                , (WeeklyMoodGraph) bindings[6]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (FrameLayout) bindings[0]
                , (Toolbar) bindings[8]
        );
        // Fails early without a binding component; executeBindings also asks it for the
        // week-versus-month and mood graph bindings.
        ensureBindingComponentIsNotNull(LoggingCaloriesAndActivitiesView.LoggingCaloriesAndActivitiesViewBindings.class);
        // Clears the tags mapBindings matched; the toolbar and mood header, found by id, are left
        // alone.
        this.activityLoggingStatisticsButton.setTag(null);
        this.activityLoggingView.setTag(null);
        this.foodLoggingStatisticsButton.setTag(null);
        this.hideWeeklyInsightsButton.setTag(null);
        this.kcalLoggingView.setTag(null);
        this.moodGraphAtWeeklyInsightsView.setTag(null);
        this.moodSectionAtWeeklyInsights.setTag(null);
        this.rootAtWeeklyInsightsActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // 5 is the id setViewModel reports through notifyPropertyChanged; other ids return false
        // as unhandled.
        if (5 == variableId) {
            setViewModel((WeeklyInsightsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeeklyInsightsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these case numbers must stay in step with those calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMoodGraphData((MutableLiveData<WeeklyMoodGraphModel>) object, fieldId);
            case 1:
                return onChangeViewModelWeekVsMonthData((MutableLiveData<CalorieTrends>) object, fieldId);
            case 2:
                return onChangeViewModelCaloriesAndActivitiesData((MutableLiveData<LoggingCaloriesAndActivitiesView.InputModel>) object, fieldId);
            case 3:
                return onChangeViewModelMoodSectionVisibilityData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMoodGraphData(MutableLiveData<WeeklyMoodGraphModel> ViewModelMoodGraphData, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit; the true result
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeekVsMonthData(MutableLiveData<CalorieTrends> ViewModelWeekVsMonthData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaloriesAndActivitiesData(MutableLiveData<LoggingCaloriesAndActivitiesView.InputModel> ViewModelCaloriesAndActivitiesData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMoodSectionVisibilityData(MutableLiveData<Integer> ViewModelMoodSectionVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change during this pass sets fresh
            // bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener viewModelActivityStatisticsButtonListener = null;
        View.OnClickListener viewModelDismissButtonListener = null;
        View.OnClickListener viewModelFoodStatisticsButtonListener = null;
        WeeklyMoodGraphModel viewModelMoodGraphDataGetValue = null;
        LiveData<WeeklyMoodGraphModel> viewModelMoodGraphData = null;
        LiveData<Integer> viewModelMoodSectionVisibilityData = null;
        LiveData<CalorieTrends> viewModelWeekVsMonthData = null;
        Integer viewModelMoodSectionVisibilityDataGetValue = null;
        CalorieTrends viewModelWeekVsMonthDataGetValue = null;
        LiveData<LoggingCaloriesAndActivitiesView.InputModel> viewModelCaloriesAndActivitiesData = null;
        LoggingCaloriesAndActivitiesView.InputModel viewModelCaloriesAndActivitiesDataGetValue = null;
        WeeklyInsightsViewModel viewModel = mViewModel;
        int viewModelMoodSectionVisibilityDataGetValueUnbox = 0;

        // 0x3f is any bit at all. Each inner mask joins one value's bit with 0x30, so a new view
        // model or invalidate-all refreshes everything.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners come from plain getters, not LiveData, so only the view model or
            // invalidate-all bits reread them. With a null view model all three stay null and
            // clear the buttons' click listeners.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelFoodStatisticsButtonListener = viewModel.getFoodStatisticsButtonListener();
                    viewModelActivityStatisticsButtonListener = viewModel.getActivityStatisticsButtonListener();
                    viewModelDismissButtonListener = viewModel.getDismissButtonListener();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelMoodGraphData = viewModel.getMoodGraphData();
                }
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or drops it when there is none.
                updateLiveDataRegistration(0, viewModelMoodGraphData);

                if (viewModelMoodGraphData != null) {
                    viewModelMoodGraphDataGetValue = viewModelMoodGraphData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelWeekVsMonthData = viewModel.getWeekVsMonthData();
                }
                updateLiveDataRegistration(1, viewModelWeekVsMonthData);

                if (viewModelWeekVsMonthData != null) {
                    viewModelWeekVsMonthDataGetValue = viewModelWeekVsMonthData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelCaloriesAndActivitiesData = viewModel.getCaloriesAndActivitiesData();
                }
                updateLiveDataRegistration(2, viewModelCaloriesAndActivitiesData);

                if (viewModelCaloriesAndActivitiesData != null) {
                    viewModelCaloriesAndActivitiesDataGetValue = viewModelCaloriesAndActivitiesData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelMoodSectionVisibilityData = viewModel.getMoodSectionVisibilityData();
                }
                updateLiveDataRegistration(3, viewModelMoodSectionVisibilityData);

                if (viewModelMoodSectionVisibilityData != null) {
                    viewModelMoodSectionVisibilityDataGetValue = viewModelMoodSectionVisibilityData.getValue();
                }

                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the mood
                // section shows until the LiveData has a value.
                viewModelMoodSectionVisibilityDataGetValueUnbox = ViewDataBinding.safeUnbox(viewModelMoodSectionVisibilityDataGetValue);
            }
        }
        // Example: the visibility LiveData posts View.GONE (8). Its callback sets only 0x8, so of
        // these blocks just the 0x38 one runs and calls setVisibility(8), leaving listeners and
        // other views untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.activityLoggingStatisticsButton.setOnClickListener(viewModelActivityStatisticsButtonListener);
            this.foodLoggingStatisticsButton.setOnClickListener(viewModelFoodStatisticsButtonListener);
            this.hideWeeklyInsightsButton.setOnClickListener(viewModelDismissButtonListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The week-versus-month, calories and mood graph views get their models through the
            // binding component's adapters; a null value from a missing view model or empty
            // LiveData is passed on as is.
            this.mBindingComponent.getWeekVsMonthLoggingViewBindings().setModel(this.activityLoggingView, viewModelWeekVsMonthDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mBindingComponent.getLoggingCaloriesAndActivitiesViewBindings().setModel(this.kcalLoggingView, viewModelCaloriesAndActivitiesDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mBindingComponent.getWeeklyMoodGraphBindings().setModel(this.moodGraphAtWeeklyInsightsView, viewModelMoodGraphDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.moodSectionAtWeeklyInsights.setVisibility(viewModelMoodSectionVisibilityDataGetValueUnbox);
        }
    }
}
