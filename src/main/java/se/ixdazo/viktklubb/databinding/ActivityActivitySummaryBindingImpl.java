/*
 * Connects an activity summary screen's views to an ActivitySummaryViewModel: ten LiveData values
 * from the view model drive the texts of four text views and a button, the visibility of a
 * progress indicator, a scroll container and a row, an error view and a list. setViewModel,
 * invalidateAll and the LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads and re-observes just the
 * flagged LiveData, and pushes their values into the views. The button's click comes back through
 * _internalCallbackOnClick and goes to the view model's logMore.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.error.LocalizedException;
import se.ixdazo.viktklubb.features.logbook.carousel.MovementModel;
import se.ixdazo.viktklubb.features.logbookday.activity.ActivitySummaryViewModel;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the button callback created in the constructor reports
 * its clicks back to this object.
 */
public class ActivityActivitySummaryBindingImpl extends ActivityActivitySummaryBinding implements OnClickListener.Listener {

    /**
     * Both stay null: mapBindings gets no included layouts and no id-only view table, so the
     * twelve views are located by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits. 0x1 to 0x200 stand for the ten observed LiveData in local field order 0
     * to 9: 0x1 log-more title, 0x2 movement, 0x4 exception, 0x8 items, 0x10 logged-items
     * subtitle, 0x20 distance, 0x40 progress visibility, 0x80 content visibility, 0x100 day label
     * and 0x200 steps. 0x400 means a new view model and 0x800 means everything. Starting at -1
     * sets every bit until the constructor's invalidateAll replaces it. Every read and write goes
     * through synchronized(this).
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final ProgressIndicatorView mboundView2;
    @NonNull
    private final ErrorView mboundView3;
    @NonNull
    private final NestedScrollView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Single click listener with source id 1 for the log-more button; it forwards to
     * _internalCallbackOnClick on this object and is attached in executeBindings only when the
     * 0x800 bit is set.
     */
    @Nullable
    private final View.OnClickListener mCallback24;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Instantiates a new Activity activity summary binding impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActivityActivitySummaryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an array of 12 views, indexed 0 to 11 by their binding tags;
        // the private constructor reads them back by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityActivitySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed LiveData slots, matching the local field ids 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange; indices 11, 0 and 1 become the recycler,
        // root layout and toolbar held by the base class.
        super(bindingComponent, root, 10
                , (DefaultVerticalRecyclerView) bindings[11]
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[1]
        );
        // Checks that a binding component was supplied, because executeBindings calls the toolbar,
        // error view and recycler adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.mboundView10 = (Button) bindings[10];
        // Each mapped view's tag is reset to null once it has been looked up, so the binding
        // marker does not stay on the view.
        this.mboundView10.setTag(null);
        this.mboundView2 = (ProgressIndicatorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ErrorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerViewAtActivitySummaryActivity.setTag(null);
        this.rootViewAtActivitySummaryActivity.setTag(null);
        this.toolbarAtActivitySummaryActivity.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        this.mCallback24 = new OnClickListener(this, 1);
        // Queues a first full pass; if no view model is set by then, texts get null and
        // visibilities get 0, the value of View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x800 rather than OR-ing is enough: every update mask in executeBindings
            // includes 0x800, so this one bit re-runs all reads, observer registrations and view
            // updates.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether from a LiveData change, a new view model or a
            // full invalidation, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id this layout uses for its viewModel variable, the same id setViewModel
        // reports through notifyPropertyChanged. Any other id returns false so the caller knows
        // the variable does not belong here, and an object of another type under id 5 fails the
        // cast.
        if (5 == variableId) {
            setViewModel((ActivitySummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets view model.
     *
     * @param ViewModel the view model
     */
    @Override
    public void setViewModel(@Nullable ActivitySummaryViewModel ViewModel) {
        // The field is written before the dirty bit so the pass triggered by the rebind request
        // reads the new model. Bit 0x400 appears in every update mask, so all ten LiveData are
        // fetched anew from this model and observed in place of the previous ones; a null model
        // leaves the slots empty and the views get null or 0.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Announces a change of this binding's own viewModel property, then asks the base class to
        // schedule executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each slot's handler marks bit 1 shifted left by that slot. Returning true tells the base
        // class to request a rebind; unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0:
                return onChangeModelLogMoreButtonTitleData((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeModelMovementData((MutableLiveData<MovementModel>) object, fieldId);
            case 2:
                return onChangeModelExceptionData((MutableLiveData<LocalizedException>) object, fieldId);
            case 3:
                return onChangeModelItemsData((MutableLiveData<List<ViewHolderModel>>) object, fieldId);
            case 4:
                return onChangeModelLoggedItemsSubtitleData((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeModelDistanceTextData((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeModelProgressVisibilityData((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeModelContentVisibilityData((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onChangeModelDayLabelTextData((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeModelStepsTextData((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelLogMoreButtonTitleData(MutableLiveData<String> ModelLogMoreButtonTitleData, int fieldId) {
        // Only BR._all marks slot 0 dirty; any other field id leaves the flags as they are and
        // returns false.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMovementData(MutableLiveData<MovementModel> ModelMovementData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelExceptionData(MutableLiveData<LocalizedException> ModelExceptionData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelItemsData(MutableLiveData<List<ViewHolderModel>> ModelItemsData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLoggedItemsSubtitleData(MutableLiveData<String> ModelLoggedItemsSubtitleData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDistanceTextData(MutableLiveData<String> ModelDistanceTextData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelProgressVisibilityData(MutableLiveData<Integer> ModelProgressVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelContentVisibilityData(MutableLiveData<Integer> ModelContentVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDayLabelTextData(MutableLiveData<String> ModelDayLabelTextData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, steps text: a change sets 0x200, and among the update masks in executeBindings only
     * 0xE00 matches it, so just the steps text view is rewritten.
     */
    private boolean onChangeModelStepsTextData(MutableLiveData<String> ModelStepsTextData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change arriving while this pass
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelLogMoreButtonTitleDataGetValue = null;
        int modelMovementDataGoogleFitConnectedGetValueViewVISIBLEViewGONE = 0;
        Function0<Unit> modelOnNavigationUpClicked = null;
        Function0<Unit> modelOnErrorActionClicked = null;
        List<ViewHolderModel> modelItemsDataGetValue = null;
        int modelContentVisibilityDataGetValue = 0;
        String modelLoggedItemsSubtitleDataGetValue = null;
        int modelProgressVisibilityDataGetValue = 0;
        String modelDayLabelTextDataGetValue = null;
        String modelDistanceTextDataGetValue = null;
        LocalizedException modelExceptionDataGetValue = null;
        String modelStepsTextDataGetValue = null;
        MutableLiveData<String> modelLoggedItemsSubtitleData = null;
        MutableLiveData<List<ViewHolderModel>> modelItemsData = null;
        MutableLiveData<Integer> modelContentVisibilityData = null;
        MutableLiveData<Integer> modelProgressVisibilityData = null;
        MutableLiveData<String> modelDayLabelTextData = null;
        MutableLiveData<String> modelDistanceTextData = null;
        MutableLiveData<String> modelLogMoreButtonTitleData = null;
        MutableLiveData<MovementModel> modelMovementData = null;
        ActivitySummaryViewModel modelViewModel = mViewModel;
        MutableLiveData<LocalizedException> modelExceptionData = null;
        MutableLiveData<String> modelStepsTextData = null;
        MovementModel modelMovementDataGetValue = null;
        boolean modelMovementDataGoogleFitConnectedGetValue = false;

        // 0xFFF covers bits 0x1 through 0x800, so the reads below are skipped only when no bit is
        // set.
        if ((dirtyFlags & 0xFFFL) != 0) {

            // Each read block and its matching view update use a mask of its own slot bit plus
            // 0x400 and 0x800. Example: when slot 0 changes the flags are 0x1, 0x1 & 0xC01 is
            // nonzero, and only the button title is read; a new view model gives 0x400, which
            // matches every block.
            if ((dirtyFlags & 0xC01L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.logMoreButtonTitleData
                    modelLogMoreButtonTitleData = modelViewModel.getLogMoreButtonTitleData();
                }
                // Rebinds observer slot 0 to the current LiveData in place of any earlier one, so
                // its later value changes reach onFieldChange with local field id 0; with no view
                // model the slot receives null.
                updateLiveDataRegistration(0, modelLogMoreButtonTitleData);

                if (modelLogMoreButtonTitleData != null) {
                    // read ViewModel.logMoreButtonTitleData.getValue()
                    modelLogMoreButtonTitleDataGetValue = modelLogMoreButtonTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0xC02L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.movementData
                    modelMovementData = modelViewModel.getMovementData();
                }
                updateLiveDataRegistration(1, modelMovementData);

                if (modelMovementData != null) {
                    // read ViewModel.movementData.getValue()
                    modelMovementDataGetValue = modelMovementData.getValue();
                }

                // A missing movement value leaves the connected flag false, so the row updated
                // below becomes GONE rather than VISIBLE.
                if (modelMovementDataGetValue != null) {
                    // read ViewModel.movementData.getValue().googleFitConnected
                    modelMovementDataGoogleFitConnectedGetValue = modelMovementDataGetValue.getGoogleFitConnected();
                }
                if((dirtyFlags & 0xC02L) != 0) {
                    if(modelMovementDataGoogleFitConnectedGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read ViewModel.movementData.getValue().googleFitConnected ? View.VISIBLE : View.GONE
                modelMovementDataGoogleFitConnectedGetValueViewVISIBLEViewGONE = ((modelMovementDataGoogleFitConnectedGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xC04L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.exceptionData
                    modelExceptionData = modelViewModel.getExceptionData();
                }
                updateLiveDataRegistration(2, modelExceptionData);

                if (modelExceptionData != null) {
                    // read ViewModel.exceptionData.getValue()
                    modelExceptionDataGetValue = modelExceptionData.getValue();
                }
            }
            // The two callbacks are plain properties, not LiveData, so nothing observes them; they
            // are read again only on a new view model or a full invalidation.
            if ((dirtyFlags & 0xC00L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.onNavigationUpClicked
                    modelOnNavigationUpClicked = modelViewModel.getOnNavigationUpClicked();
                    // read ViewModel.onErrorActionClicked
                    modelOnErrorActionClicked = modelViewModel.getOnErrorActionClicked();
                }
            }
            if ((dirtyFlags & 0xC08L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.itemsData
                    modelItemsData = modelViewModel.getItemsData();
                }
                updateLiveDataRegistration(3, modelItemsData);

                if (modelItemsData != null) {
                    // read ViewModel.itemsData.getValue()
                    modelItemsDataGetValue = modelItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0xC10L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.loggedItemsSubtitleData
                    modelLoggedItemsSubtitleData = modelViewModel.getLoggedItemsSubtitleData();
                }
                updateLiveDataRegistration(4, modelLoggedItemsSubtitleData);

                if (modelLoggedItemsSubtitleData != null) {
                    // read ViewModel.loggedItemsSubtitleData.getValue()
                    modelLoggedItemsSubtitleDataGetValue = modelLoggedItemsSubtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0xC20L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.distanceTextData
                    modelDistanceTextData = modelViewModel.getDistanceTextData();
                }
                updateLiveDataRegistration(5, modelDistanceTextData);

                if (modelDistanceTextData != null) {
                    // read ViewModel.distanceTextData.getValue()
                    modelDistanceTextDataGetValue = modelDistanceTextData.getValue();
                }
            }
            if ((dirtyFlags & 0xC40L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.progressVisibilityData
                    modelProgressVisibilityData = modelViewModel.getProgressVisibilityData();
                }
                // Slot 6 is observed like the others; safeUnbox then turns a null Integer into 0,
                // which equals View.VISIBLE, so a missing value shows the progress indicator.
                updateLiveDataRegistration(6, modelProgressVisibilityData);

                // read ViewModel.progressVisibilityData.getValue()
                modelProgressVisibilityDataGetValue = ViewDataBinding.safeUnbox(modelProgressVisibilityData != null ? modelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xC80L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.contentVisibilityData
                    modelContentVisibilityData = modelViewModel.getContentVisibilityData();
                }
                // As with slot 6, a null content visibility unboxes to 0 and leaves the scroll
                // container visible.
                updateLiveDataRegistration(7, modelContentVisibilityData);

                // read ViewModel.contentVisibilityData.getValue()
                modelContentVisibilityDataGetValue = ViewDataBinding.safeUnbox(modelContentVisibilityData != null ? modelContentVisibilityData.getValue() : null);
            }
            // Mask 0xD00 is 0x100 for the day label slot plus 0x400 and 0x800.
            if ((dirtyFlags & 0xD00L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.dayLabelTextData
                    modelDayLabelTextData = modelViewModel.getDayLabelTextData();
                }
                updateLiveDataRegistration(8, modelDayLabelTextData);

                if (modelDayLabelTextData != null) {
                    // read ViewModel.dayLabelTextData.getValue()
                    modelDayLabelTextDataGetValue = modelDayLabelTextData.getValue();
                }
            }
            // Mask 0xE00 is 0x200 for the steps slot plus 0x400 and 0x800.
            if ((dirtyFlags & 0xE00L) != 0) {

                if (modelViewModel != null) {
                    // read ViewModel.stepsTextData
                    modelStepsTextData = modelViewModel.getStepsTextData();
                }
                updateLiveDataRegistration(9, modelStepsTextData);

                if (modelStepsTextData != null) {
                    // read ViewModel.stepsTextData.getValue()
                    modelStepsTextDataGetValue = modelStepsTextData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // The listener itself never changes, since the click handler reads mViewModel only at
            // click time, so it is attached only on a full invalidation.
            this.mboundView10.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xC01L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, modelLogMoreButtonTitleDataGetValue);
        }
        if ((dirtyFlags & 0xC40L) != 0) {
            // The raw Integer from the view model goes straight to setVisibility, so it is
            // expected to be one of View's visibility constants.
            this.mboundView2.setVisibility(modelProgressVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xC04L) != 0) {
            // The exception and the error action callback are set through the component's error
            // view adapter under separate masks, so a new exception does not reset the callback.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView3, modelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0xC00L) != 0) {
            // Both callbacks share mask 0xC00 because both come from the non-observed properties
            // read together above.
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView3, modelOnErrorActionClicked);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtActivitySummaryActivity, modelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xC80L) != 0) {
            this.mboundView4.setVisibility(modelContentVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xD00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, modelDayLabelTextDataGetValue);
        }
        if ((dirtyFlags & 0xC10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, modelLoggedItemsSubtitleDataGetValue);
        }
        if ((dirtyFlags & 0xC02L) != 0) {
            // Shows the row only while the movement value reports connected, as derived above.
            this.mboundView7.setVisibility(modelMovementDataGoogleFitConnectedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xE00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, modelStepsTextDataGetValue);
        }
        if ((dirtyFlags & 0xC20L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, modelDistanceTextDataGetValue);
        }
        if ((dirtyFlags & 0xC08L) != 0) {
            // The recycler receives the list value itself, possibly null, through the component's
            // recycler adapter.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtActivitySummaryActivity, modelItemsDataGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ActivitySummaryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is copied into a local first, so the null check and the logMore call see the
        // same object even if setViewModel runs in between; with no view model the click does
        // nothing. sourceId is not checked because this binding creates only the one callback, id
        // 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.logMore();
        }
    }
}
