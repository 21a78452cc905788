/*
 * Declares the bindable surface of the recipe name section: a text view, a ComposeView, and a
 * nullable name-section model that a concrete subclass turns into view state through setItem. The
 * static inflate and bind methods create or attach that binding for the view_recipe_name_section
 * layout, and every overload without a component falls back to the default binding component.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter;

public abstract class ViewRecipeNameSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelAtLogbookCalendarButton;

  @NonNull
  public final ComposeView userRecipeBadgeComposeViewAtRecipeNameSection;

  /**
   * Holds the model setItem last received; getItem returns it, and it is null until set.
   */
  @Bindable
  protected RecipeAdapter.NameSectionVHM mItem;

  /**
   * Views arrive already resolved by the subclass, in the order text view then ComposeView. The
   * local field count passes through to the base class.
   */
  protected ViewRecipeNameSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelAtLogbookCalendarButton, ComposeView userRecipeBadgeComposeViewAtRecipeNameSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelAtLogbookCalendarButton = labelAtLogbookCalendarButton;
    this.userRecipeBadgeComposeViewAtRecipeNameSection = userRecipeBadgeComposeViewAtRecipeNameSection;
  }

  public abstract void setItem(@Nullable RecipeAdapter.NameSectionVHM item);

  @Nullable
  public RecipeAdapter.NameSectionVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewRecipeNameSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeNameSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ViewRecipeNameSectionBinding>inflateInternal(inflater, R.layout.view_recipe_name_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeNameSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeNameSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeNameSectionBinding>inflateInternal(inflater, R.layout.view_recipe_name_section, null, false, component);
  }

  public static ViewRecipeNameSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeNameSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_recipe_name_section.
    return (ViewRecipeNameSectionBinding)bind(component, view, R.layout.view_recipe_name_section);
  }
}
