/*
 * Binds a LabeledButtonVHM to a root ConstraintLayout that holds a button and a label.
 * executeBindings reads the item's button title, icon, label text and margins. It sets the
 * button's text and icon, shows the label only when its text is non-null, and passes the four
 * margin values to ViewBindings for the root. A button click goes through mCallback7 into
 * _internalCallbackOnClick, which forwards it to the item's onButtonClicked. mDirtyFlags links
 * setItem and invalidateAll to executeBindings, which reads and clears the flags under the object
 * lock.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewLabeledButtonItemBindingImpl extends ViewLabeledButtonItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ViewLabeledButtonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three tagged views: index 0 is the root layout, 1 is the label and 2 is the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLabeledButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Requires a component up front, because each full pass sets the root's margins through
        // getViewBindings().
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.buttonAtShowMoreView.setTag(null);
        this.labelAtShowMoreView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback7 is created, so the first full pass has a listener to attach to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this full-refresh bit attaches the click listener, and combined with 0x3 it
                // also rewrites the texts, icon and margins.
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
        // Only variable id 1, the item, is accepted, and other ids return false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit alone refreshes the content but leaves the already attached click
            // listener in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the model appear only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so updates during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        boolean itemDataLabel = false;
        int itemDataMarginsMarginBottom = 0;
        java.lang.String itemDataButtonTitle = null;
        android.graphics.drawable.Drawable itemDataIcon = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemDataMargins = null;
        java.lang.String itemDataLabelText = null;
        // The item is read once into a local, so the whole pass uses one item even if setItem runs
        // meanwhile.
        se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM itemData = mItem;
        int itemDataMarginsMarginStart = 0;
        int itemDataMarginsMarginTop = 0;
        int itemDataMarginsMarginEnd = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the texts, icon and margins stay null, so the label test below
                // comes out false.
                if (itemData != null) {
                    // read itemData.buttonTitle
                    itemDataButtonTitle = itemData.getButtonTitle();
                    // read itemData.icon
                    itemDataIcon = itemData.getIcon();
                    // read itemData.margins
                    itemDataMargins = itemData.getMargins();
                    // read itemData.labelText
                    itemDataLabelText = itemData.getLabelText();
                }


                // the label is shown only when there is a label text
                itemDataLabel = itemDataLabelText != null;
        }
        // Records in the local flag copy whether the label text was null (0x4) or present (0x8),
        // following the flag mapping at the end of the class.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemDataLabel) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // If margins is null, all four values stay 0. For example, an item without margins
                // sets 0 on each side of the root.
                if (itemDataMargins != null) {
                    // read itemData.margins.marginBottom
                    itemDataMarginsMarginBottom = itemDataMargins.getMarginBottom();
                    // read itemData.margins.marginStart
                    itemDataMarginsMarginStart = itemDataMargins.getMarginStart();
                    // read itemData.margins.marginTop
                    itemDataMarginsMarginTop = itemDataMargins.getMarginTop();
                    // read itemData.margins.marginEnd
                    itemDataMarginsMarginEnd = itemDataMargins.getMarginEnd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAtShowMoreView, itemDataButtonTitle);
            this.buttonAtShowMoreView.setIcon(itemDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAtShowMoreView, itemDataLabelText);
            // A null label text gives GONE, so the label takes no space in the layout, and any
            // non-null text gives VISIBLE.
            this.labelAtShowMoreView.setVisibility(((itemDataLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // Each side is set on its own through ViewBindings, always on the root layout, never
            // on the button or label.
            mBindingComponent.getViewBindings().setMarginBottom(this.mboundView0, itemDataMarginsMarginBottom);
            mBindingComponent.getViewBindings().setMarginEnd(this.mboundView0, itemDataMarginsMarginEnd);
            mBindingComponent.getViewBindings().setMarginStart(this.mboundView0, itemDataMarginsMarginStart);
            mBindingComponent.getViewBindings().setMarginTop(this.mboundView0, itemDataMarginsMarginTop);
        }
        // The listener is attached only on a full refresh, because it reads mItem at click time
        // and so never needs to change with the item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonAtShowMoreView.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        se.ixdazo.viktklubb.core.databinding.LabeledButtonVHM item = mItem;



        // The source id and the clicked view are ignored, and mItem is read once into a local, so
        // the check and the call use the same reference.
        itemJavaLangObjectNull = (item) != (null);
        // A click while no item is set does nothing.
        if (itemJavaLangObjectNull) {




            item.onButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.labelText == null
        flag 3 (0x8L): item.labelText != null
        flag mapping end*/
}
