/*
 * Keeps the logging screen's search field and scanner button in step with a LoggingHqViewModel.
 * Setting the model, a new value in either of its two observed MutableStateFlows, or invalidateAll
 * each puts a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and redoes only the view updates whose mask they touch. The search hint and input
 * click listener go through a SearchField.SearchFieldBindings taken from the binding component,
 * and taps on the scanner button come back through _internalCallbackOnClick to the model.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ActivityLoggingHqBindingImpl extends ActivityLoggingHqBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the three ComposeView ids to slots 3 to 5 of the array built by mapBindings, which the
    // private constructor casts into the matching fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarComposeView, 3);
    sViewsWithIds.put(R.id.buttonBarComposeView, 4);
    sViewsWithIds.put(R.id.verticalContentComposeView, 5);
  }
  // views
  @NonNull
  private final android.widget.ImageButton mboundView2;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback38;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityLoggingHqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for 6 slots, one for each view the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityLoggingHqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed values, the two StateFlows registered as slots 0 and 1 in
    // executeBindings.
    super(bindingComponent, root, 2
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (se.ixdazo.viktklubb.core.view.SearchField) bindings[1]
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        );
    // executeBindings calls getSearchFieldBindings on mBindingComponent, so a component supplying
    // SearchField.SearchFieldBindings must be present.
    ensureBindingComponentIsNotNull(SearchField.SearchFieldBindings.class);
    this.mboundView2 = (android.widget.ImageButton) bindings[2];
    this.mboundView2.setTag(null);
    this.rootViewAtLoggingHqActivity.setTag(null);
    this.searchViewAtLoggingHqActivity.setTag(null);
    setRootTag(root);
    // listeners
    mCallback38 = new OnClickListener(this, 1);
    // Marks everything dirty so the first executeBindings sets visibility, click listener, hint
    // and search handler.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bits used throughout: 0x1 hint flow changed, 0x2 scanner visibility flow changed, 0x4
        // model replaced, 0x8 full refresh; 0x8 lies in every mask that executeBindings checks, so
        // it redoes every update.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the all-ones start value held before the constructor's invalidateAll,
    // counts as pending work.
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
    // 5 is the variable id for viewModel, the same id setViewModel passes to
    // notifyPropertyChanged; any other id returns false so the caller knows it was not taken.
    if (5 == variableId) {
      setViewModel((se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 falls inside the masks 0xd, 0xc and 0xe, so a new model re-reads hint, search
        // handler and scanner visibility, but the button's OnClickListener is left alone because
        // only 0x8 sets it.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateStateFlowRegistration, 0 for
    // searchViewHintData and 1 for scannerButtonVisibility; returning true tells the base class a
    // rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSearchViewHintData((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelScannerButtonVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchViewHintData(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSearchViewHintData, int fieldId) {
    // Only fieldId 0, a change of the flow's value, marks the hint dirty; other ids return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelScannerButtonVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelScannerButtonVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving while bindings run sets fresh
    // bits for the next pass instead of being wiped unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSearchViewHintDataGetValue = null;
    java.lang.Integer viewModelScannerButtonVisibilityGetValue = null;
    int viewModelScannerButtonVisibilityVisibilityGone = 0;
    se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel viewModel = mViewModel;
    kotlin.jvm.functions.Function0 viewModelSearchClickListener = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSearchViewHintData = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelScannerButtonVisibility = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1 with 0x4 and 0x8; for example a new hint value sets only 0x1, so this block
        // and setHint run while the 0xc and 0xe blocks are skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchViewHintData
                    viewModelSearchViewHintData = viewModel.getSearchViewHintData();
                }
                // Registering slot 0 on each pass moves observation to the current model's flow;
                // with a null model the flow is null and the hint becomes null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSearchViewHintData);


                if (viewModelSearchViewHintData != null) {
                    // read viewModel.searchViewHintData.getValue()
                    viewModelSearchViewHintDataGetValue = viewModelSearchViewHintData.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSearchClickListener()
                    viewModelSearchClickListener = viewModel.getSearchClickListener();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.scannerButtonVisibility
                    viewModelScannerButtonVisibility = viewModel.getScannerButtonVisibility();
                }
                // Same for slot 1, so a later value in the scanner visibility flow reaches
                // onChangeViewModelScannerButtonVisibility.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelScannerButtonVisibility);


                if (viewModelScannerButtonVisibility != null) {
                    // read viewModel.scannerButtonVisibility.getValue()
                    viewModelScannerButtonVisibilityGetValue = viewModelScannerButtonVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scannerButtonVisibility.getValue())
                viewModelScannerButtonVisibilityVisibilityGone = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScannerButtonVisibilityGetValue);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.mboundView2.setVisibility(viewModelScannerButtonVisibilityVisibilityGone);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // The listener needs no model at bind time because _internalCallbackOnClick reads
        // mViewModel when tapped, so it is set only on a full refresh.
        this.mboundView2.setOnClickListener(mCallback38);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.mBindingComponent.getSearchFieldBindings().setHint(this.searchViewAtLoggingHqActivity, viewModelSearchViewHintDataGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.mBindingComponent.getSearchFieldBindings().setInputFieldClickListener(this.searchViewAtLoggingHqActivity, viewModelSearchClickListener);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The model is read at tap time, and a tap while no model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onScannerClicked();
    }
  }
}
