/*
 * Binds a measurement reminder row to a MeasurementReminderModel. No view is looked up by id, so
 * mapBindings places the container at slot 0, the title at 1, the subtitle at 2, the button at 3
 * and the divider at 4. executeBindings reads the title, subtitle, divider flag and a background
 * drawable, which the item builds from the root view's Context. It derives two visibilities from
 * these: the subtitle collapses when it is null, and the divider becomes invisible unless the item
 * asks for it. Only the button has a click listener, and it calls the item's onClicked.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

public class ViewLogbookMeasurementReminderBindingImpl extends ViewLogbookMeasurementReminderBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is null because every bound view is reached through its tag, not by resource id.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView mboundView2;
    private final android.view.View mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback69;

    public ViewLogbookMeasurementReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLogbookMeasurementReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.buttonAtMeasurementReminderView.setTag(null);
        this.containerAtMeasurementReminderView.setTag(null);
        // The subtitle label and the bottom divider are kept privately here, since the base class
        // has no fields for them.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.titleAtMeasurementReminderView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers both the button listener and, through the 0x3 mask, every
                // item-driven value.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; a model of another type fails on the cast.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MeasurementReminderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MeasurementReminderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Listeners hear that variable 1 changed, and then a rebind is scheduled.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setItem from being lost.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MeasurementReminderModel item = mItem;
        int boxItemShowBottomDividerViewVISIBLEViewINVISIBLE = 0;
        boolean itemShowBottomDivider = false;
        android.graphics.drawable.Drawable itemBackground = null;
        java.lang.String itemSubtitle = null;
        int itemSubtitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String itemTitle = null;
        android.content.Context getRootContext = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item nothing is read. Title, subtitle and background stay null, and
                // the defaults below give the divider View.INVISIBLE (showBottomDivider false) and
                // the subtitle View.GONE (subtitle null).
                if (item != null) {
                    // read item.showBottomDivider
                    itemShowBottomDivider = item.getShowBottomDivider();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read getRoot().getContext()
                    getRootContext = getRoot().getContext();
                    // read item.getBackground(getRoot().getContext())
                    itemBackground = item.getBackground(getRootContext);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowBottomDivider) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read item.showBottomDivider ? View.VISIBLE : View.INVISIBLE
            boxItemShowBottomDividerViewVISIBLEViewINVISIBLE = ((itemShowBottomDivider) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read item.subtitle != null ? View.VISIBLE : View.GONE
            itemSubtitleJavaLangObjectNullViewVISIBLEViewGONE = ((itemSubtitle != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubtitle != null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The button's listener does not depend on the item, so it is reattached only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonAtMeasurementReminderView.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable, as with a null item, leaves the container without a background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerAtMeasurementReminderView, itemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSubtitle);
            // A null subtitle is hidden with GONE, so the label takes no space, and any non-null
            // string, even an empty one, shows it.
            this.mboundView2.setVisibility(itemSubtitleJavaLangObjectNullViewVISIBLEViewGONE);
            // INVISIBLE rather than GONE keeps the divider's space in the layout. For example,
            // showBottomDivider true gives View.VISIBLE (0) and false gives View.INVISIBLE (4).
            this.mboundView4.setVisibility(boxItemShowBottomDividerViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleAtMeasurementReminderView, itemTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean itemNonNull = false;
        // item != null
        itemNonNull = mItem != null;
        // item
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MeasurementReminderModel item = mItem;



        // A tap while no item is bound is ignored.
        if (itemNonNull) {


            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.subtitle == null
        flag 3 (0x8L): item.subtitle != null
        flag 4 (0x10L): !item.showBottomDivider
        flag 5 (0x20L): item.showBottomDivider
    flag mapping end*/
}
