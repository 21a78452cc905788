/*
 * Keeps the user foodstuffs screen in step with its view model: it watches three LiveData values,
 * namely the item list, the list's visibility and an error, and pushes them into the recycler view
 * and an error view. Each change source sets its own bit in mDirtyFlags under a lock and asks for
 * a rebind; executeBindings later takes and clears all bits at once and updates only the views
 * whose bits are set. Bits 0x1, 0x2 and 0x4 stand for the three LiveData values, 0x8 for a new
 * view model and 0x10 for a full invalidation, so a new model or invalidateAll refreshes
 * everything.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;
import se.ixdazo.viktklubb.features.error.ErrorView;

public class FragmentUserFoodstuffsBindingImpl extends FragmentUserFoodstuffsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both stay null because the layout has no included layouts and no views reached only by id,
    // so mapBindings finds just the three bound views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout frameLayout;

  @NonNull
  private final ErrorView errorView;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * reaches invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentUserFoodstuffsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and returns 3 views: [0] the root FrameLayout, [1] the
    // recycler view and [2] the error view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentUserFoodstuffsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here 3 is the number of LiveData slots, matching ids 0 to 2 in onFieldChange and
    // updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[1]
        );
    // Fails at construction rather than later in executeBindings, which calls
    // getRecyclerViewBindings and getErrorViewBindings on mBindingComponent.
    ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.errorView = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2];
    this.errorView.setTag(null);
    this.recyclerViewAtUserFoodstuffsFragment.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view can find it.
    setRootTag(root);
    // Schedules the first full bind, so the views get values even if no model is ever set: the
    // list then gets null, the error view gets null and the recycler view gets visibility 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x10 alone already matches every mask in
        // executeBindings.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the id that setViewModel announces through notifyPropertyChanged is accepted; any other
    // id returns false, so the caller knows the variable is not part of this layout.
    if (5 == variableId) {
      setViewModel((se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel ViewModel) {
    // The field is written before the 0x8 bit is set, so the next executeBindings reads the new
    // model when it acts on that bit.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for items, 1 for visibility,
    // 2 for the exception. Returning true tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
      case 1 :
        return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means that every property of the observed object changed
  private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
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
    // Taking and clearing the flags in one locked step means a change that arrives while the views
    // are being updated sets a fresh bit and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
    // A local copy, so that one pass works with a single model even if setViewModel runs
    // meanwhile.
    se.ixdazo.viktklubb.features.search.useritems.UserFoodstuffsViewModel viewModel = mViewModel;
    int viewModelContentVisibilityDataGetValueUnboxed = 0;
    androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
    androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
    java.lang.Integer viewModelContentVisibilityDataGetValue = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorClicked = null;
    se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;

    if ((dirtyFlags & 0x1fL) != 0) {
      // Example: if only the exception LiveData emits, the flags are 0x4. Then 0x4 & 0x1c is
      // nonzero, so only the error view is refreshed, while 0x4 & 0x19, 0x4 & 0x1a and 0x4 & 0x18
      // are all zero.
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read viewModel.itemsData
          viewModelItemsData = viewModel.getItemsData();
        }
        // Called even when the LiveData is null: registering null for slot 0 drops the observer of
        // the previous model's list, and a new LiveData replaces it.
        updateLiveDataRegistration(0, viewModelItemsData);
        if (viewModelItemsData != null) {
          // read viewModel.itemsData.getValue()
          viewModelItemsDataGetValue = viewModelItemsData.getValue();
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
          viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
        }
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the list shows while
        // visibility has no value.
        viewModelContentVisibilityDataGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
      }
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
      // onErrorClicked is a plain property, not LiveData, so it is read again only for a new model
      // or a full invalidation.
      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
          // read viewModel.onErrorClicked
          viewModelOnErrorClicked = viewModel.getOnErrorClicked();
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // Passes null when there is no model or no error, and the error binding adapter decides how
      // that clears the error view.
      this.mBindingComponent.getErrorViewBindings().setException(this.errorView, viewModelExceptionDataGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorView, viewModelOnErrorClicked);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.recyclerViewAtUserFoodstuffsFragment.setVisibility(viewModelContentVisibilityDataGetValueUnboxed);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // The list goes to the recycler view binding adapter of mBindingComponent, which the
      // constructor ensured is present.
      this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtUserFoodstuffsFragment, viewModelItemsDataGetValue);
    }
  }
}
