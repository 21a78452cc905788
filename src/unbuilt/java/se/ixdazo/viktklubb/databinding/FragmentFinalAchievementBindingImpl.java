/*
 * Binds the final achievement fragment. The text of viewModel.headerTextData is shown in
 * textView4, and a click on the button in slot 2 reports the achievement to the shared
 * AchievementFlowViewModel. setViewModel, setSharedViewModel and the headerTextData observer each
 * set a bit in mDirtyFlags and request a rebind; executeBindings then refreshes the header text
 * and attaches the click listener on a full rebind. The click path reads both view models at click
 * time.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

public class FragmentFinalAchievementBindingImpl extends FragmentFinalAchievementBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // titleLabel and goalBadgeView take slots 3 and 4 by id. Slots 0 to 2 (the root layout,
        // textView4 and the button) are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLabel, 3);
        sViewsWithIds.put(R.id.goalBadgeView, 4);
    }

    // views
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public FragmentFinalAchievementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFinalAchievementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, for the headerTextData LiveData registered under id 0. The casts
        // follow the base constructor's order: badge image, root layout, textView4, title label.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.rootAtPartialAchievementFragment.setTag(null);
        this.textView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // mCallback19 is built before invalidateAll, so the first executeBindings, with flag 0x8
        // set, has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Accepts id 5 for the view model and id 4 for the shared view model, the ids their
        // setters announce; any other id returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.achievements.FinalAchievementViewModel) variable);
        }
        else if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.FinalAchievementViewModel ViewModel) {
        // Flag 0x2 is in the 0xb mask, so a new view model re-registers the observer on its
        // headerTextData and rewrites textView4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel SharedViewModel) {
        // Flag 0x4 is in no mask in executeBindings, so this rebind changes no view. The click
        // handler picks up the new value the next time it runs.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderTextData, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1, which makes the next pass re-read
        // headerTextData and rewrite textView4.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final se.ixdazo.viktklubb.features.achievements.FinalAchievementViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderTextDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderTextData = null;

        // 0xb is 0x8 | 0x2 | 0x1: a full rebind, a new view model or a header change. With a null
        // view model the registration is dropped and textView4 gets null text.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.headerTextData
                    viewModelHeaderTextData = viewModel.getHeaderTextData();
                }
                updateLiveDataRegistration(0, viewModelHeaderTextData);


                if (viewModelHeaderTextData != null) {
                    // read viewModel.headerTextData.getValue()
                    viewModelHeaderTextDataGetValue = viewModelHeaderTextData.getValue();
                }
        }
        // The listener is attached only on a full rebind. Swapping view models needs no
        // reattachment, because the handler reads the fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelHeaderTextDataGetValue);
        }
    }
    /**
     * Called through the OnClickListener.Listener interface this class implements. sourceId is not
     * checked, and the only callback built here uses id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel
        se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel sharedViewModel = mSharedViewModel;
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.achievements.FinalAchievementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both view models are needed, so a click before either one is set does nothing.
        if ((sharedViewModelJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {


            sharedViewModel.onAchievementReviewed(viewModel.getAchievement());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTextData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
