/*
 * Declares the typed view fields and the two @Bindable view model slots for the final achievement
 * layout, plus static inflate methods that build the binding from
 * R.layout.fragment_final_achievement. The implementing class supplies setSharedViewModel and
 * setViewModel, which fill mSharedViewModel and mViewModel; the getters here just return those
 * fields.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.achievements.AchievementFlowViewModel;
import se.ixdazo.viktklubb.features.achievements.FinalAchievementViewModel;

public abstract class FragmentFinalAchievementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootAtPartialAchievementFragment;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected AchievementFlowViewModel mSharedViewModel;

  @Bindable
  protected FinalAchievementViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable ids the implementing class may register.
   */
  protected FragmentFinalAchievementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView goalBadgeView,
      ConstraintLayout rootAtPartialAchievementFragment, TextView textView4, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootAtPartialAchievementFragment = rootAtPartialAchievementFragment;
    this.textView4 = textView4;
  }

  @Nullable

  public AchievementFlowViewModel getSharedViewModel() {

      return mSharedViewModel;

  }


  public abstract void setSharedViewModel(@Nullable AchievementFlowViewModel sharedViewModel);

  @Nullable

  public FinalAchievementViewModel getViewModel() {

      return mViewModel;

  }


  public abstract void setViewModel(@Nullable FinalAchievementViewModel viewModel);

  @NonNull
  public static FragmentFinalAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must place the binding's
    // root view into its own hierarchy.
    return ViewDataBinding.<FragmentFinalAchievementBinding>inflateInternal(inflater, R.layout.fragment_final_achievement, null, false, component);
  }
}
