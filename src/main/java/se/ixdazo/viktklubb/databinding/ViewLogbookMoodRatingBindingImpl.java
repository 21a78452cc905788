/*
 * Shows a MoodRatingModel's rating in the smiley rating view and passes a rating the user picks
 * back to the model. setItem records the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings consumes the bits under the lock, reads the rating when either bit is set, and
 * attaches the rating listener only on a full refresh (bit 0x2). A selection reaches
 * _internalCallbackOnRatingSelected, which forwards it to onRatingChanged on the current model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Binds a MoodRatingModel to the logbook mood row: the smiley view shows the rating and reports
 * a new choice to the model.
 */
public class ViewLogbookMoodRatingBindingImpl extends ViewLogbookMoodRatingBinding implements se.ixdazo.viktklubb.generated.callback.OnRatingSelectedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the question label is found by id, in slot 2. The smiley view in slot 1 and the
        // root in slot 0 are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.questionLabelAtMoodRatingView, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final se.ixdazo.viktklubb.features.logbook.mood.SmileyRatingView.OnRatingSelectedListener mCallback13;

    public ViewLogbookMoodRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the smiley view and the question label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLogbookMoodRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 2 and 1 must match the parent's parameter order: root layout, question label,
        // smiley view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (se.ixdazo.viktklubb.features.logbook.mood.SmileyRatingView) bindings[1]
            );
        // Clears the tags on the tag-located views once they are in the array.
        this.smileyRatingViewAtMoodRatingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new se.ixdazo.viktklubb.generated.callback.OnRatingSelectedListener(this, 1);
        // The rating listener wraps this binding with source id 1. invalidateAll then sets bit
        // 0x2, so the first refresh attaches the listener to the smiley view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the full-refresh bit alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the item. Other ids return false and are ignored.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MoodRatingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MoodRatingModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1 before the scheduled rebind reads the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags together under the lock, so bits set by a concurrent setItem
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MoodRatingModel item = mItem;
        se.ixdazo.viktklubb.features.mood.SmileyRating itemRating = null;

        // Example: construction followed by setItem gives bits 0x3, which reads the rating and
        // attaches the listener. A later setItem gives bits 0x1, which only re-reads the rating.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemRating = item.getRating();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.smileyRatingViewAtMoodRatingView.setOnRatingChangedListener(mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model or a null rating skips setRating, so the view keeps the rating it
            // showed before.
            if (itemRating != null) {
                this.smileyRatingViewAtMoodRatingView.setRating(itemRating);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnRatingSelected(int sourceId , se.ixdazo.viktklubb.features.mood.SmileyRating callbackArg_0) {
        // localize variables for thread safety
        // item
        se.ixdazo.viktklubb.features.logbook.LogbookAdapter.MoodRatingModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // A local copy of mItem keeps the check and the call on one model. With no model the
        // selection is dropped.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onRatingChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
