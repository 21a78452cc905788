/*
 * Shows a GramsPerMilliliterVHM as a DecimalNumberLabeledTextField inside a LinearLayout. setItem
 * stores the item, raises dirty bit 0x1 and requests a rebind. executeBindings then copies the
 * item's hint, label and value validator into the text field through the binding component's
 * adapters. Binding runs one way only: no listener writes edits back to the item, and nothing
 * within the item is observed.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCreateFoodstuffGramsPerMilliliterBindingImpl extends ViewCreateFoodstuffGramsPerMilliliterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField mboundView1;

  public ViewCreateFoodstuffGramsPerMilliliterBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has two bound views: index 0 is the LinearLayout root and index 1 is the text
    // field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewCreateFoodstuffGramsPerMilliliterBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero local fields, which is why onFieldChange has nothing to handle and returns
    // false.
    super(bindingComponent, root, 0
        );
    // The hint and label setters come from the component's BaseLabeledTextFieldBindings, so
    // construction requires a component that provides it.
    ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.view.textfield.BaseLabeledTextField.BaseLabeledTextFieldBindings.class);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone still passes the 0x3 mask in executeBindings, so the first pass binds all
      // three values.
      mDirtyFlags = 0x2L;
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
    // Only id 1, the item, is accepted; any other id leaves the binding unchanged and returns
    // false.
    if (1 == variableId) {
      setItem((se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.GramsPerMilliliterVHM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable
      se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.GramsPerMilliliterVHM Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared together under the lock, so a setItem during this pass
      // triggers a new pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.GramsPerMilliliterVHM mItem = this.mItem;
    java.lang.String GramsPerMilliliterVHMHintText = null;
    se.ixdazo.viktklubb.core.databinding.validators.TextFieldFloatValidator GramsPerMilliliterVHMValueValidator = null;
    java.lang.String GramsPerMilliliterVHMLabelText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // For a null item, the hint, label and validator are all passed on as null.
      if (mItem != null) {
        // read item.valueValidator
        GramsPerMilliliterVHMValueValidator = mItem.getValueValidator();
        // read item.labelText
        GramsPerMilliliterVHMLabelText = mItem.getLabelText();
        // read item.hintText
        GramsPerMilliliterVHMHintText = mItem.getHintText();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mBindingComponent.getBaseLabeledTextFieldBindings().setHint(this.mboundView1, GramsPerMilliliterVHMHintText);
      this.mBindingComponent.getBaseLabeledTextFieldBindings().setLabel(this.mboundView1, GramsPerMilliliterVHMLabelText);
      // The validator is applied through a separate decimal-field adapter from the component,
      // after the hint and label.
      this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings1().setValueValidator(this.mboundView1, GramsPerMilliliterVHMValueValidator);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): invalidate all
  */
}
