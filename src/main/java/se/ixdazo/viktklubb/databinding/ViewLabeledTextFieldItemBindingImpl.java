/*
 * Binds one LabeledTextFieldVHM item to a single LabeledTextField view in both directions. The
 * item's textData LiveData is observed and pushed into the field, and the textAttrChanged listener
 * writes text typed into the field back into textData. Dirty bits record what changed: 0x1
 * textData, 0x2 a new item, 0x4 everything. executeBindings turns those bits into adapter calls
 * through the ViewBindings, BaseLabeledTextFieldBindings and LabeledTextFieldBindings of the
 * binding component. The edit listener is attached only on a full invalidation.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField;

public class ViewLabeledTextFieldItemBindingImpl extends ViewLabeledTextFieldItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LabeledTextField labeledTextField;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the view reports a text change: the text is read from the view and stored into
        // item.textData, and it is dropped when either the item or its textData is null.
        @Override
        public void onChange() {
            // Writes the edited text back into item.textData
            java.lang.String callbackArg_0 = LabeledTextField.LabeledTextFieldBindings.getText(labeledTextField);
            // localize variables for thread safety
            // item.textData
            androidx.lifecycle.MutableLiveData<java.lang.String> itemTextData = null;
            // item.textData != null
            boolean itemTextDataJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.textData.setValue((java.lang.String) callbackArg_0)
            java.lang.String itemTextDataVal = callbackArg_0;
            // item
            se.ixdazo.viktklubb.core.databinding.LabeledTextFieldVHM item = mItem;



            // The current item is read once into a local, so a setItem on another thread during
            // this callback cannot swap it between the null check and the write.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemTextData = item.getTextData();

                itemTextDataJavaLangObjectNull = (itemTextData) != (null);
                if (itemTextDataJavaLangObjectNull) {




                    // Setting the value triggers the textData observer, which marks bit 0x1 and
                    // requests a pass that pushes the same text back into the field.
                    itemTextData.setValue(((java.lang.String) (itemTextDataVal)));
                }
            }
        }
    };
    // binding flags: 0x1 item.textData, 0x2 item, 0x4 all
    private long mDirtyFlags = -1L;
    // end binding flags

    public ViewLabeledTextFieldItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is collected: the LabeledTextField at index 0, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLabeledTextFieldItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, for item.textData.
        super(bindingComponent, root, 1
            );
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.labeledTextField = (LabeledTextField) bindings[0];
        this.labeledTextField.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first pass bind every property and attach
        // the edit listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is left; it is in both masks and is also the one bit that
                // reattaches the listener.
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
        // Variable id 1 is the only one handled; any other id returns false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.LabeledTextFieldVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.LabeledTextFieldVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is in masks 0x7 and 0x6 but not in 0x4, so a new item is rebound without
            // attaching the listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTextData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTextData(MutableLiveData<java.lang.String> ItemTextData, int fieldId) {
        // Field id 0 is a change of the LiveData value; other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.LabeledTextFieldVHM Item = mItem;
        java.lang.Integer itemBackgroundColor = null;
        int itemTextFieldWidth = 0;
        java.lang.String itemLabelText = null;
        java.lang.String itemHintText = null;
        java.lang.String itemTextDataValue = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemTextData = null;
        java.lang.Integer itemInputType = null;
        se.ixdazo.viktklubb.core.databinding.Padding itemPadding = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // Mask 0x7 covers every bit, so textData is re-read and re-registered on every
                    // pass; for example, dirty 0x1 from an edit still reaches this point.
                    if (Item != null) {
                        // read Item.textData
                        itemTextData = Item.getTextData();
                    }
                (this).updateLiveDataRegistration(0, itemTextData);


                if (itemTextData != null) {
                    // read Item.textData.getValue()
                    itemTextDataValue = itemTextData.getValue();
                }
            // Example: after setItem the bits are 0x2, and 0x2 & 0x6 is nonzero, so these plain
            // properties are re-read; after an edit the bits are 0x1 and they are skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (Item != null) {
                        // read Item.backgroundColor
                        itemBackgroundColor = Item.getBackgroundColor();
                        // read Item.textFieldWidth
                        itemTextFieldWidth = Item.getTextFieldWidth();
                        // read Item.labelText
                        itemLabelText = Item.getLabelText();
                        // read Item.hintText
                        itemHintText = Item.getHintText();
                        // read Item.margins
                        itemMargins = Item.getMargins();
                        // read Item.inputType
                        itemInputType = Item.getInputType();
                        // read Item.padding
                        itemPadding = Item.getPadding();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            mBindingComponent.getViewBindings().setBgColor(this.labeledTextField, itemBackgroundColor);
            mBindingComponent.getBaseLabeledTextFieldBindings().setHint(this.labeledTextField, itemHintText);
            mBindingComponent.getBaseLabeledTextFieldBindings().setInputType(this.labeledTextField, itemInputType);
            mBindingComponent.getBaseLabeledTextFieldBindings().setLabel(this.labeledTextField, itemLabelText);
            mBindingComponent.getViewBindings().applyMargins(this.labeledTextField, itemMargins);
            mBindingComponent.getViewBindings().applyPadding(this.labeledTextField, itemPadding);
            // When the item is null, the width is set to its default of 0.
            this.labeledTextField.setTextFieldWidth(itemTextFieldWidth);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This is reached for any set bit, so the field gets the current textData value, or
            // null, on every pass.
            mBindingComponent.getLabeledTextFieldBindings().setText(this.labeledTextField, itemTextDataValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This is attached only when the bits include 0x4 (at construction or after
            // invalidateAll), so the same listener instance is not registered again on each item
            // or text change.
            mBindingComponent.getLabeledTextFieldBindings().onTextChanged(this.labeledTextField, textAttrChanged);
        }
    }
}
