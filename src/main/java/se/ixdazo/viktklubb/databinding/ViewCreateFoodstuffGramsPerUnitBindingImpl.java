/*
 * Binds a GramsPerUnitVHM to a LabeledTextField in both directions. Hint, input type, label and
 * width are copied from the item when it is set. The text follows the item's MutableLiveData
 * textData, which is observed in local field slot 0 so that each value change rebinds the text.
 * User edits come back through mboundView1textAttrChanged, which writes the field's text into
 * textData. Dirty bits: 0x1 means textData changed, 0x2 means the item was replaced, and 0x4 means
 * invalidate all.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField;

public class ViewCreateFoodstuffGramsPerUnitBindingImpl extends ViewCreateFoodstuffGramsPerUnitBinding {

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
    private final LabeledTextField mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1textAttrChanged = new InverseBindingListener() {
        // Runs when the text field reports a text change through the listener registered in
        // executeBindings, and pushes the field's current text into item.textData.
        @Override
        public void onChange() {
            // Inverse of item.textData
            // localize variables for thread safety
            java.lang.String androidTextAttrChanged = LabeledTextField.LabeledTextFieldBindings.getText(mboundView1);
            // Uses the item that is set at the time of the edit, not the one set when the listener
            // was registered.
            se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.GramsPerUnitVHM item = mItem;
            // item.textData
            androidx.lifecycle.MutableLiveData<java.lang.String> itemTextATL = null;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            // With no item, or an item with no textData, the edit is dropped and nothing is
            // written.
            if (itemJavaLangObjectNull) {




                itemTextATL = item.getTextData();
                // item.textData != null
                boolean itemTextATLJavaLangObjectNull = false;



                itemTextATLJavaLangObjectNull = (itemTextATL) != (null);
                if (itemTextATLJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread. The new value then
                    // reaches the slot-0 observer, which sets bit 0x1 and schedules a rebind of
                    // the text.
                    itemTextATL.setValue(androidTextAttrChanged);
                }
            }
        }
    };

    public ViewCreateFoodstuffGramsPerUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCreateFoodstuffGramsPerUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed textData LiveData.
        super(bindingComponent, root, 1
            );
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.view.textfield.BaseLabeledTextField.BaseLabeledTextFieldBindings.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LabeledTextField) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes all three masks in executeBindings, so the first pass binds every
                // value and attaches the text-change listener.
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
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.GramsPerUnitVHM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.GramsPerUnitVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // This sets bit 0x2, not 0x1: a new item rereads all of its values, while 0x1 is
            // reserved for textData changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and it holds the item's textData.
                return onChangeItemTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ItemTextData, int fieldId) {
        // Returning true tells the base class that the change needs a rebind; any other fieldId is
        // ignored.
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
            // The bits are taken and cleared under the lock, so a change during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter.GramsPerUnitVHM mItem = this.mItem;
        int GramsPerUnitVHMTextFieldWidth = 0;
        java.lang.String LabeledTextFieldTextItemTextDataValue = null;
        java.lang.String model = null;
        java.lang.String GramsPerUnitVHMHintText = null;
        java.lang.Integer GramsPerUnitVHMInputType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> GramsPerUnitVHMTextData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTextData = null;
        java.lang.String GramsPerUnitVHMLabelText = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // For example, after a text change alone the dirty bits are 0x1: the 0x7 test passes
            // but the 0x6 test does not, so only the text is refreshed and the other field
            // settings keep their last applied values.
            if ((dirtyFlags & 0x6L) != 0) {
                if (mItem != null) {
                    // read item.textFieldWidth
                    GramsPerUnitVHMTextFieldWidth = mItem.getTextFieldWidth();
                    // read item.labelText
                    GramsPerUnitVHMLabelText = mItem.getLabelText();
                    // read item.hintText
                    GramsPerUnitVHMHintText = mItem.getHintText();
                    // read item.inputType
                    GramsPerUnitVHMInputType = mItem.getInputType();
                }
            }
            // read item != null ? item.textData : null
            boolean itemJavaLangObjectNull = false;
            // textData is reread on every pass, even when only bit 0x1 is set, so the registration
            // below always tracks the current item's LiveData.
            itemJavaLangObjectNull = (mItem) != (null);
            if (itemJavaLangObjectNull) {




                GramsPerUnitVHMTextData = mItem.getTextData();


            }
            // Moves the slot-0 observer to this LiveData. With a new item, the previous item's
            // textData stops triggering rebinds, and null leaves the slot unobserved.
            updateLiveDataRegistration(0, GramsPerUnitVHMTextData);
            itemTextData = GramsPerUnitVHMTextData;


            // read item.textData.value
            model = itemTextData != null ? itemTextData.getValue() : null;

            // The value is null when the LiveData or its value is null, so the field then gets
            // null text.
            LabeledTextFieldTextItemTextDataValue = model;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getBaseLabeledTextFieldBindings().setHint(this.mboundView1, GramsPerUnitVHMHintText);
            this.mBindingComponent.getBaseLabeledTextFieldBindings().setInputType(this.mboundView1, GramsPerUnitVHMInputType);
            this.mBindingComponent.getBaseLabeledTextFieldBindings().setLabel(this.mboundView1, GramsPerUnitVHMLabelText);
            // The width comes as a plain int and is 0 when the item is null.
            this.mboundView1.setTextFieldWidth(GramsPerUnitVHMTextFieldWidth);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getLabeledTextFieldBindings().setText(this.mboundView1, LabeledTextFieldTextItemTextDataValue);
        }
        // Only invalidateAll sets 0x4, so the listener is registered when the binding is created
        // or fully invalidated, not on every setItem.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBindingComponent.getLabeledTextFieldBindings().onTextChanged(mboundView1, mboundView1textAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.textData
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    */
}
