/*
 * Keeps the kcal-restricted-days activity's views in step with its view model. Progress
 * visibility, content visibility and the error view's exception come from three LiveData objects,
 * and the error view's action calls back into the model. Setters and LiveData change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates just the views they cover. The constructor must end with invalidateAll so that
 * the first pass reads everything and installs the error action listener, which only another
 * invalidateAll reinstalls.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.generated.callback.Function0;

public class ActivityChangeKcalRestrictedDaysBindingImpl extends ActivityChangeKcalRestrictedDaysBinding implements Function0.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener handed to the error view. It is built with source id 1 and lands in
     * _internalCallbackInvoke.
     */
    @NonNull
    private final kotlin.jvm.functions.Function0<kotlin.Unit> errorActionCallback;
    /**
     * Bit 0x1 marks a progress LiveData change, 0x2 a content LiveData change, 0x4 an exception
     * LiveData change, 0x8 a replaced model and 0x10 a full invalidation. Every read and write
     * happens under synchronized(this), and the starting -1L is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the toolbar is found by id, into slot 4. No binding expression targets it, so it
        // gets no tag clearing below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarAtKcalRestrictedDaysActivity, 4);
    }

    public ActivityChangeKcalRestrictedDaysBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 5-slot array, and the private constructor
        // casts from those slot indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityChangeKcalRestrictedDaysBindingImpl(DataBindingComponent bindingComponent,
                                                        @NonNull View root, Object[] bindings) {
        // The value 3 reserves three observable slots, matching registrations 0, 1 and 2 in
        // executeBindings.
        super(bindingComponent, root, 3
                , (ErrorView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[4]
        );
        // Fails at construction when no binding component is present, since executeBindings
        // reaches ErrorViewBindings through mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        // Clears the lookup tags left on the bound views after mapping, then tags the root with
        // this binding so it can be found from the view.
        this.errorViewAtStartProgramActivity.setTag(null);
        this.fragmentContainerAtKcalRestrictedDaysActivity.setTag(null);
        this.progressBarAtStartProgramActivity.setTag(null);
        this.rootAtChangeKcalRestrictedDaysActivyty.setTag(null);
        setRootTag(root);
        // listeners
        this.errorActionCallback = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Schedules the first pass with only 0x10 set. Every mask in executeBindings includes
        // 0x10, so that pass reads all three LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the 0x10 set by the constructor before the
        // first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 5 is the only one routed, and it goes to setViewModel. Any other id returns
        // false and its value is ignored.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in all three LiveData masks, so a new model makes the next pass fetch
            // each LiveData afresh and move its observers there.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is progress, 1 is
        // content and 2 is exception. Returning true requests a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        // Only fieldId 0 sets the dirty bit and reports a change; any other fieldId is ignored.
        // The two handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock before touching views. A change that arrives
        // while views are updating then sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelProgressVisibilityDataValue = null;
        se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        java.lang.Integer viewModelContentVisibilityDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so progress is re-read on a full invalidation, a new model
            // or a progress change. For example, with flags 0x2 (only content changed), 0x2 & 0x19
            // is 0 and progress is skipped, while 0x2 & 0x1a is 0x2 and content is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibilityData
                    viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }
                // This runs even when the LiveData is null, so a null model drops the observer
                // that slot 0 held before.
                updateLiveDataRegistration(0, viewModelProgressVisibilityData);


                if (viewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataValue = viewModelProgressVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                updateLiveDataRegistration(1, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataValue = viewModelContentVisibilityData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel.getExceptionData();
                }
                updateLiveDataRegistration(2, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataValue = viewModelExceptionData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes the current exception to the error view through the component's
            // ErrorViewBindings. The value is null when either the model or its value is null.
            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtStartProgramActivity, viewModelExceptionDataValue);
        }
        // 0x10 is set only by invalidateAll, so the click listener is installed on the first pass
        // and after any later invalidateAll, but not on a model swap.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtStartProgramActivity, this.errorActionCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so with no model or no
            // value the container is shown.
            this.fragmentContainerAtKcalRestrictedDaysActivity.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataValue));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same null handling, so a missing progress value leaves the indicator
            // visible.
            this.progressBarAtStartProgramActivity.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataValue));
        }
    }

    // Listener Stub Implementations
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysViewModel viewModel = mViewModel;
        // viewModel == null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNotNull = false;


        // sourceId is not checked because the listener with id 1 is the only one created. The
        // model was copied into a local once, so a concurrent setViewModel cannot null it between
        // this check and the call. With no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) == (null);
        viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
        if (viewModelJavaLangObjectNotNull) {
            viewModel.onErrorActionClicked();
        }
        return null;
    }
}
