/*
 * Writes a NoteModel's note and button title into the note row and sends button taps to the model.
 * setItem stores the model, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock, re-reads both strings when either bit is set, and attaches the click
 * listener to the button only when the full-refresh bit 0x2 is set. A tap on the button calls
 * onClicked on whichever model is current at that moment.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a NoteModel to the logbook note row: the note text and the button that edits it.
 */
public class ViewLogbookNoteBindingImpl extends ViewLogbookNoteBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id, so all three slots are filled from layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ViewLogbookNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, note label 1, button 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLogbookNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor: the button from slot 2, then the
        // label from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the views.
        this.buttonAtLogbookNoteView.setTag(null);
        this.noteLabelAtLogbookNoteView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keeps the binding reachable from the root view.
        setRootTag(root);
        // listeners
        mCallback17 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // The click listener uses source id 1. invalidateAll sets bit 0x2, so the first pass
        // attaches the listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which both 0x3 checks and the 0x2 check accept.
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
        // Accepts only variable id 1, the item, and returns false for any other id without side
        // effects.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NoteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NoteModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 is the item id that setVariable also uses. The views change only when the
        // scheduled rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it in one locked step, so a setItem made during the
        // refresh is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NoteModel item = mItem;
        java.lang.String itemNote = null;
        java.lang.String itemButtonTitle = null;

        // Example: after construction and setItem the bits are 0x3, so both strings are read and
        // the listener is attached. With a null model both texts are set to null, which empties
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemNote = item.getNote();
                    itemButtonTitle = item.getButtonTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached once per full refresh, not on each model change, because it
            // reads mItem at tap time.
            this.buttonAtLogbookNoteView.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button title becomes the button's own text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAtLogbookNoteView, itemButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteLabelAtLogbookNoteView, itemNote);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.NoteModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // A local copy of mItem keeps the check and the call on the same model. With no model the
        // tap does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
