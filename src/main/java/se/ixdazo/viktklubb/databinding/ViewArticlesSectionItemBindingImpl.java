/*
 * Binds an ArticlesSectionVHM to the layout's single TextView: the section's name becomes its
 * text, and the item's click listener and margins are applied to the same view. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits under the lock before reading the item. Margins are applied through the binding
 * component's ViewBindings, so a component supplying it is required.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewArticlesSectionItemBindingImpl extends ViewArticlesSectionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bits set: everything is dirty until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewArticlesSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewArticlesSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 of the mapped views is the TextView exposed as rootViewAtArticlesSectionView;
        // zero local fields means no Observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // applyMargins is called on mBindingComponent.getViewBindings(), so the component is
        // checked here, at construction.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.rootViewAtArticlesSectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 a new item; executeBindings treats both
                // alike through mask 0x3.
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
        // Only variable id 1, the item, is accepted; other ids return false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter.ArticlesSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter.ArticlesSectionVHM Item) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock so a setItem during this pass sets a
            // new bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.social.ArticlesSectionsAdapter.ArticlesSectionVHM item = mItem;
        android.view.View.OnClickListener itemOnSectionClickListener = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        se.ixdazo.viktklubb.features.food.ArticleTag itemSection = null;
        java.lang.String itemSectionName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the listener, margins and name null, so the view's click
                // listener and text are both set to null.
                if (item != null) {
                    // read item.onSectionClickListener
                    itemOnSectionClickListener = item.getOnSectionClickListener();
                    // read item.margins
                    itemMargins = item.getMargins();
                    // read item.section
                    itemSection = item.getSection();
                }


                // The name needs its own null check because an item may carry a null section; in
                // that case the text is bound as null.
                if (itemSection != null) {
                    // read item.section.name
                    itemSectionName = itemSection.getName();
                }
        }
        // The listener comes from the item, so it is reapplied on every change, such as flags 0x1
        // after setItem, and not only on a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootViewAtArticlesSectionView.setOnClickListener(itemOnSectionClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rootViewAtArticlesSectionView, itemSectionName);
            this.mBindingComponent.getViewBindings().applyMargins(this.rootViewAtArticlesSectionView, itemMargins);
        }
    }
}
