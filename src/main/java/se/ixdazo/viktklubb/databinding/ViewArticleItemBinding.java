/*
 * Declares the typed view references for the article list item (a description text, an image card,
 * the root layout and a title text) plus the ArticleViewHolderModel item bound into them. The
 * constructor only stores the views it is handed; the subclass decides which inflated view fills
 * each slot.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.ixdazo.viktklubb.features.articles.article.ArticleViewHolderModel;

public abstract class ViewArticleItemBinding extends ViewDataBinding {
  public final TextView descriptionAtArticleItemView;

  public final MaterialCardView imageAtArticleItemView;

  public final ConstraintLayout rootAtArticleItemView;

  public final TextView titleAtArticleItemView;

  /**
   * Readable and writable by subclasses; it stays null until an item is set, and the subclass
   * skips every read of it while it is null.
   */
  protected ArticleViewHolderModel mItem;

  protected ViewArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionAtArticleItemView, MaterialCardView imageAtArticleItemView,
      ConstraintLayout rootAtArticleItemView, TextView titleAtArticleItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionAtArticleItemView = descriptionAtArticleItemView;
    this.imageAtArticleItemView = imageAtArticleItemView;
    this.rootAtArticleItemView = rootAtArticleItemView;
    this.titleAtArticleItemView = titleAtArticleItemView;
  }
}
