/*
 * Pushes the current value of the view model's kcalTrackDataFlow into the CaloriesTrackView, using
 * three dirty bits. Setting the view model or a change in the observed MutableStateFlow sets a bit
 * and requests a rebind. executeBindings then copies and clears the bits under the object lock,
 * re-registers the flow as local field 0, reads its value and passes it to
 * CaloriesTrackViewBindings.setData on the binding component. All three bits fall under the 0x7
 * mask, so any change re-reads the flow and applies the data again.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLogbookKcalTrackBindingImpl extends FragmentLogbookKcalTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLogbookKcalTrackBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views. Index 0 is the root ConstraintLayout and index 1 is the
        // track view, which are the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLogbookKcalTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observed slot, id 0, which executeBindings uses
        // for kcalTrackDataFlow.
        super(bindingComponent, root, 1
            , (se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView) bindings[1]
            );
        // Fails at construction if no binding component was supplied, because executeBindings
        // calls getCaloriesTrackViewBindings on it.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView.CaloriesTrackViewBindings.class);
        this.caloriesTrackViewAtLogbookFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 and asks for the first rebind, so an initial pass runs even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough, because executeBindings tests
                // the combined 0x7 mask.
                mDirtyFlags = 0x4L;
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
        // 4 is the sharedViewModel variable id, the same id passed to notifyPropertyChanged below.
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.logbook.LogbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.logbook.LogbookViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Flag 0x2 records that the view model itself was replaced, which forces the flow to
            // be looked up again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelKcalTrackDataFlow((kotlinx.coroutines.flow.MutableStateFlow<se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelKcalTrackDataFlow(kotlinx.coroutines.flow.MutableStateFlow<se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView.Data> SharedViewModelKcalTrackDataFlow, int fieldId) {
        // Only fieldId 0, a change of the flow's value, sets the dirty bit. Other ids return false
        // and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means that changes arriving during this pass
            // set fresh bits and lead to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView.Data sharedViewModelKcalTrackDataFlowValue = null;
        se.ixdazo.viktklubb.features.logbook.LogbookViewModel sharedViewModel = mSharedViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView.Data> sharedViewModelKcalTrackDataFlow = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (sharedViewModel != null) {
                    // read sharedViewModel.kcalTrackDataFlow
                    sharedViewModelKcalTrackDataFlow = sharedViewModel.getKcalTrackDataFlow();
                }
                // Runs on every pass, so the registration in slot 0 always follows the current
                // view model's flow. It is passed null when there is no view model.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sharedViewModelKcalTrackDataFlow);


                if (sharedViewModelKcalTrackDataFlow != null) {
                    sharedViewModelKcalTrackDataFlowValue = sharedViewModelKcalTrackDataFlow.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null as the data when the view model or its flow is missing.
            this.mBindingComponent.getCaloriesTrackViewBindings().setData(this.caloriesTrackViewAtLogbookFragment, sharedViewModelKcalTrackDataFlowValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.kcalTrackDataFlow
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
