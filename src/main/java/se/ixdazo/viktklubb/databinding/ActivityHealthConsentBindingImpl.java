/*
 * Drives the health consent screen from HealthConsentViewModel. Three LiveData values set a
 * progress indicator's visibility, a content frame's visibility and the exception in an ErrorView;
 * a button calls logout, and the error view's action runs the model's default error function. Five
 * dirty bits in mDirtyFlags record changes: 0x1, 0x2 and 0x4 for the LiveData, 0x8 for the model
 * and 0x10 for one-time setup. setViewModel and the LiveData callbacks behind onFieldChange set
 * bits and lead to a rebind. executeBindings re-reads only the values whose masks match,
 * re-registers the LiveData it read and updates the matching views; clicks travel through
 * mCallback1 into _internalCallbackOnClick.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.features.error.ErrorView;

/**
 * Implementing the click Listener lets mCallback1 forward button clicks here with their source id.
 */
public class ActivityHealthConsentBindingImpl extends ActivityHealthConsentBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all five are located by their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView mboundView2;
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Created once in the constructor with source id 1 and attached to the button on the setup
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityHealthConsentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 view slots, 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHealthConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0, 1 and 2 for the progress, content and exception LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rootAtHealthConsentActivity.setTag(null);
        // Throws now if no binding component was given, because executeBindings reaches the
        // ErrorView adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ErrorView.ErrorViewBindings.class);
        setRootTag(root);
        // Built before invalidateAll so it exists when the first pass attaches it.
        mCallback1 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x10 is set, but every mask in executeBindings (0x19, 0x1a,
                // 0x1c, 0x18, 0x10) contains it, so the first pass binds everything.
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
        boolean variableSet = true;
        // Id 5 goes to setViewModel; any other id returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask except 0x10, so a new model re-reads all three LiveData and the
            // error action but leaves the click listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result makes the
        // base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        // LiveData changes arrive with fieldId 0, the only id that sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        // Same rule for the content LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        // Same rule for the exception LiveData, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock; changes during the pass set fresh bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel viewModel = mViewModel;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        int viewModelProgressVisibilityDataGetValueInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        kotlin.jvm.functions.Function0 viewModelOnDefaultErrorActionClicked = null;

        // 0x19 means setup, model or progress value; if only the progress value changed (0x1), the
        // other reads below are skipped.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressVisibilityData
                    viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }
                // Re-registering slot 0 with the current LiveData, or null, moves observation from
                // an old model's LiveData to the new one.
                updateLiveDataRegistration(0, viewModelProgressVisibilityData);


                // A missing model, a missing LiveData or an unset value leaves this Integer null,
                // and safeUnbox then gives 0, which is View.VISIBLE.
                if (viewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                viewModelProgressVisibilityDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
        }
        // 0x1a means setup, model or content value, with the same null-to-0 unboxing as the
        // progress value.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                updateLiveDataRegistration(1, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
        }
        // 0x1c means setup, model or exception value; a null exception is passed on to the adapter
        // unchanged.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel.getExceptionData();
                }
                updateLiveDataRegistration(2, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                }
        }
        // 0x18 means setup or model only: the action function is read by a plain getter with no
        // change bit of its own.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onDefaultErrorActionClicked
                    viewModelOnDefaultErrorActionClicked = viewModel.getOnDefaultErrorActionClicked();
                }
        }
        // Attached only on the setup pass; the callback reads mViewModel at click time, so a model
        // swap needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Views are updated after all reads, each under the same mask that guarded its read.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelProgressVisibilityDataGetValueInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            mBindingComponent.getErrorViewBindings().setException(this.mboundView3, viewModelExceptionDataGetValue);
        }
        // The exception and the action are set by separate adapter calls, so an exception update
        // (0x4) leaves the action callback as it was.
        if ((dirtyFlags & 0x18L) != 0) {

            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView3, viewModelOnDefaultErrorActionClicked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read on each click, so a model set after binding is used; with no model the click does
        // nothing.
        se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.logout();
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibilityData
        flag 1 (0x2L): viewModel.contentVisibilityData
        flag 2 (0x4L): viewModel.exceptionData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
