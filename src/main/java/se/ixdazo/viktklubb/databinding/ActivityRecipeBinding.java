/*
 * Declares the typed handle for the activity_recipe layout. Twelve views of that layout are
 * exposed as final fields set once through the constructor, alongside the RecipeViewModel the
 * layout binds to. Inflation and binding go through ViewDataBinding's inflateInternal and bind
 * with R.layout.activity_recipe, using the default binding component unless a component is passed
 * to the deprecated overloads. A concrete subclass implements setViewModel and performs the view
 * updates.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import eightbitlab.com.blurview.BlurView;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView;
import se.ixdazo.viktklubb.features.recipe.RecipeViewModel;

/**
 * Callers read the view fields directly instead of looking views up, and receive whichever
 * concrete subclass the binding library creates for the layout.
 */
public abstract class ActivityRecipeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarAtRecipeActivity;

  @NonNull
  public final BlurView blurViewAtRecipeActivity;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarAtRecipeActivity;

  @NonNull
  public final ImageButton fullscreenButton;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View fullscreenScrimView;

  @NonNull
  public final FrameLayout imageContainerAtRecipeActivity;

  @NonNull
  public final Button logRecipeButtonAtRecipeActivity;

  /**
   * Shares the FrameLayout type with imageContainerAtRecipeActivity, so swapping the two
   * constructor arguments would still compile.
   */
  @NonNull
  public final FrameLayout pinnedView;

  @NonNull
  public final ImageView recipeImageViewAtRecipeActivity;

  @NonNull
  public final DefaultVerticalRecyclerView recyclerViewAtRecipeActivity;

  @NonNull
  public final CoordinatorLayout rootAtRecipeActivity;

  @NonNull
  public final Toolbar toolbarAtRecipeActivity;

  @Bindable
  protected RecipeViewModel mViewModel;

  /**
   * Arguments are matched to fields purely by position, in alphabetical order of the field names,
   * so callers must keep that order.
   */
  protected ActivityRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarAtRecipeActivity, BlurView blurViewAtRecipeActivity,
      CollapsingToolbarLayout collapsingToolbarAtRecipeActivity, ImageButton fullscreenButton,
      View fullscreenScrimView, FrameLayout imageContainerAtRecipeActivity,
      Button logRecipeButtonAtRecipeActivity, FrameLayout pinnedView,
      ImageView recipeImageViewAtRecipeActivity,
      DefaultVerticalRecyclerView recyclerViewAtRecipeActivity,
      CoordinatorLayout rootAtRecipeActivity, Toolbar toolbarAtRecipeActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarAtRecipeActivity = appBarAtRecipeActivity;
    this.blurViewAtRecipeActivity = blurViewAtRecipeActivity;
    this.collapsingToolbarAtRecipeActivity = collapsingToolbarAtRecipeActivity;
    this.fullscreenButton = fullscreenButton;
    this.fullscreenScrimView = fullscreenScrimView;
    this.imageContainerAtRecipeActivity = imageContainerAtRecipeActivity;
    this.logRecipeButtonAtRecipeActivity = logRecipeButtonAtRecipeActivity;
    this.pinnedView = pinnedView;
    this.recipeImageViewAtRecipeActivity = recipeImageViewAtRecipeActivity;
    this.recyclerViewAtRecipeActivity = recyclerViewAtRecipeActivity;
    this.rootAtRecipeActivity = rootAtRecipeActivity;
    this.toolbarAtRecipeActivity = toolbarAtRecipeActivity;
  }

  /**
   * getViewModel only returns mViewModel, so it reports a model only after an implementation has
   * stored one there.
   */
  public abstract void setViewModel(@Nullable RecipeViewModel viewModel);

  @Nullable
  public RecipeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated root is added to the given parent; the default component
   * is null if none was registered.
   */
  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecipeBinding>inflateInternal(inflater, R.layout.activity_recipe, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and its layout params are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecipeBinding>inflateInternal(inflater, R.layout.activity_recipe, null, false, component);
  }

  public static ActivityRecipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to ActivityRecipeBinding, so the view must come from activity_recipe.
   */
  @Deprecated
  public static ActivityRecipeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecipeBinding)bind(component, view, R.layout.activity_recipe);
  }
}
