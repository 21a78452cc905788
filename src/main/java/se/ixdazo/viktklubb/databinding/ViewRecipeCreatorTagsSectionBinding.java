/*
 * Declares the abstract binding for the tags section of the recipe creator. It exposes the action
 * button and the UnderlinedTitle18 headline, and keeps the bindable TagsSectionVHM. Static
 * factories inflate view_recipe_creator_tags_section or bind a view of it that already exists.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id. setItem is
 * abstract, so the subclass handles dirty marking and the rebind.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.TagsSectionVHM;

/**
 * Typed access to the view_recipe_creator_tags_section layout of the recipe creator.
 */
public abstract class ViewRecipeCreatorTagsSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final UnderlinedTitle18 headline;

  /**
   * Bindable, so a new item can be announced under its property id. getItem returns the last value
   * set, and it is null before setItem.
   */
  @Bindable
  protected TagsSectionVHM mItem;

  /**
   * The subclass passes in the button and headline it located in the layout. _localFieldCount
   * counts the observable fields it watches.
   */
  protected ViewRecipeCreatorTagsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton,
      UnderlinedTitle18 headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headline = headline;
  }

  public abstract void setItem(@Nullable TagsSectionVHM item);

  @Nullable
  public TagsSectionVHM getItem() {
    return mItem;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static ViewRecipeCreatorTagsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeCreatorTagsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeCreatorTagsSectionBinding>inflateInternal(inflater, R.layout.view_recipe_creator_tags_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, giving a detached section without container layout parameters.
   */
  @NonNull
  public static ViewRecipeCreatorTagsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeCreatorTagsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeCreatorTagsSectionBinding>inflateInternal(inflater, R.layout.view_recipe_creator_tags_section, null, false, component);
  }

  /**
   * Binds the root view of view_recipe_creator_tags_section after it has been inflated, using the
   * default component.
   */
  public static ViewRecipeCreatorTagsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecipeCreatorTagsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecipeCreatorTagsSectionBinding)bind(component, view, R.layout.view_recipe_creator_tags_section);
  }
}
