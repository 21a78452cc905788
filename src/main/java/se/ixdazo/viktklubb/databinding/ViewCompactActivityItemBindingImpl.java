/*
 * Shows one CompactActivityItemVHM as a compact row: a LinearLayout container with a background
 * colour, name and description labels, a badge text view, and fast-log and delete image buttons.
 * setItem stores the item, raises dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears the dirty bits under the object's lock, reads each displayed value from the item and
 * pushes it to the views. Clicks go to three OnClickListener instances with ids 1 to 3, which call
 * _internalCallbackOnClick; that method forwards each click to whichever item is set at click
 * time.
 */
package se.ixdazo.viktklubb.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ViewCompactActivityItemBindingImpl extends ViewCompactActivityItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no extra id-to-index map are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback78;
    private final View.OnClickListener mCallback79;
    private final View.OnClickListener mCallback77;

    public ViewCompactActivityItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six bound views into an array indexed 0 to 5. Index 3 is kept
        // here as the badge view, and the other five are handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCompactActivityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing inside the item is observed, so changes made within the
        // item reach the views only after another setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // executeBindings calls mBindingComponent.getViewBindings(), so construction fails early
        // unless a component was supplied.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.activityItemContainer.setTag(null);
        this.deleteActionAtCompactActivityItemView.setTag(null);
        this.descriptionLabelAtCompactActivityItemView.setTag(null);
        this.fastLogButtonAtCompactActivityItemView.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameLabelAtCompactActivityItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new OnClickListener(this, 2);
        // The second argument of each listener becomes the sourceId in _internalCallbackOnClick: 1
        // is the container, 2 the fast-log button and 3 the delete button.
        mCallback79 = new OnClickListener(this, 3);
        mCallback77 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings pass both binds the item values and attaches
        // the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are dropped; 0x2 alone
                // still passes both the 0x3 value mask and the 0x2 listener mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a binding that is new or has just been given an item reports
            // pending work until executeBindings clears the bits.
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
            setItem((se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM Item) {
        // The field is written outside the lock, and only the dirty bits are guarded;
        // executeBindings reads mItem only after taking the bits.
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
        // Reading and zeroing the bits inside one lock means a setItem that arrives during this
        // pass sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps all reads in this pass on one item, even if setItem replaces the
        // field in the meantime.
        se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM mItem = this.mItem;
        java.lang.Integer CompactActivityItemVHMRxBackgroundColor = null;
        int CompactActivityItemVHMFastLogButtonVisibility = 0;
        int CompactActivityItemVHMDeleteActionVisibility = 0;
        java.lang.String CompactActivityItemVHMName = null;
        int CompactActivityItemVHMAddsToDailyBudgetBadgeVisibility = 0;
        boolean CompactActivityItemVHMFastLogged = false;
        Spanned CompactActivityItemVHMDescription = null;

        // Mask 0x3 covers both a new item (0x1) and invalidate-all (0x2), so either bit refreshes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the defaults stand: null colour and texts, fastLogged false,
                // and visibility 0. Visibility 0 is View.VISIBLE, so the badge and both buttons
                // stay shown.
                if (mItem != null) {
                    // read item.backgroundColor
                    CompactActivityItemVHMRxBackgroundColor = mItem.getBackgroundColor();
                    // read item.fastLogButtonVisibility
                    CompactActivityItemVHMFastLogButtonVisibility = mItem.getFastLogButtonVisibility();
                    // read item.deleteActionVisibility
                    CompactActivityItemVHMDeleteActionVisibility = mItem.getDeleteActionVisibility();
                    // read item.name
                    CompactActivityItemVHMName = mItem.getName();
                    // read item.addsToDailyBudgetBadgeVisibility
                    CompactActivityItemVHMAddsToDailyBudgetBadgeVisibility = mItem.getAddsToDailyBudgetBadgeVisibility();
                    // read item.fastLogged
                    CompactActivityItemVHMFastLogged = mItem.isFastLogged();
                    // read item.description
                    CompactActivityItemVHMDescription = mItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The colour goes through the component's ViewBindings adapter and can be null, as it
            // is when the item is null.
            this.mBindingComponent.getViewBindings().setBgColor(this.activityItemContainer, CompactActivityItemVHMRxBackgroundColor);
            this.deleteActionAtCompactActivityItemView.setVisibility(CompactActivityItemVHMDeleteActionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtCompactActivityItemView, CompactActivityItemVHMDescription);
            this.fastLogButtonAtCompactActivityItemView.setVisibility(CompactActivityItemVHMFastLogButtonVisibility);
            this.fastLogButtonAtCompactActivityItemView.setSelected(CompactActivityItemVHMFastLogged);
            this.mboundView3.setVisibility(CompactActivityItemVHMAddsToDailyBudgetBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtCompactActivityItemView, CompactActivityItemVHMName);
        }
        // Only invalidateAll sets bit 0x2, so the listeners are attached once per invalidation and
        // not on every setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            this.activityItemContainer.setOnClickListener(mCallback77);
            this.deleteActionAtCompactActivityItemView.setOnClickListener(mCallback79);
            this.fastLogButtonAtCompactActivityItemView.setOnClickListener(mCallback78);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM item = mItem;
                boolean itemJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);




                // A click while no item is set is ignored.
                if (itemJavaLangObjectNull) {

                    // The clicked view is passed on, whereas the delete case (3) calls
                    // onDeleteClicked without it.
                    item.onItemClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM item = mItem;
                boolean itemJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);




                if (itemJavaLangObjectNull) {

                    item.onFastLogButtonClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                se.ixdazo.viktklubb.core.databinding.CompactActivityItemVHM item = mItem;
                boolean itemJavaLangObjectNull = false;
                // item != null
                itemJavaLangObjectNull = (item) != (null);




                if (itemJavaLangObjectNull) {

                    item.onDeleteClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    */
}
