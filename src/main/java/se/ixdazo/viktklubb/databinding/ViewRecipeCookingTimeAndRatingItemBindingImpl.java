/*
 * Binds one recipe row model to a layout that shows cooking time, an average rating with a vote
 * count, and a rate button. Setting the item or invalidating sets bits in mDirtyFlags and requests
 * a rebind. executeBindings then takes those bits, reads the model once and pushes texts,
 * visibilities, margins and the rating into the views. Margins and the rating go through the
 * binding component, so one must be supplied at construction. Rate-button clicks come back through
 * _internalCallbackOnClick, which forwards them to the current item.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewRecipeCookingTimeAndRatingItemBindingImpl extends ViewRecipeCookingTimeAndRatingItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Bit 0x1 marks a changed item and bit 0x2 a full rebind. The all-ones start value is replaced
     * by exactly 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRecipeCookingTimeAndRatingItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight views are mapped by tag, so the array has indexes 0 to 7. No included layouts and
        // no id-only views exist here, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewRecipeCookingTimeAndRatingItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Indexes 0, 4 and 7 stay private to this class, and the other five go to the superclass.
        // A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (se.ixdazo.viktklubb.core.view.RatingBar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Fails at construction, rather than at the first bind, if no binding component is given;
        // executeBindings calls getViewBindings and getRatingBarBindings on it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.cookingTimeTitleLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noRatingLabel.setTag(null);
        this.ratingBar.setTag(null);
        this.timerIcon.setTag(null);
        this.votesLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending item bit is folded into the
                // full rebind; 0x2 alone still passes the 0x3 test in executeBindings.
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
        // Only variable id 1 is known, and any other id returns false. A value of the wrong type
        // fails in the cast.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.recipe.RecipeAdapter.CookingTimeAndRatingVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.RecipeAdapter.CookingTimeAndRatingVHM Item) {
        // Null is accepted. executeBindings then hides the rating bar and everything tied to
        // cooking time, and shows noRatingLabel.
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
        // Copies and clears the flags under the lock, so a setItem arriving during binding leaves
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float averageRating = 0.0f;
        java.lang.String itemCookingTimeText = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        boolean haveItemCookingTimeText = false;
        int cookingLabelVisibility = 0;
        boolean votesAverageRatingBinding = false;
        java.lang.String itemRateButtonTitle = null;
        int ratingBarVisibility = 0;
        int rateLabelVisibility = 0;
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.CookingTimeAndRatingVHM item = mItem;
        java.lang.String itemVotesText = null;

        // True for a new item (0x1) or a full rebind (0x2). With a null item every read keeps its
        // default: null texts and a rating of 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.cookingTimeText
                    itemCookingTimeText = item.getCookingTimeText();
                    // read item.margins
                    itemMargins = item.getMargins();
                    // read item.votesText
                    itemVotesText = item.getVotesText();
                    // read item.averageRating
                    averageRating = item.getAverageRating();
                    // read item.rateButtonTitle
                    itemRateButtonTitle = item.getRateButtonTitle();
                }


                // read item.cookingTimeText != null
                haveItemCookingTimeText = (itemCookingTimeText) != (null);
                // read item.averageRating > 0f
                votesAverageRatingBinding = (averageRating) > (0f);
            if((dirtyFlags & 0x3L) != 0) {
                if(haveItemCookingTimeText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(votesAverageRatingBinding) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read haveItemCookingTimeText ? View.VISIBLE : View.GONE
                cookingLabelVisibility = ((haveItemCookingTimeText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read votesAverageRatingBinding ? View.GONE : View.VISIBLE
                rateLabelVisibility = ((votesAverageRatingBinding) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read votesAverageRatingBinding ? View.VISIBLE : View.GONE
                ratingBarVisibility = ((votesAverageRatingBinding) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One visibility, based only on cookingTimeText being non-null, drives the title label,
        // the time text and the timer icon together. An empty but non-null text therefore still
        // shows all three.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cookingTimeTitleLabel.setVisibility(cookingLabelVisibility);
            this.mBindingComponent.getViewBindings().applyMargins(this.mboundView0, itemMargins);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRateButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCookingTimeText);
            this.mboundView7.setVisibility(cookingLabelVisibility);
            this.noRatingLabel.setVisibility(rateLabelVisibility);
            this.ratingBar.setVisibility(ratingBarVisibility);
            // The rating is pushed even when the bar is gone, so for a null item it holds 0.
            this.mBindingComponent.getRatingBarBindings().setRating(this.ratingBar, averageRating);
            this.timerIcon.setVisibility(cookingLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.votesLabel, itemVotesText);
        }
        // mCallback81 is final, so the listener is attached only on a full rebind and not on each
        // item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView4.setOnClickListener(mCallback81);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.CookingTimeAndRatingVHM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read once into a local, so a setItem(null) from elsewhere between the check and
        // the call cannot make the call dereference null. With no item, the click is dropped.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onRateClicked();
        }
    }


}
