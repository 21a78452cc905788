package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the empty state shown when a filtered recipe search finds nothing. Its constructor
 * takes the icon, two labels, seven filter labels, seven example labels and a guideline, but
 * stores none of them, so callers can reach no view through this type and construction only passes
 * on to ViewDataBinding.
 */
public abstract class ViewEmptyFilteredRecipesInfoBinding extends ViewDataBinding {
  protected ViewEmptyFilteredRecipesInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterExampleLabel1AtEmptyFilteredRecipesInfoView,
      TextView filterExampleLabel2AtEmptyFilteredRecipesInfoView,
      TextView filterExampleLabel3AtEmptyFilteredRecipesInfoView,
      TextView filterExampleLabel4AtEmptyFilteredRecipesInfoView,
      TextView filterExampleLabel5AtEmptyFilteredRecipesInfoView,
      TextView filterExampleLabel6AtEmptyFilteredRecipesInfoView,
      TextView filterExampleLabel7AtEmptyFilteredRecipesInfoView,
      TextView filterLabel1AtEmptyFilteredRecipesInfoView,
      TextView filterLabel2AtEmptyFilteredRecipesInfoView,
      TextView filterLabel3AtEmptyFilteredRecipesInfoView,
      TextView filterLabel4AtEmptyFilteredRecipesInfoView,
      TextView filterLabel5AtEmptyFilteredRecipesInfoView,
      TextView filterLabel6AtEmptyFilteredRecipesInfoView,
      TextView filterLabel7AtEmptyFilteredRecipesInfoView, ImageView iconAtEmptyFilteredRecipesInfoView,
      TextView label1AtEmptyFilteredRecipesInfoView, TextView label2AtEmptyFilteredRecipesInfoView,
      Guideline leftGuidelineAtEmptyFilteredRecipesInfoView) {
    // The subclass passes a local field count of 0, so no observable field is tracked for changes.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
