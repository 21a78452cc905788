/*
 * Binds a SectionViewHolderModel to a label TextView inside a FrameLayout root. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then copies the item's title, end drawable, text color
 * and clickability onto the views. A tap on the root reaches _internalCallbackOnClick through
 * mCallback44, which calls the item's onClicked when an item is set. Because mItem is read at tap
 * time, a tap after setItem(null) does nothing.
 */
package se.ixdazo.viktklubb.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import se.ixdazo.viktklubb.core.databinding.SectionViewHolderModel;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ViewSectionItemBindingImpl extends ViewSectionItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes no other layouts and looks up no views by id,
        // so mapBindings finds views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // variables
    @Nullable
    private final View.OnClickListener mCallback44;

    /**
     * sourceId is not checked here, because mCallback44 (built with id 1) is the only listener
     * that routes into this method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        SectionViewHolderModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClicked();
        }
    }

    public ViewSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views. Index 0 is the root FrameLayout and index 1 the
        // label, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.labelAtArticlesSectionView.setTag(null);
        this.rootAtArticlesSectionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        // Only the full-rebind bit is set at first, so the first executeBindings writes every view
        // even before setItem. With a null item the label gets null text, no drawable and color 0,
        // and the root is neither focusable nor clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is replaced. That loses
                // nothing, since executeBindings treats bit 0x1 and bit 0x2 alike under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException in the cast.
        if (1 == variableId) {
            setItem((SectionViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SectionViewHolderModel Item) {
        // The field is written before the dirty bit, so the rebind requested below reads the new
        // item.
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
        // The bits are snapshot and cleared under the lock. A setItem that runs while views are
        // being written then leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemTextColor = 0;
        Drawable itemDrawableRight = null;
        SectionViewHolderModel item = mItem;
        boolean itemIsClickable = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.drawableRight
                    itemDrawableRight = item.getDrawableRight();
                    // read item.clickable
                    itemIsClickable = item.isClickable();
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setDrawableEnd(this.labelAtArticlesSectionView, itemDrawableRight);
                TextViewBindingAdapter.setText(this.labelAtArticlesSectionView, itemTitle);
                // The color is a raw ARGB int, not a resource id. With a null item it stays 0,
                // which is fully transparent.
                this.labelAtArticlesSectionView.setTextColor(itemTextColor);

                this.rootAtArticlesSectionView.setFocusable(itemIsClickable);
                // Focusable and clickable follow the same flag. A section whose isClickable is
                // false therefore neither takes focus nor delivers taps to onClicked.
                ViewBindingAdapter.setOnClick(this.rootAtArticlesSectionView, mCallback44, itemIsClickable);
        }
    }
    // dirty flag: 0x1L item, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
