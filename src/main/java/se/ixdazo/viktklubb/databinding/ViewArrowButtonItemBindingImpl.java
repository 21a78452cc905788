/*
 * Binds an ArrowButtonViewHolderModel to the single ArrowButton of its layout. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the item's title, icon, divider flags and badge text,
 * and pushes them through the binding component's ArrowButtonBindings. Clicks go through a
 * generated callback with id 1 into _internalCallbackOnClick, which forwards to whichever item is
 * current at click time.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.ArrowButton;

public class ViewArrowButtonItemBindingImpl extends ViewArrowButtonItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no extra id-mapped views, mapBindings collects only the one
     * bound view.
     */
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
    private final ArrowButton arrowButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // all bits set: everything is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewArrowButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array for that one view, which the private constructor
        // reads as index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewArrowButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no Observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        // Every setter in executeBindings is reached through
        // mBindingComponent.getArrowButtonBindings(), so a component supplying them is checked for
        // here, at construction.
        ensureBindingComponentIsNotNull(ArrowButton.ArrowButtonBindings.class);
        this.arrowButton = (se.ixdazo.viktklubb.core.view.ArrowButton) bindings[0];
        this.arrowButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // This runs last so the first rebind sees the finished fields; it replaces the all-ones
        // start value with bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. executeBindings tests it alone to attach the click
                // listener, and together with bit 0x1 under mask 0x3 to reapply the item values.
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
        // Variable id 1 is item; any other id returns false so the caller knows nothing was set.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.ArrowButtonViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.ArrowButtonViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks only the item as changed, so the next rebind refreshes the five
            // ArrowButton values without reattaching the click listener.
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
            // Copying and clearing the flags under the lock means a setItem that lands during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        android.graphics.drawable.Drawable itemIcon = null;
        boolean itemDrawBottomDivider = false;
        boolean itemDrawTopDivider = false;
        java.lang.String itemPromoBadgeText = null;
        se.ixdazo.viktklubb.core.databinding.ArrowButtonViewHolderModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults, so the button is bound with a
                // null title, icon and badge and with both dividers false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.drawBottomDivider
                    itemDrawBottomDivider = item.getDrawBottomDivider();
                    // read item.drawTopDivider
                    itemDrawTopDivider = item.getDrawTopDivider();
                    // read item.promoBadgeText
                    itemPromoBadgeText = item.getPromoBadgeText();
                }
        }
        // The listener object never changes, so it is set only on a full rebind, such as flags 0x2
        // after construction, and not on 0x1 from setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            this.arrowButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getArrowButtonBindings().setDrawBottomDivider(this.arrowButton, itemDrawBottomDivider);
            this.mBindingComponent.getArrowButtonBindings().setDrawTopDivider(this.arrowButton, itemDrawTopDivider);
            this.mBindingComponent.getArrowButtonBindings().setButtonIcon(this.arrowButton, itemIcon);
            this.mBindingComponent.getArrowButtonBindings().setPromoBadgeText(this.arrowButton, itemPromoBadgeText);
            this.mBindingComponent.getArrowButtonBindings().setTitle(this.arrowButton, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // item
            se.ixdazo.viktklubb.core.databinding.ArrowButtonViewHolderModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read once into a local so a concurrent setItem cannot null it between the check
        // and the call; a click with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onButtonClicked();
        }
    }
}
