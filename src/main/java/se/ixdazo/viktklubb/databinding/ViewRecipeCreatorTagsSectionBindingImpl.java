/*
 * Applies a TagsSectionVHM to the tags section: its change listener goes on the action button, its
 * description on a TextView, and its tag list on a TagsView through TagsViewBindings from the
 * DataBindingComponent. setItem records the model and marks it dirty. executeBindings then reads
 * and clears mDirtyFlags under the lock and applies all three values whenever 0x3 matches. The
 * Tags object is unwrapped with getAllTags before it reaches TagsView.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Binds a TagsSectionVHM: the chosen tags, the description and the change button.
 */
public class ViewRecipeCreatorTagsSectionBindingImpl extends ViewRecipeCreatorTagsSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The headline has an id but no expression, so it is found by id into slot 4. Slots 0 to 3
        // are the root, the button, the description text and the TagsView.
        sViewsWithIds.put(R.id.headline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final se.ixdazo.viktklubb.features.recipes.TagsView mboundView3;

    public ViewRecipeCreatorTagsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewRecipeCreatorTagsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[4]
            );
        // Throws here when no DataBindingComponent was supplied, because executeBindings needs
        // TagsViewBindings from it.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.recipes.TagsView.TagsViewBindings.class);
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (se.ixdazo.viktklubb.features.recipes.TagsView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full pass rewrites the listener, the
                // description and the tags from the current mItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags hold 0x2, so this is true until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item, is accepted. Other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.TagsSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.TagsSectionVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified immediately, while the section's views change only when
        // executeBindings runs.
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
            // Zeroing the flags while holding the lock lets a setItem during this pass set a new
            // bit and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.TagsSectionVHM item = mItem;
        se.ixdazo.viktklubb.model.Tags itemTags = null;
        java.lang.String itemDescription = null;
        android.view.View.OnClickListener itemOnChangeClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the listener, description and tags stay null, and all three
                // are still applied, which empties the section.
                if (item != null) {
                    itemTags = item.getTags();
                    itemDescription = item.getDescription();
                    itemOnChangeClickListener = item.getOnChangeClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(itemOnChangeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDescription);
            // A null Tags passes null to updateTags instead of calling getAllTags. For example, an
            // item whose getTags returns null still binds its description and listener.
            this.mBindingComponent.getTagsViewBindings().updateTags(this.mboundView3, itemTags != null ? itemTags.getAllTags() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
