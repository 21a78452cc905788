/*
 * Implements the macronutrients item binding: it locates fifteen views, then copies
 * MacronutrientsVHM values into four grams labels and the edit button's click listener. The
 * constructor resolves the views through mapBindings, clears their tags and calls invalidateAll,
 * so the first bind pass runs before any item is set. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under the same lock and
 * writes the views only when bit 0x1 or 0x2 is set.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;

public class ViewCreateFoodstuffMacronutrientsItemBindingImpl extends ViewCreateFoodstuffMacronutrientsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Maps view ids to slots 6 to 14 of the bindings array. These views are only referenced by
        // id, while slots 0 to 5 hold the root and the five views whose values are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLabel, 6);
        sViewsWithIds.put(R.id.underline, 7);
        sViewsWithIds.put(R.id.macronutrientsTableAtCreateFoodstuffActivity, 8);
        sViewsWithIds.put(R.id.nutritionsTableHeader, 9);
        sViewsWithIds.put(R.id.fatGramsRowAtCreateFoodstuffActivity, 10);
        sViewsWithIds.put(R.id.carbsGramsRowAtCreateFoodstuffActivity, 11);
        sViewsWithIds.put(R.id.proteinGramsRowAtCreateFoodstuffActivity, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.alcoholGramsRowAtCreateFoodstuffActivity, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCreateFoodstuffMacronutrientsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the parameter order of the base constructor. For example, bindings[5]
     * becomes the alcohol label and bindings[1] the edit button.
     */
    private ViewCreateFoodstuffMacronutrientsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TableRow) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TableRow) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TableRow) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            );
        // Clears the tag that each bound view carries from the layout.
        this.alcoholGramsLabelAtCreateFoodstuffActivity.setTag(null);
        this.carbsGramsLabelAtCreateFoodstuffActivity.setTag(null);
        this.editButton.setTag(null);
        this.fatGramsLabelAtCreateFoodstuffActivity.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proteinGramsLabelAtCreateFoodstuffActivity.setTag(null);
        // Links the root view to this binding so the binding can be looked up from it.
        setRootTag(root);
        // Marks everything dirty, so the first bind pass writes the views even while mItem is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1 in the mapping below, and the 0x3 mask in executeBindings
                // covers it, which forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment setItem or invalidateAll sets a bit until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is item, the only variable here. A value of the wrong type fails the cast
        // with ClassCastException, and any other id returns false without changing anything.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.MacronutrientsVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.MacronutrientsVHM Item) {
        // The item is stored before the flag is set, so a bind pass that sees the flag also reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable local fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setItem call made during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFatGramsText = null;
        java.lang.String itemAlcoholGramsText = null;
        se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.MacronutrientsVHM item = mItem;
        java.lang.String itemCarbsGramsText = null;
        android.view.View.OnClickListener itemOnEditButtonClickListener = null;
        java.lang.String itemProteinGramsText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five values stay null, so the labels receive null text and
                // the edit button's listener is cleared.
                if (item != null) {
                    // read item.fatGramsText
                    itemFatGramsText = item.getFatGramsText();
                    // read item.alcoholGramsText
                    itemAlcoholGramsText = item.getAlcoholGramsText();
                    // read item.carbsGramsText
                    itemCarbsGramsText = item.getCarbsGramsText();
                    // read item.onEditButtonClickListener
                    itemOnEditButtonClickListener = item.getOnEditButtonClickListener();
                    // read item.proteinGramsText
                    itemProteinGramsText = item.getProteinGramsText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alcoholGramsLabelAtCreateFoodstuffActivity, itemAlcoholGramsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbsGramsLabelAtCreateFoodstuffActivity, itemCarbsGramsText);
            this.editButton.setOnClickListener(itemOnEditButtonClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatGramsLabelAtCreateFoodstuffActivity, itemFatGramsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinGramsLabelAtCreateFoodstuffActivity, itemProteinGramsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
