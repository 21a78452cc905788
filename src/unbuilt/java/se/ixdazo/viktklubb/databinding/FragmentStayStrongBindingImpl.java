/*
 * Binds the stay-strong layout, where the only dynamic part is the button in slot 1. Its clicks
 * call the AchievementFlowViewModel's confirmation method. No LiveData is observed: the local
 * field count is 0 and onFieldChange has no cases. executeBindings therefore only attaches the
 * click listener, and only when invalidateAll's bit 0x2 is pending.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

public class FragmentStayStrongBindingImpl extends FragmentStayStrongBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no binding expression and take slots 2–4; together with the root (0)
        // and the button (1) they make the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.titleLabel, 2);
        sViewsWithIds.put(R.id.goalBadgeView, 3);
        sViewsWithIds.put(R.id.textView4, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private final View.OnClickListener mCallback90;

    public FragmentStayStrongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStayStrongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData slots are registered for this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Clears the layout tag that mapBindings used to find the button.
        this.mboundView1.setTag(null);
        this.rootAtPartialAchievementFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so only a full invalidation
                // reattaches the listener.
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
        // Only variable id 4, sharedViewModel, is accepted; any other id returns false.
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this requests a rebind that changes
            // no view; the view model matters only when a click reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change here asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the same lock that setSharedViewModel uses.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback90);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel sharedViewModel = mSharedViewModel;



        // Reads the shared view model when clicked; with none set, the click does nothing.
        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {




            sharedViewModel.onLowerWeightIncreasedDifficultyPepTalkConfirmed();
        }
    }
    /* flag mapping
        flag 0 (0x1L): sharedViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
