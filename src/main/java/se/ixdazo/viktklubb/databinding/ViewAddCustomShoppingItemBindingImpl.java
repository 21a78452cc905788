/*
 * Links an AddCustomItemViewHolder to the add-custom-item row in three ways. The name field shows
 * item.name, edits in the field are written back to item.name, and the add button and the field's
 * done action call into the item. item.name is an ObservableField registered in local slot 0, so
 * its changes arrive through onFieldChange and set bit 0x1; setItem sets 0x2 and invalidateAll
 * sets 0x4. executeBindings takes and clears these bits under the lock, then applies only the
 * parts each bit affects. All field updates go through the DataBindingComponent, which must supply
 * the LabeledTextField and BaseLabeledTextField binding objects.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.view.textfield.BaseLabeledTextField;

public class ViewAddCustomShoppingItemBindingImpl extends ViewAddCustomShoppingItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameInputAtAddCustomShoppingItemViewtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the field reports a text change. Nothing is written when item or item.name is
        // null, so text typed before an item is bound does not reach any model.
        @Override
        public void onChange() {
            // Writes the field's text back into item.name
            java.lang.String callbackArg_0 = se.ixdazo.viktklubb.core.view.textfield.LabeledTextField.LabeledTextFieldBindings.getText(nameInputAtAddCustomShoppingItemView);
            // item.name != null
            boolean itemNameJavaLangObjectNull = false;
            // item.name
            androidx.databinding.ObservableField<java.lang.String> itemName = null;
            // item
            se.ixdazo.viktklubb.features.shoppinglist.AddCustomItemViewHolder item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                itemName = item.getName();

                itemNameJavaLangObjectNull = (itemName) != (null);
                if (itemNameJavaLangObjectNull) {




                    // If the value changes, the observed field notifies this binding, which sets
                    // 0x1 and rebinds the field with the same text.
                    itemName.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    public ViewAddCustomShoppingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root layout, 1 the name field and 2 the add button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewAddCustomShoppingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the item.name ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (se.ixdazo.viktklubb.core.view.textfield.LabeledTextField) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Throws at construction when no DataBindingComponent was supplied, rather than failing
        // later in executeBindings, which calls through mBindingComponent.
        ensureBindingComponentIsNotNull(BaseLabeledTextField.BaseLabeledTextFieldBindings.class);
        this.AddButtonAtAddCustomShoppingItemView.setTag(null);
        this.nameInputAtAddCustomShoppingItemView.setTag(null);
        this.rootAtAddCustomShoppingItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit: it attaches the listeners and, through the 0x6 and
                // 0x7 masks, also reapplies the done action and the text.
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
        // Variable id 1 is the only one accepted; other ids return false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.shoppinglist.AddCustomItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.shoppinglist.AddCustomItemViewHolder Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 rereads onDoneClicked and name but does not reattach the click or text-change
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, item.name; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        // fieldId 0 is what a whole ObservableField change reports; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change during this pass
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        se.ixdazo.viktklubb.features.shoppinglist.AddCustomItemViewHolder item = mItem;
        java.lang.String itemNameGet = null;
        kotlin.jvm.functions.Function0 itemOnDoneClicked = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // onDoneClicked is only reread for bits 0x2 or 0x4; a name change alone (0x1) leaves
            // the done action as it was.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.onDoneClicked
                    itemOnDoneClicked = item.getOnDoneClicked();
                }
            }


                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                // Registering on every pass moves observation to the current item's name field. A
                // null itemName drops the registration, so no name changes are seen until a new
                // item arrives.
                updateRegistration(0, itemName);


                // For example, a name field holding "Milk" gives itemNameGet "Milk"; a null item
                // or a null name field leaves null.
                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full invalidation, which the constructor triggers
            // once.
            this.AddButtonAtAddCustomShoppingItemView.setOnClickListener(mCallback17);
            // Registers the inverse listener so edits in the field flow back into item.name.
            this.mBindingComponent.getLabeledTextFieldBindings().onTextChanged(this.nameInputAtAddCustomShoppingItemView, nameInputAtAddCustomShoppingItemViewtextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // itemOnDoneClicked is null when there is no item, and it is passed on as null.
            this.mBindingComponent.getBaseLabeledTextFieldBindings().setOnDoneActionListener(this.nameInputAtAddCustomShoppingItemView, itemOnDoneClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any set bit, so a change to item.name from code or from typing is shown in
            // the field.
            this.mBindingComponent.getLabeledTextFieldBindings().setText(this.nameInputAtAddCustomShoppingItemView, itemNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        se.ixdazo.viktklubb.features.shoppinglist.AddCustomItemViewHolder item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId is not checked because the add button is the only click source. mItem is read
        // at click time, and a null item makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // The clicked add button is passed on to the item.
            item.onAddClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.name
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
