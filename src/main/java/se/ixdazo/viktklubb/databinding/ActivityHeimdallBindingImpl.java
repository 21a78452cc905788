/*
 * Binds a HeimdallViewModel to a screen with a logo and an error view. When the view model's
 * exceptionData holds a value, the logo is hidden and the error view receives the exception, and
 * the error view's action runs the view model's onErrorTryAgain. setViewModel, onFieldChange and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * consumes those bits and pushes the values to the views.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings;
import se.ixdazo.viktklubb.features.error.LocalizedException;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel;
import se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel;
import se.ixdazo.viktklubb.generated.callback.Function0;

public class ActivityHeimdallBindingImpl extends ActivityHeimdallBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view without a binding expression is listed by id; index 3 puts it in the
        // fourth slot of the bindings array passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataControllerAtHeimdallActivity, 3);
    }
    // callback
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback;

    public ActivityHeimdallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout from root and fills an array of 4 views, using
        // sViewsWithIds for the id-only view and layout tags for the rest; the private constructor
        // then unpacks that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHeimdallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Fails early unless the binding component supplies ErrorViewBindings, because
        // executeBindings calls setException and setOnActionClicked through it.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        // Clears the layout tags that were used to locate these views during mapping.
        this.errorViewAtUserItemsActivity.setTag(null);
        this.logoAtHeimdallActivity.setTag(null);
        this.rootAtHeimdallActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Forces the first pass, so the click handler and the initial visibility are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial all-ones value; 0x4 alone
                // still falls inside the 0x7 mask, so a full pass both reads exceptionData and
                // attaches the click handler.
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
        // Only variable id 5 is accepted; any other id leaves state unchanged and returns false,
        // so the caller knows it was not applied.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed, so the next executeBindings re-reads exceptionData
            // and re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the exceptionData LiveData registered in executeBindings; any other
                // slot is ignored.
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true makes the base class schedule a rebind; other field ids
                    // return false and cause no rebind.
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
            // Snapshotting and clearing under the lock means changes that arrive while the views
            // are being updated set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        int viewModelExceptionDataGetValueViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel.getExceptionData();
                }
                // Points observer slot 0 at the current LiveData, or at nothing when the view
                // model or its exceptionData is null, so a replaced view model stops triggering
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                }


                // read (viewModel.exceptionData.getValue()) == null
                boolean viewModelExceptionDataGetValueViewModelExceptionDataValueNull = (viewModelExceptionDataGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelExceptionDataGetValueViewModelExceptionDataValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (viewModel.exceptionData.getValue()) == null ? View.VISIBLE : View.INVISIBLE
                viewModelExceptionDataGetValueViewVISIBLEViewINVISIBLE = ((viewModelExceptionDataGetValueViewModelExceptionDataValueNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model yields a null exception here, so the error view is also given
                // null whenever the logo is shown.
                mBindingComponent.getErrorViewBindings().setException(this.errorViewAtUserItemsActivity, viewModelExceptionDataGetValue);
            this.logoAtHeimdallActivity.setVisibility(viewModelExceptionDataGetValueViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the 0x4 pass from invalidateAll, because mCallback never changes
            // after construction.
            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtUserItemsActivity, (kotlin.jvm.functions.Function0) (mCallback));
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.heimdall.HeimdallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing; the method returns null whatever the
        // sourceId.
        if (viewModelJavaLangObjectNull) {




            viewModel.onErrorTryAgain();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.exceptionData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.exceptionData.getValue() == null ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.exceptionData.getValue() == null ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
