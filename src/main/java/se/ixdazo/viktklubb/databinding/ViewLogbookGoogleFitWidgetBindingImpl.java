/*
 * Binds the logbook's Google Fit prompt to a GoogleFitWidgetModel. setItem stores the model and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings, scheduled by the data
 * binding library, reads the description text and a single visibility value from the model. That
 * one value is applied together to the dismiss button, the divider, the info label and the
 * learn-more button, while the enable button is not hidden by this binding. Three click listeners
 * share _internalCallbackOnClick, which tells them apart by source id and forwards to the matching
 * handler on the current item.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import no.oblera.vektklubb.R;

public class ViewLogbookGoogleFitWidgetBindingImpl extends ViewLogbookGoogleFitWidgetBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the logo is found by resource id. It takes slot 6 of the seven-slot bindings array,
        // after the root at 0 and the five tagged views at 1 to 5.
        sViewsWithIds.put(R.id.logoAtLogbookGoogleFitWidget, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback101;

    public ViewLogbookGoogleFitWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewLogbookGoogleFitWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to views as follows: 5 is the dismiss button, 1 the divider, 2 the
        // enable button, 3 the info label, 4 the learn-more button and 6 the logo.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.dismissButtonAtLogbookGoogleFitWidget.setTag(null);
        this.dividerAtLogbookGoogleFitWidget.setTag(null);
        this.enableButtonAtLogbookGoogleFitWidget.setTag(null);
        this.infoLabelAtLogbookGoogleFitWidget.setTag(null);
        this.learnMoreButtonAtLogbookGoogleFitWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        mCallback99 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        mCallback101 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 checks in executeBindings, so a full
                // invalidation rebinds both the listeners and the item values.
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
        // Id 1 is the only variable this layout accepts; any other id is reported as not set.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbook.LogbookAdapter.GoogleFitWidgetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(se.ixdazo.viktklubb.features.logbook.LogbookAdapter.GoogleFitWidgetModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a concurrent setItem from being
            // wiped out by this pass.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.GoogleFitWidgetModel item = mItem;
        // The default 0 equals View.VISIBLE, so with a null item the info section stays shown with
        // an empty label.
        int itemInfoSectionVisibility = 0;
        java.lang.String itemDescriptionText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.infoSectionVisibility
                    itemInfoSectionVisibility = item.getInfoSectionVisibility();
                    // read item.descriptionText
                    itemDescriptionText = item.getDescriptionText();
                }
        }
        // The click listeners depend on nothing in the item, so they are attached only on a full
        // invalidation. After a plain setItem (flags 0x1) the listeners from the earlier pass
        // remain.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dismissButtonAtLogbookGoogleFitWidget.setOnClickListener(mCallback101);
            this.enableButtonAtLogbookGoogleFitWidget.setOnClickListener(mCallback99);
            this.learnMoreButtonAtLogbookGoogleFitWidget.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Because one value drives four views, a model that returns View.GONE collapses the
            // info label, divider, dismiss button and learn-more button in one step.
            this.dismissButtonAtLogbookGoogleFitWidget.setVisibility(itemInfoSectionVisibility);
            this.dividerAtLogbookGoogleFitWidget.setVisibility(itemInfoSectionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLabelAtLogbookGoogleFitWidget, itemDescriptionText);
            this.infoLabelAtLogbookGoogleFitWidget.setVisibility(itemInfoSectionVisibility);
            this.learnMoreButtonAtLogbookGoogleFitWidget.setVisibility(itemInfoSectionVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.GoogleFitWidgetModel item = mItem;
        // item != null
        boolean itemNonNull = false;



        // For example, a tap on the enable button arrives with sourceId 1 and calls
        // onEnableClicked. An id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // item != null
                itemNonNull = mItem != null;
                // A click while no item is bound is ignored; the same check guards the other two
                // cases.
                if (itemNonNull) {



                    item.onLearnMoreClicked();
                }
                break;
            }
            case 1: {
                // item != null
                itemNonNull = mItem != null;
                if (itemNonNull) {



                    item.onEnableClicked();
                }
                break;
            }
            case 3: {
                // item != null
                itemNonNull = mItem != null;
                if (itemNonNull) {



                    item.onDismissClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
