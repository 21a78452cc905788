/*
 * Holds typed references to every view of the foodstuff report form layout and to the
 * ReportFoodstuffViewModel that the layout binds to, so a fragment can reach each field without
 * looking it up by id. A caller first gets an instance from one of the static inflate methods,
 * which inflate R.layout.fragment_report_foodstuff_form, or from bind on a view already inflated
 * from that layout. Both paths end in ViewDataBinding, which builds the concrete subclass. The
 * model is then handed over through setViewModel, and getViewModel reads back what was last
 * stored.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.LabeledDropdown;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField;
import se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField;
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel;

public abstract class FragmentReportFoodstuffFormBinding extends ViewDataBinding {
  @NonNull
  public final LabeledDropdown amountDropdownAtReportFoodstuffFormFragment;

  @NonNull
  public final NumberLabeledTextField amountTextFieldAtReportFoodstuffFormFragment;

  @NonNull
  public final TextView amountTextViewAtReportFoodstuffFormFragment;

  @NonNull
  public final TextView correctTextViewAtReportFoodstuffFormFragment;

  @NonNull
  public final TextView foodinfoAtReportFoodstuffFormFragment;

  @NonNull
  public final TextView foodnameAtReportFoodstuffFormFragment;

  @NonNull
  public final LabeledDropdown kcalDropdownAtReportFoodstuffFormFragment;

  @NonNull
  public final NumberLabeledTextField kcalTextFieldAtReportFoodstuffFormFragment;

  @NonNull
  public final TextView kcalTextViewAtReportFoodstuffFormFragment;

  @NonNull
  public final LabeledTextField nameLabeledTextFieldAtReportFoodstuffFormFragment;

  @NonNull
  public final LabeledTextField problemTextFieldAtReportFoodstuffFormFragment;

  @NonNull
  public final LabeledDropdown questionDropdownAtReportFoodstuffFormFragment;

  @NonNull
  public final Button reportButtonAtReportFoodstuffFormFragment;

  @NonNull
  public final ConstraintLayout rootViewAtReportFoodstuffFormFragment;

  @NonNull
  public final TransparentToolbar transparentToolbarAtReportFoodstuffFormFragment;

  @NonNull
  public final LabeledDropdown unitLabeledDropdownAtReportFoodstuffFormFragment;

  @NonNull
  public final LabeledTextField unitnameLabeledTextFieldAtReportFoodstuffFormFragment;

  @Bindable
  protected ReportFoodstuffViewModel mViewModel;

  /**
   * The three leading arguments go unchanged to ViewDataBinding, where _localFieldCount is the
   * number of observable fields the binding tracks; the views follow in the order the concrete
   * subclass passes them.
   */
  protected FragmentReportFoodstuffFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabeledDropdown amountDropdownAtReportFoodstuffFormFragment,
      NumberLabeledTextField amountTextFieldAtReportFoodstuffFormFragment,
      TextView amountTextViewAtReportFoodstuffFormFragment,
      TextView correctTextViewAtReportFoodstuffFormFragment,
      TextView foodinfoAtReportFoodstuffFormFragment,
      TextView foodnameAtReportFoodstuffFormFragment,
      LabeledDropdown kcalDropdownAtReportFoodstuffFormFragment,
      NumberLabeledTextField kcalTextFieldAtReportFoodstuffFormFragment,
      TextView kcalTextViewAtReportFoodstuffFormFragment,
      LabeledTextField nameLabeledTextFieldAtReportFoodstuffFormFragment,
      LabeledTextField problemTextFieldAtReportFoodstuffFormFragment,
      LabeledDropdown questionDropdownAtReportFoodstuffFormFragment,
      Button reportButtonAtReportFoodstuffFormFragment,
      ConstraintLayout rootViewAtReportFoodstuffFormFragment,
      TransparentToolbar transparentToolbarAtReportFoodstuffFormFragment,
      LabeledDropdown unitLabeledDropdownAtReportFoodstuffFormFragment,
      LabeledTextField unitnameLabeledTextFieldAtReportFoodstuffFormFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and assigned only here, so the references stay fixed for the life
    // of the binding; callers rely on the @NonNull promise that none of them is null.
    this.amountDropdownAtReportFoodstuffFormFragment = amountDropdownAtReportFoodstuffFormFragment;
    this.amountTextFieldAtReportFoodstuffFormFragment = amountTextFieldAtReportFoodstuffFormFragment;
    this.amountTextViewAtReportFoodstuffFormFragment = amountTextViewAtReportFoodstuffFormFragment;
    this.correctTextViewAtReportFoodstuffFormFragment = correctTextViewAtReportFoodstuffFormFragment;
    this.foodinfoAtReportFoodstuffFormFragment = foodinfoAtReportFoodstuffFormFragment;
    this.foodnameAtReportFoodstuffFormFragment = foodnameAtReportFoodstuffFormFragment;
    this.kcalDropdownAtReportFoodstuffFormFragment = kcalDropdownAtReportFoodstuffFormFragment;
    this.kcalTextFieldAtReportFoodstuffFormFragment = kcalTextFieldAtReportFoodstuffFormFragment;
    this.kcalTextViewAtReportFoodstuffFormFragment = kcalTextViewAtReportFoodstuffFormFragment;
    this.nameLabeledTextFieldAtReportFoodstuffFormFragment = nameLabeledTextFieldAtReportFoodstuffFormFragment;
    this.problemTextFieldAtReportFoodstuffFormFragment = problemTextFieldAtReportFoodstuffFormFragment;
    this.questionDropdownAtReportFoodstuffFormFragment = questionDropdownAtReportFoodstuffFormFragment;
    this.reportButtonAtReportFoodstuffFormFragment = reportButtonAtReportFoodstuffFormFragment;
    this.rootViewAtReportFoodstuffFormFragment = rootViewAtReportFoodstuffFormFragment;
    this.transparentToolbarAtReportFoodstuffFormFragment = transparentToolbarAtReportFoodstuffFormFragment;
    this.unitLabeledDropdownAtReportFoodstuffFormFragment = unitLabeledDropdownAtReportFoodstuffFormFragment;
    this.unitnameLabeledTextFieldAtReportFoodstuffFormFragment = unitnameLabeledTextFieldAtReportFoodstuffFormFragment;
  }

  /**
   * Left abstract because storing the model and scheduling the view updates is the concrete
   * subclass's job, as FragmentUserFoodstuffsBindingImpl shows for its own layout.
   */
  public abstract void setViewModel(@Nullable ReportFoodstuffViewModel viewModel);

  @Nullable
  public ReportFoodstuffViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Preferred entry point: delegates to the four-argument overload with the app-wide default
   * binding component from DataBindingUtil, so binding adapters registered there apply to this
   * layout.
   */
  @NonNull
  public static FragmentReportFoodstuffFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout parameters. Pass a component only when one other than the default is needed.
   */
  @NonNull
  @Deprecated
  public static FragmentReportFoodstuffFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportFoodstuffFormBinding>inflateInternal(inflater, R.layout.fragment_report_foodstuff_form, root, attachToRoot, component);
  }

  /**
   * For use when no parent is known yet; the layout is inflated without a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentReportFoodstuffFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportFoodstuffFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root view gets no layout parameters until it
    // is added to a parent.
    return ViewDataBinding.<FragmentReportFoodstuffFormBinding>inflateInternal(inflater, R.layout.fragment_report_foodstuff_form, null, false, component);
  }

  /**
   * Wraps a view that some other code already inflated, using the default binding component.
   */
  public static FragmentReportFoodstuffFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportFoodstuffFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_report_foodstuff_form; a view from
    // another layout does not yield this binding type.
    return (FragmentReportFoodstuffFormBinding)bind(component, view, R.layout.fragment_report_foodstuff_form);
  }
}
