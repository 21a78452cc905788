/*
 * Binds an underlined-section layout to an UnderlinedSectionVHM item. It maps the views, then in
 * executeBindings copies the title, subtitle, button text, click listener, background colour and
 * padding onto them, and derives the visibility of the button and the subtitle. mDirtyFlags uses
 * bit 0x1 for a new item and bit 0x2 for a full rebind. setItem and invalidateAll set these bits
 * under a lock, and executeBindings consumes them.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewUnderlinedSectionBindingImpl extends ViewUnderlinedSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no bound values; registering it places it at slot 4 so the
        // base constructor receives it.
        sViewsWithIds.put(R.id.dividerAtUnderlinedSectionView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewUnderlinedSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewUnderlinedSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is the action button, 4 the divider, 1 the title label and 2 the subtitle;
        // slot 0, the root layout, is unpacked just below.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Requires a component that supplies ViewBindings, which executeBindings uses for
        // setBgColor and applyPadding.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.actionButtonAtUnderlinedSectionVieww.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mealNameLabelAtUnderlinedSectionView.setTag(null);
        this.subtitleUnderlinedSectionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by one
                // full-rebind bit, which the 0x3 checks also cover.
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.UnderlinedSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.UnderlinedSectionVHM Item) {
        // The field is set outside the lock; only the dirty bit is synchronized, so the next
        // binding pass reads whichever item is current.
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
            // Copying and clearing under the lock lets a setItem made during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.UnderlinedSectionVHM item = mItem;
        java.lang.Integer itemBackgroundColor = null;
        android.view.View.OnClickListener itemOnActionClickListener = null;
        se.ixdazo.viktklubb.core.databinding.Padding itemPadding = null;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemActionButtonTitle = null;
        boolean itemShowActionButton = false;
        boolean itemSubtitleJavaLangObjectNull = false;
        int itemShowActionButtonViewVISIBLEViewGONE = 0;
        int itemSubtitleJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // With a null item every value stays null or false, so both labels get null text, the
        // button loses its listener, and the button and subtitle end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.backgroundColor
                        itemBackgroundColor = item.getBackgroundColor();
                        // read item.onActionClickListener
                        itemOnActionClickListener = item.getOnActionClickListener();
                        // read item.padding
                        itemPadding = item.getPadding();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                        // read item.actionButtonTitle
                        itemActionButtonTitle = item.getActionButtonTitle();
                        // read item.showActionButton
                        itemShowActionButton = item.getShowActionButton();
                    }
                // Bits 0x4 and 0x8 are set only on the local copy of the flags and record which
                // visibility branch applies; the visibility value itself comes from the boolean
                // just below.
                if(itemShowActionButton) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }

                // read (item.subtitle) != (null)
                itemSubtitleJavaLangObjectNull = (itemSubtitle) != (null);
                // read (item.showActionButton) ? (View.VISIBLE) : (View.GONE)
                itemShowActionButtonViewVISIBLEViewGONE = ((itemShowActionButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: showActionButton false and subtitle "2 servings" give a GONE button and a
            // VISIBLE subtitle; a null subtitle gives a GONE subtitle.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ((item.subtitle) != (null)) ? (View.VISIBLE) : (View.GONE)
                itemSubtitleJavaLangObjectNullViewVISIBLEViewGONE = ((itemSubtitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view update in this block runs on item and full-rebind passes alike, so the
            // stale values from a previous item are always overwritten.
            this.actionButtonAtUnderlinedSectionVieww.setOnClickListener(itemOnActionClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButtonAtUnderlinedSectionVieww, itemActionButtonTitle);
            this.actionButtonAtUnderlinedSectionVieww.setVisibility(itemShowActionButtonViewVISIBLEViewGONE);
            // Background colour and padding are applied to the root layout through the component's
            // ViewBindings, and null values are passed through as they are.
            this.mBindingComponent.getViewBindings().setBgColor(this.mboundView0, itemBackgroundColor);
            this.mBindingComponent.getViewBindings().applyPadding(this.mboundView0, itemPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mealNameLabelAtUnderlinedSectionView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleUnderlinedSectionView, itemSubtitle);
            this.subtitleUnderlinedSectionView.setVisibility(itemSubtitleJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
