/*
 * Implements the binding by keeping a bitmask of which inputs changed and applying only the
 * affected view updates when a rebind runs. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears the mask, then re-reads
 * the view models and re-registers LiveData observers. It feeds the weekday list to the recycler
 * view, enables the save button only for exactly two picked days, and sets the button title. A
 * click on the save button comes back through _internalCallbackOnClick to the shared view model.
 * mDirtyFlags is shared between these paths and is always read or written under
 * synchronized(this).
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class FragmentKcalRestrictedDaysBindingImpl extends FragmentKcalRestrictedDaysBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headlineAtKcalRestrictedDaysFragment, 3);
        sViewsWithIds.put(R.id.messageLabelAtKcalRestrictedDaysFragment, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public FragmentKcalRestrictedDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 5-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentKcalRestrictedDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two LiveData sources registered as ids 0 and 1 in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        // executeBindings calls mBindingComponent.getRecyclerViewBindings(), so the component must
        // supply RecyclerViewBindings; this check fails at construction instead of on first
        // rebind.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        // Clears the tags that mapBindings used to locate these views.
        this.daysRecyclerViewAtKcalRestrictedDaysFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButtonAtKcalRestrictedDaysFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; without it no view would be populated until some input
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 appears in every mask tested in executeBindings,
                // so this alone forces every branch, including attaching the click listener.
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
        // Id 5 routes to setViewModel and 4 to setSharedViewModel, matching the ids those setters
        // notify. Any other id returns false, and a value of the wrong type throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel) variable);
        }
        else if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0x15 and 0x16, so a new view model makes both LiveData sources
            // be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysSharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18, so a new shared model refreshes just the button
            // title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration: 0 is
        // kcalRestrictedDaysData, 1 is weekdaysData. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKcalRestrictedDaysData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.model.Weekday>>) object, fieldId);
            case 1 :
                return onChangeViewModelWeekdaysData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKcalRestrictedDaysData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.model.Weekday>> ViewModelKcalRestrictedDaysData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true after setting bit 0x1
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekdaysData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel>> ViewModelWeekdaysData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a change arriving while bindings run sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysViewModel viewModel = mViewModel;
        int viewModelKcalRestrictedDaysDataSizeInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel>> viewModelWeekdaysData = null;
        java.util.List<se.ixdazo.viktklubb.model.Weekday> viewModelKcalRestrictedDaysData = null;
        boolean viewModelKcalRestrictedDaysDataSize = false;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.model.Weekday>> viewModelKcalRestrictedDaysData1 = null;
        se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysSharedViewModel sharedViewModel = mSharedViewModel;
        java.util.List<se.ixdazo.viktklubb.features.kcalrestricted.WeekdayViewHolderModel> viewModelWeekdaysDataGetValue = null;
        java.lang.String sharedViewModelKcalRestrictedDaysButtonTitle = null;

        // 0x17 covers kcal data, weekdays data, the view model and the full-pass bit, so the view
        // model is read only when one of them changed.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // read viewModel.kcalRestrictedDaysData
                    viewModelKcalRestrictedDaysData1 = (viewModel != null) ? viewModel.getKcalRestrictedDaysData() : null;

                    // Moves the observer for slot 0 to the current LiveData, dropping the old one,
                    // so after a view-model swap only the new model's data triggers rebinds.
                    updateLiveDataRegistration(0, viewModelKcalRestrictedDaysData1);


                    if (viewModelKcalRestrictedDaysData1 != null) {
                        // read viewModel.kcalRestrictedDaysData.getValue()
                        viewModelKcalRestrictedDaysData = viewModelKcalRestrictedDaysData1.getValue();
                    }


                    if (viewModelKcalRestrictedDaysData != null) {
                        // read viewModel.kcalRestrictedDaysData.getValue().size()
                        viewModelKcalRestrictedDaysDataSizeInt0 = viewModelKcalRestrictedDaysData.size();
                    }


                    // The button is enabled only when the list has exactly two entries: size 2
                    // gives true, size 1 or 3 gives false, and a null LiveData or list leaves it
                    // false.
                    if (viewModelKcalRestrictedDaysData != null) {
                        // read viewModel.kcalRestrictedDaysData.getValue().size() == 2
                        viewModelKcalRestrictedDaysDataSize = (viewModelKcalRestrictedDaysDataSizeInt0) == (2);
                    }
            }
            // 0x16 covers weekdays data, the view model and the full-pass bit. A null view model
            // or value passes a null list on to setItems.
            if ((dirtyFlags & 0x16L) != 0) {


                    // read viewModel.weekdaysData
                    viewModelWeekdaysData = (viewModel != null) ? viewModel.getWeekdaysData() : null;

                    updateLiveDataRegistration(1, viewModelWeekdaysData);


                    if (viewModelWeekdaysData != null) {
                        // read viewModel.weekdaysData.getValue()
                        viewModelWeekdaysDataGetValue = viewModelWeekdaysData.getValue();
                    }
            }
        }
        // 0x18 covers the shared model and the full-pass bit. A null shared model leaves the title
        // null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.kcalRestrictedDaysButtonTitle
                    sharedViewModelKcalRestrictedDaysButtonTitle = sharedViewModel.getKcalRestrictedDaysButtonTitle();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            mBindingComponent.getRecyclerViewBindings().setItems(this.daysRecyclerViewAtKcalRestrictedDaysFragment, viewModelWeekdaysDataGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.saveButtonAtKcalRestrictedDaysFragment.setEnabled(viewModelKcalRestrictedDaysDataSize);
        }
        // Only the full-pass bit attaches the listener, so it is set on construction or
        // invalidateAll and not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.saveButtonAtKcalRestrictedDaysFragment.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButtonAtKcalRestrictedDaysFragment, sharedViewModelKcalRestrictedDaysButtonTitle);
        }
    }
    /**
     * sourceId is not checked because mCallback65 is the only callback. mSharedViewModel is copied
     * to a local once, so a setter running meanwhile cannot null it between the check and the
     * call. With no shared model set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        se.ixdazo.viktklubb.features.kcalrestricted.KcalRestrictedDaysSharedViewModel sharedViewModel = mSharedViewModel;



        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {




            sharedViewModel.onKcalRestrictedDaysPicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.kcalRestrictedDaysData
        flag 1 (0x2L): viewModel.weekdaysData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): sharedViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
