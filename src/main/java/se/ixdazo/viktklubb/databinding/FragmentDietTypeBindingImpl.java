/*
 * Binds the diet-choice screen to a StartWeightPlanViewModel: it maps the layout's views into the
 * parent's fields, attaches two click listeners to the choice buttons and forwards each click to
 * the current view model. The constructor maps the views, creates the listeners and calls
 * invalidateAll, which sets the full-refresh bit 0x2 and schedules executeBindings. The listeners
 * look up mViewModel at click time, so setting a new model needs no rebinding work. mDirtyFlags is
 * read and written only inside synchronized(this).
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

public class FragmentDietTypeBindingImpl extends FragmentDietTypeBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are bound to fixed slots of the eight-entry array by their ids. Slots 0, 1
        // and 2 (the root and both buttons) are found through layout tags instead, and the
        // constructor then clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headlineAtDietTypeFragment, 4);
        sViewsWithIds.put(R.id.iconViewAtDietTypeFragment, 3);
        sViewsWithIds.put(R.id.regularDietLabelAtPickWeightPlanTypeFragment, 5);
        sViewsWithIds.put(R.id.kcalRestrictedDietLabelAtPickWeightPlanTypeFragment, 6);
        sViewsWithIds.put(R.id.centerGuideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback58;
    /**
     * mCallback58 sends index 1 for the regular-diet button; this listener sends index 2 for the
     * kcal-restricted button.
     */
    private final android.view.View.OnClickListener mCallback59;

    public FragmentDietTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDietTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.kcalRestrictedDietButtonAtPickWeightPlanTypeFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.regularDietButtonAtPickWeightPlanTypeFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        mCallback59 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, so a pending view-model bit 0x1 is
                // dropped. That does no harm, because executeBindings tests only 0x2.
                mDirtyFlags = 0x2L;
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
        // Only id 5, which is also passed to notifyPropertyChanged for the view model, is
        // accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The scheduled rebind changes nothing on screen, since executeBindings never tests bit
        // 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change made while bindings run
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;

        // Listeners are attached only on a full refresh; they never need re-attaching when the
        // view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.kcalRestrictedDietButtonAtPickWeightPlanTypeFragment.setOnClickListener(mCallback59);
            this.regularDietButtonAtPickWeightPlanTypeFragment.setOnClickListener(mCallback58);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the listener's index: 1 calls onRegularDietPicked, 2 calls
        // onKcalRestrictedDaysDietPicked, and any other value does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // Reading the field once keeps a concurrent setViewModel from nulling it between
                // the check and the call; with no view model the click is dropped.
                se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRegularDietPicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onKcalRestrictedDaysDietPicked();
                }
                break;
            }
        }
    }
}
