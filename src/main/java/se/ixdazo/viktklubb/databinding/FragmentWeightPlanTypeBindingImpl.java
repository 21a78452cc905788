/*
 * Binds the weight plan type picker screen to a shared StartWeightPlanViewModel, with no observed
 * LiveData. The only binding work is attaching two click listeners on full invalidation. Those
 * listeners carry source ids 1 and 2, and _internalCallbackOnClick turns them into the lose-weight
 * or keep-weight pick on whichever shared view model is current.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click listener callback so both button listeners route back here with their
 * source id.
 */
public class FragmentWeightPlanTypeBindingImpl extends FragmentWeightPlanTypeBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * mCallback36 has source id 1 and goes on the lose-weight button; mCallback37 has source id 2
     * and goes on the keep-weight button.
     */
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback37;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the shared view model was replaced, and bit 0x2 means full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The headlines and info texts carry no expressions, so they are found by resource id and
        // stored at bindings indices 3 to 6. The buttons and the root are found by tag at 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.headlineAtPickWeightPlanTypeFragment, 3);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.info1AtPickWeightPlanTypeFragment, 4);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.info2AtPickWeightPlanTypeFragment, 5);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.headlineAtDietTypeFragment, 6);
    }

    public FragmentWeightPlanTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views in total: indices 0 to 2 come from tags and 3 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentWeightPlanTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this layout observes no LiveData, so onFieldChange never receives a
        // slot.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                );
        // The binding tags used to find the two buttons and the root are reset to null once they
        // are mapped.
        this.keepWeightWeightButtonAtPickWeightPlanTypeFragment.setTag(null);
        this.loseWeightButtonAtPickWeightPlanTypeFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        mCallback37 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which is the one bit executeBindings checks, so the listeners
                // are attached on the next pass.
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
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during the pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        // For example, after the constructor the flags are 0x2, so both listeners are attached; a
        // later flags value of 0x1 from setSharedViewModel gives 0x1 & 0x2 = 0, and nothing is
        // re-attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.keepWeightWeightButtonAtPickWeightPlanTypeFragment.setOnClickListener(mCallback37);
            this.loseWeightButtonAtPickWeightPlanTypeFragment.setOnClickListener(mCallback36);
        }
    }
    /**
     * sourceId selects the action: 1 from the lose-weight button and 2 from the keep-weight
     * button. Any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                // A click that arrives before a shared view model is set, or after it is cleared,
                // is ignored.
                if (sharedViewModelJavaLangObjectNull) {




                    sharedViewModel.onLoseWeightPlanTypePicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                // Same null guard as case 1, here for the keep-weight pick.
                if (sharedViewModelJavaLangObjectNull) {




                    sharedViewModel.onKeepWeightPlanTypePicked();
                }
                break;
            }
        }
    }
}
