/*
 * Binds a nullable DeletableTagVHM item to a tag row of four views: the root layout, an icon, a
 * label and a delete icon. It pushes the item's enabled state, icon, description and click
 * listener into those views. setItem and invalidateAll record changes as bits in mDirtyFlags under
 * the binding's lock, then ask the base class for a rebind. executeBindings takes and clears those
 * bits, and if any relevant bit is set it reads the item once and writes every view.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewDeletableRecipeTagBindingImpl extends ViewDeletableRecipeTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings walks the root for four bound views, indexes 0 to 3, and the private constructor
     * casts each slot to its view type.
     */
    public ViewDeletableRecipeTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDeletableRecipeTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then links this binding
        // to the root view.
        this.deleteIconAtDeletableFilterView.setTag(null);
        this.iconAtDeletableFilterView.setTag(null);
        this.labelAtDeletableFilterView.setTag(null);
        this.rootViewAtDeletableFilterView.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings write every view even
        // before setItem runs; with no item, each view gets the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, because 0x2 alone is enough to
                // pass the 0x3 test in executeBindings.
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
        // Variable id 1 is the item, and any other id returns false. A non-null value of another
        // type fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.DeletableTagVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.DeletableTagVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Worked flags: a fresh binding holds 0x2 after the constructor, setItem ORs in 0x1 to
            // give 0x3, and either bit alone triggers a full rebind.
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
            // The snapshot and the reset happen together under the lock, so a setItem racing with
            // this pass leaves a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Item != null
        boolean Itemjava_lang_Objectnull = false;
        // Item.enabled
        boolean ItemEnabled = false;
        // Item.icon
        android.graphics.drawable.Drawable ItemIcon = null;
        // Item.icon != null
        boolean Itemjava_lang_Objectnull_2 = false;
        // Item
        se.ixdazo.viktklubb.core.databinding.DeletableTagVHM Item = mItem;
        // Item.description
        java.lang.String ItemDescription = null;
        // Item.onTagClickListener
        android.view.View.OnClickListener ItemOnTagClickListener = null;

        // With a null item, every property falls back to a default: enabled is false, and the
        // icon, description and listener are null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Item != null
                Itemjava_lang_Objectnull = (Item) != (null);


                // Item != null ? Item.enabled : false
                ItemEnabled = Itemjava_lang_Objectnull ? Item.getEnabled() : false;
                // Item != null ? Item.onTagClickListener : null
                ItemOnTagClickListener = Itemjava_lang_Objectnull ? Item.getOnTagClickListener() : (android.view.View.OnClickListener) null;
                // Item != null ? Item.icon : null
                ItemIcon = Itemjava_lang_Objectnull ? Item.getIcon() : (android.graphics.drawable.Drawable) null;
                // Item != null ? Item.description : null
                ItemDescription = Itemjava_lang_Objectnull ? Item.getDescription() : (java.lang.String) null;

                // Item.icon != null
                Itemjava_lang_Objectnull_2 = (ItemIcon) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (Itemjava_lang_Objectnull_2) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        int Itemjava_lang_Objectnull_2ViewVISIBLEViewGONE = 0;

        // Visibility depends only on the icon: a null icon, including the null-item case, gives
        // GONE, so the icon view takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {

                // Item.icon != null ? View.VISIBLE : View.GONE
                Itemjava_lang_Objectnull_2ViewVISIBLEViewGONE = Itemjava_lang_Objectnull_2 ? View.VISIBLE : View.GONE;
        }

        // Every view takes the same ItemEnabled value, and the root's focusability follows it too.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deleteIconAtDeletableFilterView.setEnabled(ItemEnabled);
            this.iconAtDeletableFilterView.setEnabled(ItemEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconAtDeletableFilterView, ItemIcon);
            this.iconAtDeletableFilterView.setVisibility(Itemjava_lang_Objectnull_2ViewVISIBLEViewGONE);
            this.labelAtDeletableFilterView.setEnabled(ItemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAtDeletableFilterView, ItemDescription);
            this.rootViewAtDeletableFilterView.setEnabled(ItemEnabled);
            this.rootViewAtDeletableFilterView.setFocusable(ItemEnabled);
            // setOnClick installs the item's listener and uses ItemEnabled as the clickable flag,
            // so a disabled tag is not clickable even when it has a listener.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootViewAtDeletableFilterView, ItemOnTagClickListener, ItemEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
        flag 2 (0x3L): Item.icon != null ? View.VISIBLE : View.GONE
        flag 3 (0x4L): Item.icon != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
