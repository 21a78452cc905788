/*
 * Concrete binding for the report-foodstuff confirmation layout. Its only behaviour is a click
 * listener on the OK button that calls goBack on the current ReportFoodstuffViewModel. The
 * constructor maps the six views and schedules a first bind with invalidateAll, during which
 * executeBindings attaches the listener. Setting a view model marks a dirty bit and requests a
 * rebind but changes no view.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import se.ixdazo.viktklubb.R;

public class FragmentReportFoodstuffConfirmationBindingImpl extends FragmentReportFoodstuffConfirmationBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views are found by id, at slots 2 to 5. The root, slot 0, and the button,
        // slot 1, are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbUpBgAtReportFoodstuffConfirmationFragment, 2);
        sViewsWithIds.put(R.id.thumbUpAtReportFoodstuffConfirmationFragment, 3);
        sViewsWithIds.put(R.id.thankYouTextViewAtReportFoodstuffConfirmation, 4);
        sViewsWithIds.put(R.id.thankYouMessageAtReportFoodstuffConfirmation, 5);
    }
    /**
     * Routes clicks to _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener mCallback66;

    /**
     * Starts with all bits set until invalidateAll sets 0x2. Bit 0x1 marks a new view model and
     * bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentReportFoodstuffConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReportFoodstuffConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no LiveData is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the root and the button carried binding tags, so only they are cleared.
        this.okButtonAtReportFoodstuffConfirmationFragment.setTag(null);
        this.rootViewAtReportFoodstuffConfirmation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because the listener is its only binding.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // As in the other bindings, id 5 is the view model, and any other id is reported as not
        // set.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel viewModel = mViewModel;

        // Only the full-refresh bit attaches the listener, so setViewModel alone (0x1) leaves the
        // views untouched. The listener still reaches a new model because it reads mViewModel when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.okButtonAtReportFoodstuffConfirmationFragment.setOnClickListener(mCallback66);
        }
    }
    /**
     * The model is read once, and goBack is called only if one is set. A click with no view model
     * is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.goBack();
        }
    }
}
