/*
 * Fills the article item views from an ArticleViewHolderModel and forwards taps on the root layout
 * to that model. setItem stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings then snapshots and clears the bits, reads text, title,
 * image URL and image height from the model, and pushes them through the binding component's
 * helpers. Clicks go through an OnClickListener wrapper that calls back into
 * _internalCallbackOnClick, which reads mItem at tap time.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ViewArticleItemBindingImpl extends ViewArticleItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is mapped by resource id; all five slots come from views tagged in the
     * layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback49;

    public ViewArticleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root layout, 1 image card, 2 inner image, 3 title, 4 description, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Fails early when no binding component was supplied, because executeBindings calls
        // helpers on mBindingComponent without checking it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the layout's binding tags from each bound view; the root is then tagged with this
        // binding so the binding can be found from the view.
        this.descriptionAtArticleItemView.setTag(null);
        this.imageAtArticleItemView.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootAtArticleItemView.setTag(null);
        this.titleAtArticleItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone still passes the 0x3 mask in
                // executeBindings, so a full rebind sets the item values and also attaches the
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only bit 0x1, so the item views are rebound but the click listener is not
            // reattached; it needs no update because it reads mItem when tapped.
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
        // The snapshot and the reset happen under one lock, so a setItem that arrives during this
        // pass sets its bit again and gets another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel item = mItem;
        java.lang.String itemText = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;
        int itemHeight = 0;
        boolean itemImageUrlNotNull = false;
        int itemImageUrlVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null texts and URL and height 0,
                // so the image becomes GONE.
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageHeight
                    itemHeight = item.getImageHeight();
                }


                // read item.imageUrl != null
                itemImageUrlNotNull = (itemImageUrl) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageUrlNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.imageUrl != null ? View.VISIBLE : View.GONE
                itemImageUrlVisibility = itemImageUrlNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getTextViewBindings().setHtmlText(this.descriptionAtArticleItemView, itemText);
            mBindingComponent.getViewBindings().setLayoutHeight(this.imageAtArticleItemView, itemHeight);
            this.mboundView2.setVisibility(itemImageUrlVisibility);
            mBindingComponent.getImageViewBindings().crossFadeLoadImage(this.mboundView2, itemImageUrl);
            mBindingComponent.getTextViewBindings().setHtmlText(this.titleAtArticleItemView, itemTitle);
        }
        // Runs only after invalidateAll, including the first pass started by the constructor;
        // setItem alone leaves the listener already in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootAtArticleItemView.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // Taps that arrive before an item is set, or after it is set to null, do nothing.
        if (itemJavaLangObjectNull) {


            item.onArticleClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
