/*
 * Binds a ShoppingItemVHM to a shopping list row made of name and description texts, a CheckBox
 * and a delete ImageButton. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads name, checked and description, disables both texts when the
 * item is checked, and hides the description when it is null. Taps on the checkbox and the delete
 * button go through two listeners into _internalCallbackOnClick, which picks onItemClicked or
 * onDeleteClicked by source id. The listeners are attached on a full rebind, not on every item
 * change.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixdazo.viktklubb.features.shoppinglist.ShoppingItemVHM;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ViewShoppingListItemBindingImpl extends ViewShoppingListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // variables
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback61;

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The source ids come from the constructor: 1 is mCallback61 on the checkbox and 2 is
        // mCallback62 on the delete button. Any other id falls through and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                ShoppingItemVHM item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // If mItem is null when the delete button is tapped, the tap is dropped
                    // silently.
                    item.onDeleteClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                ShoppingItemVHM item = mItem;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // A checkbox tap calls onItemClicked, and nothing here writes the box's new
                    // state back into the item. The box shows item.getChecked() again only when a
                    // later rebind runs.
                    item.onItemClicked();
                }
                break;
            }
        }
    }

    public ViewShoppingListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 tagged views: 0 root, 1 name, 2 checkbox, 3 description and 4
        // delete button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewShoppingListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (ImageButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.checkbox.setTag(null);
        this.deleteAction.setTag(null);
        this.description.setTag(null);
        this.name.setTag(null);
        this.rootAtShoppingListItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new OnClickListener(this, 1);
        mCallback62 = new OnClickListener(this, 2);
        // Both listeners are created before invalidateAll, so the first executeBindings, which
        // sees bit 0x2, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass reattach both listeners as well as rewriting
                // every value.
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
        if (1 == variableId) {
            setItem((ShoppingItemVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ShoppingItemVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only bit 0x1 is set here, so the next pass rewrites the texts and checkbox but
            // leaves the listeners attached. They read mItem when tapped, so they still reach the
            // new item.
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
            // The lock-protected snapshot lets a setItem that arrives during view writes keep its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        java.lang.String itemName = null;
        boolean itemEnabled = false;
        ShoppingItemVHM item = mItem;
        java.lang.String itemDescription = null;
        boolean itemDescriptionJavaLangObjectNull = false;
        int itemDescriptionVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.checked
                    itemChecked = item.getChecked();
                    // read item.description
                    itemDescription = item.getDescription();
                }
                // read !item.checked
                itemEnabled = !itemChecked;
                // read item.description != null
                itemDescriptionJavaLangObjectNull = (itemDescription) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // read item.description != null ? android.view.View.VISIBLE : android.view.View.GONE
                itemDescriptionVisibility = itemDescriptionJavaLangObjectNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The adapter changes the box only when its current state differs, so rebinding an
                // unchanged item does not toggle it.
                CompoundButtonBindingAdapter.setChecked(this.checkbox, itemChecked);

                // A checked item disables both texts, so checked true gives enabled false for the
                // name and the description.
                this.description.setEnabled(itemEnabled);
                TextViewBindingAdapter.setText(this.description, itemDescription);
                // A null description becomes GONE rather than INVISIBLE, so it takes no space in
                // the row, while any non-null string, even an empty one, is VISIBLE.
                this.description.setVisibility(itemDescriptionVisibility);

                this.name.setEnabled(itemEnabled);
                TextViewBindingAdapter.setText(this.name, itemName);
        }
        // Only the full-rebind bit attaches the listeners. For example, flags 0x1 from setItem
        // skip this block, while 0x2 from invalidateAll runs it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.checkbox.setOnClickListener(mCallback61);
            this.deleteAction.setOnClickListener(mCallback62);
        }
    }
    // dirty flag: 0x1L item, 0x2L full rebind, 0x4L/0x8L description null/non-null
    private long mDirtyFlags = 0xffffffffffffffffL;
}
