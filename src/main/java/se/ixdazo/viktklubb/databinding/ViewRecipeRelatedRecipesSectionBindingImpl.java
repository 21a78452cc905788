/*
 * Binds a related recipes section model to a show-more button and a vertical recycler view; the
 * headline is found by resource id. A new model or an invalidation sets dirty bits under a lock
 * and schedules executeBindings. That pass hands the model's recipe list to the binding
 * component's RecyclerViewBindings and, on a full refresh only, attaches the click listener.
 * Clicks go through mCallback8 to _internalCallbackOnClick, which reads the current model at click
 * time and calls onShowMoreClicked.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import se.ixdazo.viktklubb.R;

public class ViewRecipeRelatedRecipesSectionBindingImpl extends ViewRecipeRelatedRecipesSectionBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The headline carries no binding tag, so it is located by R.id.headline and stored at
        // slot 3, after tagged slots 0 to 2. That is why four slots are mapped.
        sViewsWithIds.put(R.id.headline, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ViewRecipeRelatedRecipesSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRecipeRelatedRecipesSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[3]
            );
        // executeBindings calls mBindingComponent.getRecyclerViewBindings(). Checking here makes a
        // missing component fail at construction rather than on the first bind.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks a full refresh, which is the only state that reattaches the
                // click listener.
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
        if (1 == variableId) {
            // Variable id 1 is routed to setItem; any other id returns false and changes nothing.
            setItem((se.ixdazo.viktklubb.features.recipe.RecipeAdapter.RelatedRecipesSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.RecipeAdapter.RelatedRecipesSectionVHM Item) {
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
            // The mask is copied and cleared under the lock, so a setItem arriving during this
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        List itemRecipes = null;
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.RelatedRecipesSectionVHM item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.recipes
                    itemRecipes = item.getRecipes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model passes a null list to setItems.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.mboundView2, itemRecipes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.RelatedRecipesSectionVHM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The model is read when the click happens, so a click after setItem targets the newest
        // model. With no model, the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onShowMoreClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
