/*
 * Binds a shared StartWeightPlanViewModel to a weight label and a next button in the final-goal
 * overview layout. The label text comes from the view model's finalGoalOverviewTextData LiveData,
 * observed in slot 0. A change sets 0x1, a new view model sets 0x2, and a full invalidation sets
 * 0x4, and executeBindings applies whatever those bits require. The button gets a single click
 * listener that routes back to _internalCallbackOnClick, which calls onFinalGoalReviewed on the
 * view model current at click time.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class FragmentFinalGoalOverviewBindingImpl extends FragmentFinalGoalOverviewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no expressions map to array slots 3 to 11; slots 0 to 2 (root,
    // weight label, button) are found through layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconViewAtFinalGoalOverviewFragment, 3);
    sViewsWithIds.put(R.id.headlineAtFinalGoalOverviewFragment, 4);
    sViewsWithIds.put(R.id.bullet1, 5);
    sViewsWithIds.put(R.id.infoLabel1AtFinalGoalOverviewFragment, 6);
    sViewsWithIds.put(R.id.bullet2, 7);
    sViewsWithIds.put(R.id.infoLabel2AtFinalGoalOverviewFragment, 8);
    sViewsWithIds.put(R.id.bullet3, 9);
    sViewsWithIds.put(R.id.infoLabel3AtFinalGoalOverviewFragment, 10);
    sViewsWithIds.put(R.id.horizontalCenterGuideline, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback3;

  public FragmentFinalGoalOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 covers array slots 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentFinalGoalOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
    // Slot 2 is the button and slot 1 the weight label; the rest come from the id table above.
    super(bindingComponent, root, 1
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        , (TextView) bindings[4]
        , (Guideline) bindings[11]
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (Button) bindings[2]
        , (TextView) bindings[1]
        );
    // The root ConstraintLayout is held privately, since no public field is declared for it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nextButtonAtFinalGoalOverviewFragment.setTag(null);
    this.weightLabelAtFinalGoalOverviewFragment.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The 0x4 bit is inside both the 0x4 and 0x7 tests, so the click listener and the text are
      // both bound next pass.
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
    boolean variableSet = true;
    // 4 is the sharedViewModel variable id; other ids return false.
    if (4 == variableId) {
      setSharedViewModel((StartWeightPlanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSharedViewModel(@Nullable StartWeightPlanViewModel SharedViewModel) {
    this.mSharedViewModel = SharedViewModel;
    synchronized(this) {
      // 0x2 makes the next pass reread the LiveData from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field, finalGoalOverviewTextData.
        return onChangeSharedViewModelFinalGoalOverviewTextData((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSharedViewModelFinalGoalOverviewTextData(
      MutableLiveData<String> SharedViewModelFinalGoalOverviewTextData, int fieldId) {
    // Only fieldId 0 sets 0x1 and triggers a rebind.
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
      // Clearing under the lock keeps bits raised during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // sharedViewModel
    StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
    // sharedViewModel.finalGoalOverviewTextData.getValue()
    String sharedViewModelFinalGoalOverviewTextDataGetValue = null;
    // sharedViewModel.finalGoalOverviewTextData
    MutableLiveData<String> sharedViewModelFinalGoalOverviewTextData = null;

    if ((dirtyFlags & 0x7L) != 0) {



      if (sharedViewModel != null) {
        // read sharedViewModel.finalGoalOverviewTextData
        sharedViewModelFinalGoalOverviewTextData = sharedViewModel.getFinalGoalOverviewTextData();
      }
      // Runs even for a null LiveData, so slot 0 tracks only the current view model's data.
      updateLiveDataRegistration(0, sharedViewModelFinalGoalOverviewTextData);


      if (sharedViewModelFinalGoalOverviewTextData != null) {
        // read sharedViewModel.finalGoalOverviewTextData.getValue()
        sharedViewModelFinalGoalOverviewTextDataGetValue = sharedViewModelFinalGoalOverviewTextData.getValue();
      }
    }
    // The listener never changes and reads the view model at click time, so only a full
    // invalidation reattaches it.
    if ((dirtyFlags & 0x4L) != 0) {

      this.nextButtonAtFinalGoalOverviewFragment.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: setting sharedViewModel to null raises 0x2, the LiveData stays null, and setText
      // receives null.
      TextViewBindingAdapter.setText(this.weightLabelAtFinalGoalOverviewFragment, sharedViewModelFinalGoalOverviewTextDataGetValue);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // sharedViewModel != null
    boolean sharedViewModelJavaLangObjectNull = false;
    // sharedViewModel
    StartWeightPlanViewModel sharedViewModel = mSharedViewModel;



    // A click before any view model is set does nothing, because of this null check.
    sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
    if (sharedViewModelJavaLangObjectNull) {


      // Calls the handler on the view model read at click time, not the one bound last.
      sharedViewModel.onFinalGoalReviewed();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
