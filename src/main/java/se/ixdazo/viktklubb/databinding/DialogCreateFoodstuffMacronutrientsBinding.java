/*
 * Holds references to the views of the macronutrient entry dialog layout and inflates that layout,
 * leaving the view model wiring to a concrete subclass through setViewModel. Both inflate
 * overloads end in ViewDataBinding.inflateInternal for
 * R.layout.dialog_create_foodstuff_macronutrients. The constructor then stores the four
 * SmartFloatInput fields and the error label, so callers can read and update them directly.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel;

public abstract class DialogCreateFoodstuffMacronutrientsBinding extends ViewDataBinding {

  @NonNull
  public final se.ixdazo.viktklubb.core.view.SmartFloatInput alcoholInputAtCreateFoodstuffMacronutrientsDialog;

  @NonNull
  public final se.ixdazo.viktklubb.core.view.SmartFloatInput carbsInputAtCreateFoodstuffMacronutrientsDialog;

  @NonNull
  public final TextView errorLabelAtCreateFoodstuffMacronutrientsDialog;

  @NonNull
  public final se.ixdazo.viktklubb.core.view.SmartFloatInput fatInputAtCreateFoodstuffMacronutrientsDialog;

  @NonNull
  public final se.ixdazo.viktklubb.core.view.SmartFloatInput proteinInputAtCreateFoodstuffMacronutrientsDialog;

  /**
   * Stays null until a subclass assigns it; the base class only declares the slot.
   */
  protected MacronutrientsViewModel mViewModel;

  /**
   * Receives every view in the layout, but only the four inputs and the error label are stored as
   * fields. The labels, the divider and both buttons are not kept.
   */
  protected DialogCreateFoodstuffMacronutrientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      se.ixdazo.viktklubb.core.view.SmartFloatInput alcoholInputAtCreateFoodstuffMacronutrientsDialog,
      TextView alcoholLabelAtCreateFoodstuffMacronutrientsDialog,
      se.ixdazo.viktklubb.core.view.SmartFloatInput carbsInputAtCreateFoodstuffMacronutrientsDialog,
      TextView carbsLabelAtCreateFoodstuffMacronutrientsDialog,
      TextView errorLabelAtCreateFoodstuffMacronutrientsDialog,
      se.ixdazo.viktklubb.core.view.SmartFloatInput fatInputAtCreateFoodstuffMacronutrientsDialog,
      TextView fatLabelAtCreateFoodstuffMacronutrientsDialog,
      View horizontalDividerAtCreateFoodstuffMacronutrientsDialog,
      TextView infoLabelAtCreateFoodstuffMacronutrientsDialog,
      Button negativeButtonAtCreateFoodstuffMacronutrientsDialog,
      Button positiveButtonAtCreateFoodstuffMacronutrientsDialog,
      se.ixdazo.viktklubb.core.view.SmartFloatInput proteinInputAtCreateFoodstuffMacronutrientsDialog,
      TextView proteinLabelAtCreateFoodstuffMacronutrientsDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholInputAtCreateFoodstuffMacronutrientsDialog = alcoholInputAtCreateFoodstuffMacronutrientsDialog;
    this.carbsInputAtCreateFoodstuffMacronutrientsDialog = carbsInputAtCreateFoodstuffMacronutrientsDialog;
    this.errorLabelAtCreateFoodstuffMacronutrientsDialog = errorLabelAtCreateFoodstuffMacronutrientsDialog;
    this.fatInputAtCreateFoodstuffMacronutrientsDialog = fatInputAtCreateFoodstuffMacronutrientsDialog;
    this.proteinInputAtCreateFoodstuffMacronutrientsDialog = proteinInputAtCreateFoodstuffMacronutrientsDialog;
  }

  public abstract void setViewModel(@Nullable MacronutrientsViewModel viewModel);

  @NonNull
  public static DialogCreateFoodstuffMacronutrientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component set through DataBindingUtil, which is null when none
    // was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateFoodstuffMacronutrientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller
    // decides where it goes. The component is handed through to the binding.
    return ViewDataBinding.<DialogCreateFoodstuffMacronutrientsBinding>inflateInternal(inflater, R.layout.dialog_create_foodstuff_macronutrients, null, false, component);
  }
}
