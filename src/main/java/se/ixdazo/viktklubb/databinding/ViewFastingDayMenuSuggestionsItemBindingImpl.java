/*
 * Attaches the three link buttons of a fasting-day suggestion row to a
 * FastingDayMenuSuggestionsViewHolderModel. Unlike the other bindings, this class extends
 * ViewDataBinding directly and declares its view fields itself, assigning them from the array
 * filled by mapBindings. setItem sets bit 0x1 and requests a rebind. executeBindings clears the
 * flags and resets all three click listeners together.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_fasting_day_menu_suggestions_item, in the generated form: a fasting day's
 * suggestions in place of the planned meals; each of its three links reaches the item's handler.
 */
public class ViewFastingDayMenuSuggestionsItemBindingImpl extends ViewDataBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 3 in the bindings array. Index 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.readMoreAboutDietButton, 1);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.browseHandpickedRecipesButton, 2);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.browseSnacksButton, 3);
    }

    @NonNull
    public final TextView readMoreAboutDietButton;
    @NonNull
    public final TextView browseHandpickedRecipesButton;
    @NonNull
    public final TextView browseSnacksButton;
    @Nullable
    private se.ixdazo.viktklubb.features.fasting.FastingDayMenuSuggestionsViewHolderModel mItem;

    public ViewFastingDayMenuSuggestionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and three buttons. No included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewFastingDayMenuSuggestionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.readMoreAboutDietButton = (TextView) bindings[1];
        this.browseHandpickedRecipesButton = (TextView) bindings[2];
        this.browseSnacksButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is inside the 0x3 mask.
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
        // Only the item id is accepted. Any other id returns false and leaves mItem unchanged.
        if (se.ixdazo.viktklubb.BR.item == variableId) {
            setItem((se.ixdazo.viktklubb.features.fasting.FastingDayMenuSuggestionsViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.fasting.FastingDayMenuSuggestionsViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone is enough to re-attach all three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(se.ixdazo.viktklubb.BR.item);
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
            // Zeroed under the same lock it was read in, so changes made during the pass set new
            // bits.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.fasting.FastingDayMenuSuggestionsViewHolderModel item = mItem;

        // Each lambda captures this pass's item and calls its own handler on the item. A null item
        // clears all three listeners, so taps do nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.readMoreAboutDietButton.setOnClickListener(item != null ? v -> item.onReadMoreAboutDietClicked() : null);
            this.browseHandpickedRecipesButton.setOnClickListener(item != null ? v -> item.onBrowseHandpickedRecipesClicked() : null);
            this.browseSnacksButton.setOnClickListener(item != null ? v -> item.onBrowseSnacksClicked() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
