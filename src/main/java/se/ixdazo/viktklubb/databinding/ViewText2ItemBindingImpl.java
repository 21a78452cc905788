/*
 * Applies a Text2VHM to a single TextView that is the layout's root, setting its title, gravity, a
 * text color resolved from a color resource id, and four margins. setItem and invalidateAll set
 * dirty bits and request a rebind. executeBindings reads the model and its Margins and writes
 * them, sending the margins through the ViewBindings held by the DataBindingComponent. Because
 * those margin setters are reached through the component, construction requires a non-null
 * component.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixdazo.viktklubb.core.databinding.Margins;
import se.ixdazo.viktklubb.core.databinding.Text2VHM;
import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewText2ItemBindingImpl extends ViewText2ItemBinding {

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
    private final TextView mboundView0;

    public ViewText2ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewText2ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Construction fails with an IllegalStateException when no DataBindingComponent is
        // present, because the margin setters in executeBindings are called on an instance from
        // it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Index 0 is the root itself, the only view mapBindings collects here.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is handled. Other ids return false, and a non-Text2VHM value throws
        // ClassCastException.
        if (1 == variableId) {
            setItem((Text2VHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Text2VHM Item) {
        // The model is stored before the dirty bit is set, so the requested rebind reads it.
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
            // The bits are copied and cleared under the lock, so a setItem during the view writes
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemGetTextColorResId = 0;
        int mboundView0AndroidColorItemTextColorResId = 0;
        Margins itemMargins = null;
        int itemGetGravity = 0;
        java.lang.String itemTitle = null;
        int itemMarginsGetMarginBottom = 0;
        int itemMarginsGetMarginStart = 0;
        int itemMarginsGetMarginTop = 0;
        Text2VHM item = mItem;
        int itemMarginsGetMarginEnd = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the title null, gravity 0, the text color 0 and no margins.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.textColorResId
                    itemGetTextColorResId = item.getTextColorResId();
                    // read item.margins
                    itemMargins = item.getMargins();
                    // read item.gravity
                    itemGetGravity = item.getGravity();
                    // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), item.textColorResId)
                    mboundView0AndroidColorItemTextColorResId = ContextCompat.getColor(getRoot().getContext(), itemGetTextColorResId);
                }

                // Margins are read only when both the item and its margins are non-null. Otherwise
                // all four stay 0 and are still written below, so a row rebound to an item without
                // margins loses any margins it had before.
                if (itemMargins != null) {
                    // read item.margins.marginBottom
                    itemMarginsGetMarginBottom = itemMargins.getMarginBottom();
                    // read item.margins.marginStart
                    itemMarginsGetMarginStart = itemMargins.getMarginStart();
                    // read item.margins.marginTop
                    itemMarginsGetMarginTop = itemMargins.getMarginTop();
                    // read item.margins.marginEnd
                    itemMarginsGetMarginEnd = itemMargins.getMarginEnd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Gravity 0 for a null item is Gravity.NO_GRAVITY.
                this.mboundView0.setGravity(itemGetGravity);
                TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
                // The color was resolved above through ContextCompat.getColor with the root's
                // context. A non-null item must therefore return a valid color resource id, since
                // an unknown id makes getColor throw Resources.NotFoundException, while a null
                // item leaves 0, which is transparent.
                this.mboundView0.setTextColor(mboundView0AndroidColorItemTextColorResId);
                // Each margin goes through the component's ViewBindings, in the order bottom, end,
                // start, top, and is written even when it is 0.
                mBindingComponent.getViewBindings().setMarginBottom(this.mboundView0, itemMarginsGetMarginBottom);
                mBindingComponent.getViewBindings().setMarginEnd(this.mboundView0, itemMarginsGetMarginEnd);
                mBindingComponent.getViewBindings().setMarginStart(this.mboundView0, itemMarginsGetMarginStart);
                mBindingComponent.getViewBindings().setMarginTop(this.mboundView0, itemMarginsGetMarginTop);
        }
    }
    // dirty flag: 0x1L item, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
