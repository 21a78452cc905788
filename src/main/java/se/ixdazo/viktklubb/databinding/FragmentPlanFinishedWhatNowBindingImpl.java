/*
 * Binds the two plan-choice buttons of the plan-finished layout to the shared
 * AchievementFlowViewModel. The constructor maps the six views and clears their tags. It then
 * creates two click callbacks with source ids 1 and 2 and calls invalidateAll, which requests the
 * first binding pass. executeBindings attaches the listeners only on that full invalidation. A
 * click goes through _internalCallbackOnClick, which reads the current model at click time, so
 * replacing the model never needs the listeners re-attached.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

public class FragmentPlanFinishedWhatNowBindingImpl extends FragmentPlanFinishedWhatNowBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3, 4 and 5 hold the views that have ids but no binding expression. The
        // constructor's casts show that slot 0 is the root and slots 1 and 2 are the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.goalBadgeView, 4);
        sViewsWithIds.put(R.id.textView4, 5);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 goes on mboundView1 and reports source id 1, which is the keep-weight choice.
     * mCallback2 goes on loseWeightButton and reports source id 2.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPlanFinishedWhatNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total number of slots in the bindings array, numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlanFinishedWhatNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The bound views are found through their tags while mapping, and the tags are cleared
        // once that is done.
        this.loseWeightButton.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.rootAtPartialAchievementFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        mCallback1 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // This must run last, after both callbacks exist, because the binding pass it requests
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR replaces the initial all-ones value, so
                // only the full-invalidation flag stays pending.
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
        // 4 is the id of the sharedViewModel variable, the same id passed to notifyPropertyChanged
        // below. Any other id changes nothing and returns false.
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // executeBindings does not act on flag 0x1. The click handler reads mSharedViewModel
            // when a click happens, so a new model, or null, takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // The flags are copied and cleared under the lock, so flags set by another thread
            // during this pass stay pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only flag 0x2 from invalidateAll attaches the listeners. For example, dirtyFlags 0x1
        // after setSharedViewModel gives 0x1 & 0x2 = 0, and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.loseWeightButton.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 calls onLoseWeightPlanSelected and source id 1 calls
        // onKeepWeightPlanSelected. While no shared model is set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // sharedViewModel
                se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel sharedViewModel = mSharedViewModel;
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;



                // The field is read once into a local, so the null check and the call use the same
                // reference.
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {



                    sharedViewModel.onLoseWeightPlanSelected();
                }
                break;
            }
            case 1: {
                // sharedViewModel
                se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel sharedViewModel = mSharedViewModel;
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {



                    sharedViewModel.onKeepWeightPlanSelected();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
